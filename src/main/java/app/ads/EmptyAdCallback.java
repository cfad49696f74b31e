/*
 * Adds no behavior to the ad callback interface and discards the loader passed to its constructor.
 */
package app.ads;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_ikeybord;

public class EmptyAdCallback implements awsome_ikeybord.AdCallback {

    public EmptyAdCallback(awsome_ikeybord.InterstitialLoader owner) {
    }

}
