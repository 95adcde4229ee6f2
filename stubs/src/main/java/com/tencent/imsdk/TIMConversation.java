// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. */
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Stores the message in this conversation; sending needs a logged-in user. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (TIMManager.getInstance().loginUser == null) {
            msg.status = TIMMessageStatus.SendFail;
            callback.onError(6014, "not logged in");
            return;
        }
        msg.self = true;
        msg.timestamp = System.currentTimeMillis() / 1000;
        add(msg);
        callback.onSuccess(msg);
    }

    /** Stand-in internals for ext.message: the stored messages (oldest first), unread count. */
    public synchronized List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public long getUnreadCount() {
        return unread;
    }

    public void markRead() {
        unread = 0;
    }

    synchronized void add(TIMMessage msg) {
        msg.conversation = this;
        msg.status = TIMMessageStatus.SendSucc;
        for (int i = 0; i < msg.getElementCount(); i++) {
            if (msg.getElement(i) instanceof TIMImageElem) {
                ((TIMImageElem) msg.getElement(i)).onSent(peer + "_" + messages.size() + "_" + i);
            }
        }
        messages.add(msg);
    }
}
