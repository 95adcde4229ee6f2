/*
 * Conversation-list entry for the customer-service chat, backed by a KefuChat session under the
 * fixed id kefu. The constructor logs in, loads recent messages and keeps the newest one as
 * lastMessage. getLastTime and getPreviewText derive the entry's time and preview text from that
 * message, and setLastMessage lets callers refresh it. closeSession closes the session that was
 * opened during construction.
 */
package com.example.tengxunim.message;

import android.content.Context;
import android.text.SpannableString;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.example.tengxunim.R;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.dallera.huanxin.faceLib.util.FaceSpanBuilder;
import com.dallera.huanxin.kefu.KefuChat;

import java.util.List;

/**
 *  环信客服会话
 *
 */
public class KefuMessage extends ConversationItem {
    private Context context;
    private EMMessage lastMessage;
    private String userId;
    private String kefuId = "kefu";
    private KefuChat kefuSession;
    private EMChatManager chatManager;
    private EMConversation conversation;

    public KefuMessage(Context context, String userId, String account,
                       String userNickName) {
        this.context = context;
        this.userId = userId;
        kefuSession = KefuChat.getInstance(kefuId, userId,
                this.context);
        // 登录失败时再尝试一次
        if (!(kefuSession.login(account, userNickName)))
            kefuSession.login(account, userNickName);
        // Up to 20 messages come back, and the last list element is treated as the newest; a null
        // list falls back to the default message, while an empty list leaves lastMessage null.
        List<EMMessage> list = kefuSession.loadMessages("", 20);
        if (list == null)
            lastMessage = KefuChat.getDefaultMessage();
        if ((list != null) && (list.size() > 0))
            lastMessage = ((EMMessage) list.get(list.size() - 1));
        chatManager = EMClient.getInstance().chatManager();
        conversation = chatManager.getConversation(kefuId);


    }
    public void setLastMessage(EMMessage msg) {
        lastMessage = msg;
    }
    @Override
    public long getLastTime() {
        // With no message yet, the current time is returned, so the entry reports the present
        // moment.
        if (lastMessage == null)
            return System.currentTimeMillis();

        return lastMessage.getMsgTime();
    }

    @Override
    public long getUnreadCount() {
        // Asks KefuChat for the instance again instead of using the stored field, and returns 0 if
        // that comes back null.
        KefuChat kefuSession = KefuChat.getInstance(kefuId, userId, context);
        if (kefuSession != null) {
            return kefuSession.getUnreadCount();
        }
        return 0;
    }

    @Override
    public void closeSession() {
        if (kefuSession != null) {
            kefuSession.close();
        }
    }

    /**
     * 获取环信客服会话的消息预览
     * @return 预览内容，可为null
     */
    @Override
    public CharSequence getPreviewText() {
        if (lastMessage == null) {
            return "客官您好，请问有什么可以帮您？";
        } else {
            EMMessage.Type type = lastMessage.getType();
            // The goods command attribute is checked first, so such a message shows the generic
            // sentence even when its body is text.
            String cmdType = lastMessage.getStringAttribute("cmdType", null);
            if (cmdType != null && cmdType.equals("goods")) return "你发送了一条信息";
            if (type == EMMessage.Type.TXT) {
                // Text bodies go through the face-span builder, and the result is null if
                // appContext or the text is null.
                return toFacedText(((EMTextMessageBody) lastMessage.getBody()).getMessage());
            } else if (type == EMMessage.Type.IMAGE) {
                return context.getString(R.string.im_image);
            } else if (type == EMMessage.Type.VOICE) {
                return context.getString(R.string.im_voice);
            } else {
                return "客官您好，请问有什么可以帮您？";
            }

        }
    }

    private SpannableString toFacedText(String paramString) {
        if (CallbackRegistry.appContext == null || paramString == null) {
            return null;
        }
        return FaceSpanBuilder.getInstance().buildSpannable(CallbackRegistry.appContext, paramString);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getTitle() {
        return "示例商城客服";
    }

}
