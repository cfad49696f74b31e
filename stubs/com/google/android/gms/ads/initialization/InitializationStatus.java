// Stand-in for AdMob's InitializationStatus: carries nothing, as no ad network is initialised.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
