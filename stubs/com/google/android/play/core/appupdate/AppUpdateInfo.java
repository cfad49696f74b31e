// Stand-in for Play in-app update's AppUpdateInfo: the availability it was made with; no update type is allowed.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** False: no update flow is allowed without an update. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }
}
