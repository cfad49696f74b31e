// Stand-in for Audience Network AudienceNetworkAds: an ad service that serves no ad; initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
