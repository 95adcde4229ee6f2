/*
 * Read-only holder for one pushed message: all six fields are private and have only getters, so
 * nothing here changes them after construction. It extends BaseObservable but never signals a
 * change.
 */
package com.dallera.common.bean;

import android.databinding.BaseObservable;

/**
 * A pushed notice in the user's message list, with the link it opens.
 */
public class PushMessage extends BaseObservable {
    private String msgTitle;
    private String msgContent;
    private String msgImg;
    private String createTime;
    private String linkId;
    private int linkType;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgImg() {
        return msgImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLinkId() {
        return linkId;
    }

    public int getLinkType() {
        return linkType;
    }
}
