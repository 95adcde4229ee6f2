/*
 * Response model for a start page: a link target, a start image and share content. showShare is
 * true only when both the share title and the share detail are non-empty.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;

public class StartPageModel extends HttpResultModel {

    public int linkType;
    public String linkId;
    public String startImg;
    public int startId;
    public String shareImg;
    public String shareUrl;
    public String shareTitle;
    public String shareDetail;

    public boolean showShare() {
        return !StringUtils.isEmpty(shareDetail) && !StringUtils.isEmpty(shareTitle);
    }

}
