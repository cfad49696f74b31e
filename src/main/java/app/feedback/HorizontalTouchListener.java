/*
 * Forwards every touch on the view to the list view's gesture detector. The detector's return
 * value becomes the consumed flag, so the touch counts as handled only when the detector says so.
 */
package app.feedback;

import android.view.MotionEvent;
import android.view.View;

import emoji.keyboard.coolkeyboard.designkeyboard.awsome_Common.HorizontalListView;

public class HorizontalTouchListener implements View.OnTouchListener {
    public final HorizontalListView listView;

    public HorizontalTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return listView.gestureDetector.onTouchEvent(event);
    }
}
