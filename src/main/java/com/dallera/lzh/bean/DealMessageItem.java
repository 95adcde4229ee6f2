/*
 * Holds one message's title, content, two push-time strings and link data; linkType starts at 0.
 */
package com.dallera.lzh.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class DealMessageItem extends BaseViewModel {
    public String msgTitle;
    public String msgContent;
    public String pushTimeStr;
    public String pushTime;

    public int linkType = 0;
    public String linkId;
    public String token;
}
