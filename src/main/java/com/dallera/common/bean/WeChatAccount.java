/*
 * Holds the name of a WeChat public account.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class WeChatAccount extends BaseViewModel {

    /**
     * 微信公众号
     */
    public String weChatPublicNumber;
}
