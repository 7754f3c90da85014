/*
 * Receives each motion event together with the parent view group it arrived in.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchListener {
    void onTouch(ViewGroup parent, MotionEvent event);
}
