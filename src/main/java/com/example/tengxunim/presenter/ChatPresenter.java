/*
 * Drives a one-to-one chat screen. The constructor fetches a C2C conversation for the peer. start
 * registers this presenter with both notifiers, loads the newest page and shows any saved draft;
 * stop unregisters it. Messages from MessageNotifier are filtered to this conversation, shown, and
 * followed by a mark-as-read. RefreshNotifier causes a view refresh and a reload. Sent messages
 * are rebroadcast through MessageNotifier, so observers see them like received ones. The shared
 * loadingMessages flag allows only one page request at a time.
 */
package com.example.tengxunim.presenter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.example.tengxunim.notify.MessageNotifier;
import com.example.tengxunim.notify.RefreshNotifier;
import com.example.tengxunim.view.ChatView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 单聊面板逻辑类.
 *
 * 此类用于单聊逻辑处理，并处理界面交互
 */

public class ChatPresenter implements Observer {

    private TIMConversation conversation;
    private TIMConversationExt conversationExt;
    private ChatView view;
    /**
     * Set before each page request and cleared only inside that request's SDK callbacks, whether
     * they report success or failure.
     */
    private boolean loadingMessages = false;
    /**
     * The first page fetches 20 messages, and loadMoreMessages asks for 20 + 10 = 30.
     */
    private final int pageSize = 20;

    public ChatPresenter(ChatView view, String peer, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
        conversationExt = new TIMConversationExt(conversation);
    }

    public void start() {
        MessageNotifier.getInstance().addObserver(this);
        RefreshNotifier.getInstance().addObserver(this);
        // Passing null starts the page from the newest message.
        loadMessages(null);
        if (conversationExt.hasDraft()) {
            view.showDraft(conversationExt.getDraft());
        }
    }

    public void stop() {
        MessageNotifier.getInstance().deleteObserver(this);
        RefreshNotifier.getInstance().deleteObserver(this);
    }

    /**
     * 发送消息
     */
    public void sendMessage(final TIMMessage outgoing) {
        conversation.sendMessage(outgoing, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                // On success the outgoing message is broadcast through MessageNotifier. Because
                // its peer matches, update then shows it with onNewMessage and marks the
                // conversation read.
                notifyMessageSent((TIMMessage) o);
            }

            @Override
            public void onError(int i, String s) {
                // The view receives the SDK error code, its description and the unsent message,
                // for example so it can offer a resend.
                view.onSendFailed(i, s, outgoing);
            }

            public void notifyMessageSent(TIMMessage msg){
                MessageNotifier.getInstance().notifyMessage(outgoing);
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageNotifier) {
            TIMMessage msg = (TIMMessage) data;
            // A message is dropped if either its peer or its conversation type differs. For
            // example, a message from peer B arriving while this chat is with peer A returns here.
            // Null data skips this check and is passed on to the view.
            if (msg != null && (!conversation.getPeer().equals(msg.getConversation().getPeer())
                    || conversation.getType() != msg.getConversation().getType())) {
                return;
            }
            view.onNewMessage(msg);
            markAsRead();
        } else if (observable instanceof RefreshNotifier) {
            view.onRefresh();
            // The reload is ignored if a page request is already running.
            loadMessages(null);
        }
    }

    /**
     * 加载初始消息
     *
     * @param last 最新一条消息
     */
    public void loadMessages(@Nullable TIMMessage last) {
        // A second call while a request is pending returns at once instead of starting a duplicate
        // fetch.
        if (loadingMessages) return;
        loadingMessages = true;

        conversationExt.getMessage(pageSize, last, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleMessages((List<TIMMessage>) o);
            }

            @Override
            public void onError(int i, String s) {
                loadingMessages = false;
                Log.e("ChatPresenter", "get message error" + s);
            }

            public void handleMessages(List<TIMMessage> messages){
                loadingMessages = false;
                // The flag is cleared before the null check, so a null result still allows the
                // next load.
                if (messages == null) return;
                view.onMessagesLoaded(messages);
            }
        });
    }

    /**
     * 加载更早的消息
     *
     * @param last 最早得到的消息
     */
    public void loadMoreMessages(@Nullable TIMMessage last) {
        if (loadingMessages) return;
        loadingMessages = true;
        // Fetches 30 messages older than last, the earliest message the view already has.
        conversationExt.getMessage(pageSize + 10, last, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleMessages((List<TIMMessage>) o);
            }

            @Override
            public void onError(int i, String s) {
                loadingMessages = false;
                Log.e("ChatPresenter", "get message error" + s);
            }

            public void handleMessages(List<TIMMessage> messages){
                loadingMessages = false;
                if (messages == null) return;
                view.onMoreMessagesLoaded(messages);
            }
        });
    }

    /**
     * 将会话设置为已读
     */
    public void markAsRead() {
        // Both fields are set in the constructor, so this check only matters if they are later
        // cleared.
        if (conversation != null && conversationExt != null) {
            conversationExt.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.e("ChatPresenter", s);
                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }
}
