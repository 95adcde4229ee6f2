/*
 * Holds an activity's share image, name and description, along with a result code, the activity id
 * and error text.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

/**
 * 活动分享消息
 */
public class ActivityShareBean extends BaseViewModel{

    public String shareImg;
    public String shareName;
    public String shareDesc;

    public int result;
    public int marketingActivityId;

    public String error;
}
