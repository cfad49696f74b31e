// Stand-in for Play in-app update's AppUpdateType: the type the app asks for.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
