// Stand-in for Play in-app update's AppUpdateInfo (shrunk name): availability in a; no update flow for any type.
package e.d.b.c.a.a;

import android.app.PendingIntent;

public class a {
    public final int a;

    public a(int updateAvailability) {
        this.a = updateAvailability;
    }

    /** The intent of an allowed update flow; null, as no flow is allowed without an update. */
    public PendingIntent a(c_2 options) {
        return null;
    }
}
