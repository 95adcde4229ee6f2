/*
 * Wraps a voice message, either received or built from a recorded file path and a duration, and
 * summarizes it with the fixed label [语音].
 */
package com.example.tengxunim.message;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

/**
 *  语音消息类型
 *
 */
public class VoiceMessage extends ChatMessage {
    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    public VoiceMessage(long time, String path) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        // Both the path and the duration go into the single sound element that the message
        // carries.
        elem.setDuration(time);
        message.addElement(elem);
    }

    @Override
    public CharSequence getSummary() {
        return getVoiceLabel();
    }

    /**
     * 获取音频消息的显示文字
     * @return 显示文字
     */
    public String getVoiceLabel(){
        return "[语音]";
    }
}
