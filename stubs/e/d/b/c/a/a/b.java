// Stand-in for Play in-app update's AppUpdateManager (shrunk name): an app-store service that answers no update is available.
package e.d.b.c.a.a;

import android.app.Activity;
import android.content.IntentSender;

import e.d.b.c.a.h.q;

public class b {
    /** Update availability 1: no update available. */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    /** The update info, always "no update available". */
    public q<a> a() {
        return new q<>(new a(UPDATE_NOT_AVAILABLE));
    }

    /** Starts no flow: there is no update; false says so. */
    public boolean b(a info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
