package com.talrelin.fastandroiddev3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The title bar at the top of a page (minimal: the binding layouts inflate it and the binding
 * classes hold it).
 */
public class CommonTitleBar extends RelativeLayout {

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
