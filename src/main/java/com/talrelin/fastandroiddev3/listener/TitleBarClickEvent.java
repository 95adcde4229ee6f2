package com.talrelin.fastandroiddev3.listener;

import android.view.View;

/**
 * What a screen does when the right-hand button or text of its title bar is clicked.
 */
public abstract class TitleBarClickEvent {

    public void onRightClick(View v) {
    }
}
