package app.ads;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

/**
 * Implements AdCallback without overriding anything. The owner passed in is not kept.
 */
public class AdListener2 implements awsome_ikeybord.AdCallback {

    public AdListener2(awsome_ikeybord.InterstitialLoader owner) {
    }

}
