package com.dallera.lzh.presenter;

import android.widget.ImageView;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.contentprovider.CacheStore;

/**
 * The message entry of the home header.
 */
public class HeaderPresenter {

    /** Marks the message icon selected while cached push messages are unread. */
    public static void bindView(ImageView messageView) {
        messageView.setSelected(StringUtils.toInt(CacheStore.get("count_push_unread")) >= 1);
    }
}
