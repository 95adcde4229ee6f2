package com.dallera.common.bean;

/**
 * A banner picture with the link it opens and what it shares.
 */
public class Banner {
    public String img;
    public int linkType;
    public String linkId;
    public String shareImg;
    public String shareTitle;
    public String shareDetail;
    public String shareUrl;

    public String getImg() {
        return img;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkId() {
        return linkId;
    }
}
