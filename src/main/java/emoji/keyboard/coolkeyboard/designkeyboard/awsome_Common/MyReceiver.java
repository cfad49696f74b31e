/*
 * Whatever broadcast arrives, onReceive starts awsome_StartBootActivity in a new task with a true
 * "boot" extra, then initialises the shared ImageLoader singleton from the receiver's context. The
 * intent's action is never checked.
 */
package emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_activities.awsome_StartBootActivity;

public class MyReceiver extends BroadcastReceiver {

    public Context context;

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;

        Intent i = new Intent(context, awsome_StartBootActivity.class);
        // A receiver context has no activity task of its own, so starting an activity from it
        // needs this flag.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("boot", true);
        context.startActivity(i);

        // Set up the image loader with the receiver's context
        // This runs only after the activity start has been requested.
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this.context);
        // Loader threads run at priority 3, below Java's normal priority of 5.
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // With LIFO, the newest display request is served first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        imageLoader.init(builder.build());

    }
}
