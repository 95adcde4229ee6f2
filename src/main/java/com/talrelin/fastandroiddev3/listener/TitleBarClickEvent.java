package com.talrelin.fastandroiddev3.listener;

import android.view.View;

/**
 * Clicks on the title bar's right side.
 */
public abstract class TitleBarClickEvent {
    public void onRightClick(View view) {
    }
}
