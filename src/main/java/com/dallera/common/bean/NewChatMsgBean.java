/*
 * Carries the number of unread chat messages.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

/**
 * 聊天未读消息
 */

public class NewChatMsgBean extends BaseViewModel {

    public int number;
}
