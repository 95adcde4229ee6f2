/*
 * Feeds the conversation list screen. loadConversations walks the SDK's conversation list and
 * skips System conversations. It hands the rest to the view at once and starts an asynchronous
 * fetch of each conversation's latest message. Those results arrive afterwards through
 * onLastMessageUpdated. Live changes come through update: every message from MessageNotifier,
 * received or sent, goes to onLastMessageUpdated, and a refresh goes to onConversationsChanged.
 */
package com.example.tengxunim.presenter;

import android.util.Log;

import com.example.tengxunim.notify.MessageNotifier;
import com.example.tengxunim.notify.RefreshNotifier;
import com.example.tengxunim.view.ConversationView;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话列表逻辑类.
 *
 * 此类处理界面交互逻辑，并展示数据，以及处理逻辑数据
 */

public class ConversationPresenter implements Observer {

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        // Registration happens at construction; each instance stays reachable from both singletons
        // until stop() removes the observer.
        MessageNotifier.getInstance().addObserver(this);
        RefreshNotifier.getInstance().addObserver(this);
        this.view = view;
    }

    /**
     * 注销观察者，界面销毁时调用
     */
    public void stop() {
        MessageNotifier.getInstance().deleteObserver(this);
        RefreshNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {

        // No per-conversation filtering happens here; the view must match each message to its row
        // itself.
        if (observable instanceof MessageNotifier) {
            TIMMessage msg = (TIMMessage) data;
            view.onLastMessageUpdated(msg);
        }
        //接收TIMUserConfig的callback
        if (observable instanceof RefreshNotifier) {
            view.onConversationsChanged();
        }
    }

    /**
     * 读取会话列表
     */
    public void loadConversations() {
        final List<TIMConversation> conversations = new ArrayList<>();
        conversations.clear();

        // System conversations are left out of the list and get no latest-message fetch.
        for (final TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            switch (conversation.getType()) {
                case System:
                    break;
                default:
                    conversations.add(conversation);
                    TIMConversationExt ext = new TIMConversationExt(conversation);
                    // A page size of 1 with a null start fetches only the most recent message.
                    ext.getMessage(1, null, new TIMValueCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            handleLastMessage((List<TIMMessage>) o);
                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.e("ConversationPresenter", "get message error" + s);
                        }

                        public void handleLastMessage(List<TIMMessage> messages) {
                            // A conversation with no messages produces no update, so its row keeps
                            // whatever the view shows by default.
                            if (messages.size() > 0) {
                                view.onLastMessageUpdated(messages.get(0));
                            }
                        }
                    });
                    break;
            }
        }

        // This runs before any of the latest-message callbacks above can be relied on to have
        // finished.
        view.onConversationsLoaded(conversations);
    }

    public boolean deleteConversation2(TIMConversationType type, String identify) {
        // The SDK's boolean result is returned directly, and no observer or view is notified here.
        return TIMManagerExt.getInstance().deleteConversation(type, identify);
    }
}
