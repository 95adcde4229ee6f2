package com.example.tengxunim.view;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

/**
 * 单聊面板界面回调.
 *
 * 此接口列举单聊面板界面回调
 */

public interface ChatView {

    /**
     * 加载到一部分消息
     *
     * @param msgs 最新的消息
     */
    void onMessagesLoaded(List<TIMMessage> msgs);

    /**
     * 加载到更多的历史消息
     *
     * @param msgs 消息
     */
    void onMoreMessagesLoaded(List<TIMMessage> msgs);

    /**
     * 接收到新消息的回调
     *
     * @param msg 新消息
     */
    void onNewMessage(TIMMessage msg);

    /**
     * 消息发送失败
     *
     * @param msg 发送失败的消息
     */
    void onSendFailed(int retCode, String retDesc, TIMMessage msg);

    /**
     * 显示草稿
     *
     * @param draft 最新的草稿
     */
    void showDraft(TIMMessageDraft draft);

    /**
     * 刷新聊天界面
     */
    void onRefresh();
}
