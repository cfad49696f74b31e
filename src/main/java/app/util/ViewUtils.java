package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Small helpers for building strings and animating or showing views.
 */
public class ViewUtils {

    public static StringBuilder builderWith(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    // Starts the animation resource animRes on the view at once.
    public static void applyAnimation(Context context, int animRes, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    // Sets the visibility and hands the view back, so a call can be chained on it.
    public static View withVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        return view;
    }
}
