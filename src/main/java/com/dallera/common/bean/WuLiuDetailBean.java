/*
 * One logistics tracking entry: accepting station, time, and an untyped remark.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class WuLiuDetailBean extends BaseViewModel {

    public String acceptStation;
    public String acceptTime;
    public Object remark;

}
