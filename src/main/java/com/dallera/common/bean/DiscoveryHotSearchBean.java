package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

// tag_id 标签id String
// tag_img 标签Icon图URL String
// tag_name 标签名称 String

public class DiscoveryHotSearchBean extends BaseViewModel {

    /**
     * Names mirror tag_id, tag_img and tag_name listed above, all strings.
     */
    public String tagId;
    public String tagImg;
    public String tagName;
}
