// Stand-in for the Easemob (Hyphenate) chat SDK: the served io.hyphenate:hyphenate-chat needs its
// native libraries and servers. Part of a small in-memory chat: see EMChatManager.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
