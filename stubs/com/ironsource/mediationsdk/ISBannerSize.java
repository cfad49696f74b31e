// Stand-in for ironSource ISBannerSize: the banner size asked for.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize RECTANGLE = new ISBannerSize();
}
