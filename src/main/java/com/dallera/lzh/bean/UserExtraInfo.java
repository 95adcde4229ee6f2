/*
 * Device details: the model read through DeviceUtils at construction, systemType preset to 1, and
 * a token.
 */
package com.dallera.lzh.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.utils.DeviceUtils;

public class UserExtraInfo extends BaseViewModel {

    public String deviceModel = DeviceUtils.getModel();
    public int systemType = 1;

    public String deviceToken;
}
