package com.talrelin.fastandroiddev3.util.common;

import android.view.View;

/**
 * Rotates a list through two views: every few seconds the view showing the older entry fades in
 * with the next entry, wrapping round after the last. It stops when the views leave the window.
 */
public class CarouselSwitcher {

    public interface OnSwitchListener {
        void onSwitch(View root, int index);
    }

    private static final long INTERVAL = 3000;
    private final View[] views;
    private int count;
    private int next = 2;
    private int turn;
    private OnSwitchListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (count < 3 || listener == null || !views[0].isAttachedToWindow()) {
                return;
            }
            View view = views[turn];
            listener.onSwitch(view, next);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
            turn = 1 - turn;
            next = (next + 1) % count;
            views[0].postDelayed(this, INTERVAL);
        }
    };

    public CarouselSwitcher(View top, View bottom) {
        views = new View[]{top, bottom};
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
        views[0].removeCallbacks(tick);
        views[0].postDelayed(tick, INTERVAL);
    }
}
