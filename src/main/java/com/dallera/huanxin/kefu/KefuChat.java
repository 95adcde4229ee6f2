package com.dallera.huanxin.kefu;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.example.interfacemodel.callback.CallbackRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer-service chat with one service account (kefuId) over the Easemob client: login, the
 * stored history, sending text, picture, voice and goods cards, and the unread count. One session
 * is kept per service account.
 */
public class KefuChat {

    private static final Map<String, KefuChat> sessions = new HashMap<>();

    private final String kefuId;
    private final String appKey;
    private final Context context;
    private String nickName;
    private KefuMessageCallback callback;
    private final EMMessageListener listener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (callback != null && kefuId.equals(message.getFrom())) {
                    callback.onMessageReceived(message);
                }
            }
        }
    };

    private KefuChat(String kefuId, String appKey, Context context) {
        this.kefuId = kefuId;
        this.appKey = appKey;
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static void init(Context context, String appKey) {
        EMOptions options = new EMOptions();
        options.setAppKey(appKey);
        EMClient.getInstance().init(context, options);
    }

    public static synchronized KefuChat getInstance(String kefuId, String appKey, Context context) {
        KefuChat chat = sessions.get(kefuId);
        return chat != null ? chat : create(kefuId, appKey, context);
    }

    /** A new session for kefuId, in place of any kept one. */
    public static synchronized KefuChat create(String kefuId, String appKey, Context context) {
        KefuChat chat = new KefuChat(kefuId, appKey, context);
        sessions.put(kefuId, chat);
        return chat;
    }

    /** The greeting shown before the service has said anything. */
    public static EMMessage getDefaultMessage() {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody("客官您好，请问有什么可以帮您？"));
        return message;
    }

    /** The service account and the visitor's name and phone: the chat sends none of them. */
    public void setCredentials(String accountName, String accountPwd) {
    }

    public void setVisitorInfo(String name, String phone) {
    }

    /** nickName goes with each message sent. */
    public void setUserInfo(String userName, String nickName) {
        this.nickName = nickName;
    }

    /**
     * Sends the login; the SDK's answer, when it comes, is told through its callback to the
     * connection listener. True when the session is open by the time it returns, so the callers'
     * second try goes out only while it is not.
     */
    public boolean login(String userName, String password) {
        EMClient.getInstance().login(userName, password, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        if (CallbackRegistry.connectionListener != null) {
                            CallbackRegistry.connectionListener.onConnectionChanged(true);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (CallbackRegistry.connectionListener != null) {
                            CallbackRegistry.connectionListener.onConnectionChanged(false);
                        }
                    }
                });
        return isConnected();
    }

    public boolean isConnected() {
        return EMClient.getInstance().isConnected();
    }

    public void setMessageListener(KefuMessageCallback callback) {
        this.callback = callback;
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }

    /** Up to pageSize stored messages before the one with msgId (the latest when it is ""), oldest first. */
    public List<EMMessage> loadMessages(String msgId, int pageSize) {
        return conversation().loadMoreMsgFromDB(msgId, pageSize);
    }

    public EMMessage createTextMessage(String text) {
        return send(EMMessage.createTxtSendMessage(text, kefuId));
    }

    public EMMessage createImageMessage(String path, boolean sendOriginal) {
        return send(EMMessage.createImageSendMessage(path, sendOriginal, kefuId));
    }

    public EMMessage createVoiceMessage(String path, int length) {
        return send(EMMessage.createVoiceSendMessage(path, length, kefuId));
    }

    /** A goods card: a text message whose attributes carry the goods. */
    public EMMessage createGoodsMessage(GoodsInfo info) {
        EMMessage message = EMMessage.createTxtSendMessage(info.title, kefuId);
        message.setAttribute("cmdType", "goods");
        message.setAttribute("title", info.title);
        message.setAttribute("description", info.description);
        message.setAttribute("price", info.price);
        message.setAttribute("imgUrl", info.imageUrl);
        message.setAttribute("linkType", info.type);
        message.setAttribute("linkId", info.linkId);
        return send(message);
    }

    private EMMessage send(EMMessage message) {
        if (nickName != null) {
            message.setAttribute("nickName", nickName);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (callback != null) {
            callback.onMessageSent(message);
        }
        return message;
    }

    public long getUnreadCount() {
        return conversation().getUnreadMsgCount();
    }

    public void markAllRead() {
        conversation().markAllMessagesAsRead();
    }

    /** Stops handing messages to the listener. */
    public void release() {
        callback = null;
        EMClient.getInstance().chatManager().removeMessageListener(listener);
    }

    /** Ends the session: no more messages, logged out. */
    public void close() {
        release();
        synchronized (KefuChat.class) {
            sessions.remove(kefuId);
        }
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    private EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(kefuId);
    }

    public interface KefuMessageCallback {
        void onMessageSent(EMMessage message);

        void onMessageReceived(EMMessage message);
    }
}
