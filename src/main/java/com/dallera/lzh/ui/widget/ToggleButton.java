/*
 * Click-driven on/off view whose background color shows the state: green when on, grey when off.
 * The constructor makes the view its own click listener.
 */
package com.dallera.lzh.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a click flips it and tells the listener; setToggleOn/Off set it without
 * telling.
 */
public class ToggleButton extends View implements View.OnClickListener {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private boolean on;
    private OnToggleChanged listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnClickListener call on this view would replace this one and stop the
        // toggling.
        setOnClickListener(this);
        // on starts false, so the button first shows grey.
        show();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        on = true;
        show();
    }

    public void setToggleOff() {
        on = false;
        show();
    }


    @Override
    public void onClick(View v) {
        on = !on;
        show();
        // The listener is optional; without one the state still flips.
        if (listener != null) {
            listener.onToggle(on);
        }
    }

    private void show() {
        setBackgroundColor(on ? Color.parseColor("#4cd864") : Color.parseColor("#dddddd"));
    }
}
