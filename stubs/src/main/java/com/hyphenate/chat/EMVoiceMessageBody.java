// Stand-in for the Easemob (Hyphenate) chat SDK: the served io.hyphenate:hyphenate-chat needs its
// native libraries and servers. Part of a small in-memory chat: see EMChatManager.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {
    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        localUrl = voiceFile.getAbsolutePath();
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }
}
