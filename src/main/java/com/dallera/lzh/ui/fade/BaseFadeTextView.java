/*
 * Abstract TextView base for text that fades in, whose subclasses take fade progress from 0 to 1
 * through setProgress.
 */
package com.dallera.lzh.ui.fade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字切换的动画
 */
public abstract class BaseFadeTextView extends TextView {

    public BaseFadeTextView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor with no default style attribute.
        this(context, attrs, 0);
    }

    public BaseFadeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the progress of the fade effect.
     *
     * @param progress 进度, 0 -- 1;
     */
    abstract public void setProgress(float progress);
}
