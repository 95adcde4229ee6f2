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
        setOnClickListener(this);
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
        if (listener != null) {
            listener.onToggle(on);
        }
    }

    private void show() {
        setBackgroundColor(on ? Color.parseColor("#4cd864") : Color.parseColor("#dddddd"));
    }
}
package com.dallera.lzh.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch of the settings page: a tap flips it and tells the listener; the colour shows the
 * state.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private boolean on;
    private OnToggleChanged listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (on) {
                    setToggleOff();
                } else {
                    setToggleOn();
                }
                if (listener != null) {
                    listener.onToggle(on);
                }
            }
        });
        setToggleOff();
    }

    public void setToggleOn() {
        on = true;
        setBackgroundColor(Color.parseColor("#4cd964"));
    }

    public void setToggleOff() {
        on = false;
        setBackgroundColor(Color.parseColor("#cccccc"));
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }
}
