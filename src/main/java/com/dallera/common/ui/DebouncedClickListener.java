/*
 * Runs onSingleClick only when more than the interval, 500 ms unless given, has passed since the
 * last accepted click of any instance, because the timestamp is static.
 */
package com.dallera.common.ui;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private static long lastClickTime = 0;

    private long intervalMillis = 500;

    public DebouncedClickListener() {
    }

    public DebouncedClickListener(long millis) {
        this.intervalMillis = millis;
    }

    @Override
    public void onClick(View v) {
        // The first test also lets a click through when the clock reads at or before the stored
        // time.
        if (System.currentTimeMillis() <= lastClickTime || System.currentTimeMillis() - lastClickTime > intervalMillis) {
            onSingleClick(v);
            lastClickTime = System.currentTimeMillis();
        }
    }

    public abstract void onSingleClick(View v);
}
