package com.dallera.lzh.ui.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The frame behind the danmu view of the topic header.
 */
public class DanMuParentView extends RelativeLayout {

    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
