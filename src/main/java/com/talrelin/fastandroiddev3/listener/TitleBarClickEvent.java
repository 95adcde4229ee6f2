package com.talrelin.fastandroiddev3.listener;

import android.view.View;

/**
 * What a screen does when the right-hand button or text of its title bar is clicked.
 */
public abstract class TitleBarClickEvent {

    public void onRightClick(View v) {
    }

    /** Called by a click handler once the click has passed its checks; nothing by default. */
    public void onValidClick(View v) {
    }
}
