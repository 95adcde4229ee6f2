/*
 * One scrolling discovery banner: a subject type id, its title and an image.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class NewDiscoveryScroll extends BaseViewModel {

    public int subjectTypeId;
    public String subjectTypeTitle;
    public String mainImg;
}
