/*
 * Base wrapper that pairs one IMSDK message with a summary text supplied by each subclass and an
 * expiry flag computed against the preceding message.
 */
package com.example.tengxunim.message;

import com.tencent.imsdk.TIMMessage;

/**
 *  消息基类，定义消息需要的共同信息
 *
 */
public abstract class ChatMessage {
    // 消息实例，每条消息对应一条IMSDK消息实例
    TIMMessage message;

    // 与上一条消息的间隔是否超过24小时
    private boolean expired;

    protected final String tag = "Message";

    /**
     * 获取消息摘要
     * @return 消息的摘要内容
     */
    abstract public CharSequence getSummary();

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 根据消息的时间戳，判断当前消息与上一个消息的间隔是否超过24小时
     * @param message 当前消息的前一个消息，为null时视为超过
     */
    public void markExpired(TIMMessage message) {
        if (message == null) {
            expired = true;
        } else {
            // This reads this.message, so a subclass must assign it first; for example, timestamps
            // 1000 and 80000 give 79000, which is under 86400, so the message is not expired.
            long interval = this.message.timestamp() - message.timestamp();
            expired = interval > 24 * 60 * 60;
        }
    }

}
