// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    TIMConversation conversation;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    boolean self = true;
    long timestamp = System.currentTimeMillis() / 1000;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    /** Seconds since 1970. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
