package com.example.tengxunim.view;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * 会话列表界面回调.
 *
 * 此接口列举会话列表界面回调
 */

public interface ConversationView {

    /**
     * 会话列表加载到了
     *
     * @param conversationList 会话列表
     */
    void onConversationsLoaded(List<TIMConversation> conversationList);

    /**
     * 最新消息更新
     *
     * @param message 最新消息
     */
    void onLastMessageUpdated(TIMMessage message);

    /**
     * 刷新会话列表
     */
    void onConversationsChanged();
}
