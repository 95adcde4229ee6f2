// Stand-in for the Easemob (Hyphenate) chat SDK: the served io.hyphenate:hyphenate-chat needs its
// native libraries and servers. Part of a small in-memory chat: see EMChatManager.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    /** Oldest first. */
    private final List<EMMessage> messages = new ArrayList<>();
    int unread;

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    /** Up to pageSize messages older than startMsgId (the latest when it is empty), oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; startMsgId != null && !startMsgId.isEmpty() && i < messages.size(); i++) {
            if (startMsgId.equals(messages.get(i).getMsgId())) {
                end = i;
                break;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public void markAllMessagesAsRead() {
        unread = 0;
    }
}
