// Stand-in for androidx NotificationCompat.Builder (shrunk name): its fields, built through the platform Notification.Builder.
package d.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class h_2 {
    public final Context a;
    public final String channelId;
    /** Holds the small icon. */
    public final Notification n = new Notification();
    public PendingIntent g;
    public Bitmap h;
    public CharSequence e, f, j;
    public boolean autoCancel;

    public h_2(Context context, String channelId) {
        this.a = context;
        this.channelId = channelId;
    }

    /** Text for a title or content field; passed on as it is. */
    public static CharSequence b(CharSequence text) {
        return text;
    }

    public h_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** Builds the notification: small and large icon, tap intent, title, text and sub-text. */
    public Notification a() {
        return new Notification.Builder(a, channelId)
                .setSmallIcon(n.icon)
                .setContentIntent(g)
                .setLargeIcon(h)
                .setContentTitle(e)
                .setContentText(f)
                .setSubText(j)
                .setAutoCancel(autoCancel)
                .build();
    }
}
