/*
 * Shows progress as layer 1 of a layered drawable, a clip drawable whose level (0 to 10000) sets
 * how much of the bar shows. setProgress takes 0 to 100, scales it by 100 and moves the level
 * toward that value in steps posted every 30 ms. One Handler runs all the stepping, so each stop
 * first clears its pending callbacks.
 */
package com.obroto.bestvpn.bestvpn.ui;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obroto.bestvpn.bestvpn.R;

import androidx.core.content.ContextCompat;

public class ImageProgressBar extends AppCompatImageView {

    private ClipDrawable barValue;

    /**
     * Target level, 0 to 10000, that the stepping climbs toward.
     */
    private int toProggress = 0;

    /**
     * Built with the current thread's Looper, so the view must be created on a thread that has
     * one.
     */
    private Handler progressBarPageLoadingHandler = new Handler();



    public void init(Context context) {
        LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.loading_text_bar);

        if (drawable == null) {
            return;
        }
        setBackground(drawable);

        barValue = (ClipDrawable) drawable.getDrawable(1); // layer 1 is the clip drawable that shows the value
        setProgress(toProggress);
    }

    public ImageProgressBar(Context context) {
        super(context);
        init(context);
    }

    public ImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void completePagePreloader() {
        progressBarPageLoadingHandler.removeCallbacksAndMessages(null);
        setValue(10000);
        toProggress = 0;
        // Fills the bar, then empties it 300 ms later.
        progressBarPageLoadingHandler.postDelayed(() -> runHidePagePreloader(this), 300);
    }


    private int getValue(){
        return barValue.getLevel();
    }

    private void hidePagePreloader() {
        progressBarPageLoadingHandler.removeCallbacksAndMessages(null);
        setValue(0);
    }

    public static void runHidePagePreloader(ImageProgressBar bar) {
        bar.hidePagePreloader();
    }

    private void incrementLoadingProgress() {
        // A thirtieth of the remaining gap, rounded toward zero. From 0 toward 5000 the steps run
        // 166, then 161, and so on, so the bar slows near the target.
        int step = (toProggress - getValue()) / 30;
        setValue(getValue() + step);

        // Stops when one more step would reach the target or the step has shrunk to zero, so the
        // bar never overshoots it.
        if(step == 0 || getValue() + step >= toProggress) {
            progressBarPageLoadingHandler.removeCallbacksAndMessages(null);
            return;
        }
        progressBarPageLoadingHandler.postDelayed(() -> runIncrementLoadingProgress(this), 30);
    }

    public static void runIncrementLoadingProgress(ImageProgressBar bar) {
        bar.incrementLoadingProgress();
    }

    private synchronized void setValue(int barProgress) {
        barValue.setLevel(barProgress);
        drawableStateChanged();
    }

    private void showPagePreloader(int toProggress) {
        this.toProggress = toProggress;
        incrementLoadingProgress();
    }

    public void showPagePreloaderV2() {
        // Level 100 is one percent of the clip drawable's full 10000.
        setValue(100);
    }

    public void setProgress(int progress) {
        // A target below the shown level empties the bar first, so it climbs instead of stepping
        // down. At level 7000, setProgress(30) clears the bar and then heads for 3000.
        if(getValue()/100 > progress)
            setValue(0);
        showPagePreloader(progress * 100);
    }


}
