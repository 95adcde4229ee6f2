// Stand-in for the Easemob (Hyphenate) chat SDK: the served io.hyphenate:hyphenate-chat needs its
// native libraries and servers. Part of a small in-memory chat: see EMChatManager.
// The chat lives in memory: one conversation per peer, each holding its messages. A sent message
// is stored in the conversation of its receiver; receiveMessage stands where the server would push
// a message from a peer: it is stored, counted unread and handed to the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        if (!EMClient.getInstance().isConnected()) {
            message.status = EMMessage.Status.FAIL;
            return;
        }
        message.from = EMClient.getInstance().currentUser;
        message.status = EMMessage.Status.SUCCESS;
        getConversation(message.getTo()).add(message);
    }

    public void receiveMessage(EMMessage message) {
        message.to = EMClient.getInstance().currentUser;
        message.status = EMMessage.Status.SUCCESS;
        EMConversation conversation = getConversation(message.getFrom());
        conversation.add(message);
        conversation.unread++;
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(messages);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
