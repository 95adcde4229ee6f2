/*
 * Single-object response base using the same codes as HttpListModel: success means result equals
 * 1, and codes 205 and 213 are failures that also flag login or phone binding.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class HttpResultModel extends BaseViewModel implements HttpResult{

    public static final int RESULT_CODE_SUCCESS = 1;
    public static final int RESULT_CODE_NOT_LOGIN = 205;
    public static final int RESULT_CODE_BIND_PHONE = 213; // 213 未绑定手机
    public int result;
    public String error;

    @Override
    public boolean needBindPhone() {
        return result == RESULT_CODE_BIND_PHONE;
    }

    @Override
    public boolean needLogin() {
        return result == RESULT_CODE_NOT_LOGIN;
    }

    @Override
    public boolean fail() {
        // An unset result stays 0 and so reads as failure.
        return result != RESULT_CODE_SUCCESS;
    }

    @Override
    public boolean success() {
        return !fail();
    }
}
