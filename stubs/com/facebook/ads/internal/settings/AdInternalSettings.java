// Stand-in for Audience Network AdInternalSettings: test mode is accepted and changes nothing, as no ad is served.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {

    public static void setTestMode(boolean testMode) {
    }
}
