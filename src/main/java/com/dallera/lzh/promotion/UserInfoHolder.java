/*
 * Wraps the UserInfo passed to its constructor in a private field.
 */
package com.dallera.lzh.promotion;

import com.dallera.common.bean.UserInfo;

public class UserInfoHolder {

    private UserInfo user;

    public UserInfoHolder(UserInfo user)
    {
        this.user = user;
    }

}
