// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Up to count messages older than last (or the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> all = conversation.getMessages();
        int end = last == null ? all.size() : all.indexOf(last);
        if (end < 0) {
            end = all.size();
        }
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        // The SDK answers later, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(page));
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadCount();
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        conversation.markRead();
        callback.onSuccess();
    }

    /** Drafts are not kept here. */
    public boolean hasDraft() {
        return false;
    }

    public TIMMessageDraft getDraft() {
        return null;
    }
}
