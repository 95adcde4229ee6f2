/*
 * Keeps the identifier, userSig, easeUserName, easePassword and nickname strings together in one
 * object for the chat login.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

/**
 * 环信账号密码
 */
public class HuanXinAccount extends BaseViewModel{

    public String identifier;          //环信用户名
    public String userSig;             //环信userSig
    public String easeUserName;        //环信easeUserName
    public String easePassword;        //环信password
    public String nickName;              //环信nickName
}
