package com.talrelin.fastandroiddev.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circle-cut image view (top.talrator.ui.CircleImageView) under the name the topic layouts use.
 */
public class CircleImageView extends top.talrator.ui.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
