// Stand-in for Audience Network AdSettings: an ad service that serves no ad; settings are accepted and change nothing.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
