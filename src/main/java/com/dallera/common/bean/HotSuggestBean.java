/*
 * Holds one suggested category's id, image URL and name, plus a checked flag that starts false.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.io.Serializable;

public class HotSuggestBean extends BaseViewModel implements Serializable {

    public boolean checked = false;     // 是否选中
    public String categoryId;            // 分类Id
    public String categoryImg;           // 图片Url
    public String categoryName;          // 名称

}
