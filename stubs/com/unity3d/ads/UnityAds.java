// Stand-in for Unity Ads UnityAds: an ad service that serves no ad; no placement is ever ready, and a show reports an error to the listeners on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public enum FinishState { }

    public enum UnityAdsError { SHOW_ERROR }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    /** Nothing gets ready. */
    public static void load(String placementId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "No ad to show: ad service stand-in"));
        }
    }
}
