/*
 * One promotion: id, name, image, link target, push flag, share text and image, and a display
 * position.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class Promotion extends BaseViewModel{

    public int promotionId;
    public String promotionName;
    public String mainImg;
    public int linkType;
    public String linkId;
    public int isPush;
    public String shareTitle;
    public String shareDetail;
    public String shareUrl;

    /**
     * 分享小图片
     */
    public String shareImg;

    public int position;
}
