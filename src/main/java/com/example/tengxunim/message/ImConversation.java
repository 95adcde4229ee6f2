/*
 * Presents a TIMConversation as a conversation-list row. The peer id becomes identifier when the
 * row is built, while the last message, nickname and avatar are supplied later through setters.
 * The title falls back to the peer id. Preview text and time come from the last message. Unread
 * count and read marking are passed to a TIMConversationExt made fresh on each call.
 */
package com.example.tengxunim.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * An IM conversation with one peer, shown by the peer's nickname and avatar once the profile is
 * known (else by the peer id).
 */
public class ImConversation extends ConversationItem {
    private final TIMConversation conversation;
    private ChatMessage lastMessage;
    private String nickName;
    private String avatarUrl;

    public ImConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.identifier = conversation.getPeer();
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String getTitle() {
        // An empty nickname also falls back to the peer id.
        return nickName == null || nickName.isEmpty() ? identifier : nickName;
    }

    @Override
    public String getSubtitle() {
        return avatarUrl;
    }

    @Override
    public CharSequence getPreviewText() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public long getLastTime() {
        // The message timestamp is in seconds and is multiplied to milliseconds, so 1500 becomes
        // 1500000. Without a message the time is 0, which puts the row last under the newest-first
        // compareTo.
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp() * 1000;
    }

    @Override
    public long getUnreadCount() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    @Override
    public void closeSession() {
        // Both callbacks are empty, so the result of the read marking is not reported.
        new TIMConversationExt(conversation).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Two rows are the same conversation when they have the same peer. */
    @Override
    public boolean equals(Object other) {
        // A row with a null identifier equals no other row, not even itself.
        return other instanceof ImConversation && identifier != null && identifier.equals(((ImConversation) other).identifier);
    }
}
