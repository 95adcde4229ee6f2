/*
 * Paged list response that answers HttpResult from its numeric result field. Only code 1 counts as
 * success; the not-logged-in and bind-phone codes also report fail.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;

abstract public class HttpListModel<T> extends ListModel<T> implements HttpResult {

    public static final int RESULT_CODE_SUCCESS = 1;
    public static final int RESULT_CODE_NOT_LOGIN = 205;
    public static final int RESULT_CODE_BIND_PHONE = 213;

    public int result;
    public String error;

    @Override
    public boolean needLogin() {
        return result == RESULT_CODE_NOT_LOGIN;
    }

    @Override
    public boolean fail() {
        // Any code other than 1, including an unset 0, is a failure.
        return result != RESULT_CODE_SUCCESS;
    }

    @Override
    public boolean success() {
        return !fail();
    }

    @Override
    public boolean needBindPhone() {
        return result == RESULT_CODE_BIND_PHONE;
    }
}
