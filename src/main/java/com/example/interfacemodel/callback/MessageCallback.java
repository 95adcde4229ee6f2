package com.example.interfacemodel.callback;

import com.hyphenate.chat.EMMessage;

/**
 * 消息回调接口
 */

public interface MessageCallback {
    /**
     * 在此回调方法中处理消息内容
     * @param message 收到的消息，见{@link EMMessage}
     */
    void onMessageReceived(EMMessage message);
}
