package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import e.f.a.a.a.c.c_2;
import e.f.a.b.d_2;
import e.f.a.b.e_2;
import e.f.a.b.m.g_2;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_StartBootActivity;

public class MyReceiver extends BroadcastReceiver {

    public Context context;

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        // This field is overwritten on every broadcast and holds the context of the latest one.
        this.context=context;

        Intent i = new Intent(context, awsome_StartBootActivity.class);
        // A receiver context has no activity task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("boot", true);
        context.startActivity(i);

        // Set up the image loader with the receiver's context
        Context appContext=this.context;
        // This runs only after the activity start has been requested.
        d_2 imageLoader = d_2.c();
        e_2.b builder = new e_2.b(appContext);
        builder.d(3);
        builder.g = true;
        builder.b(new c_2());
        builder.c(g_2.LIFO);
        imageLoader.d(builder.a());

    }
}
