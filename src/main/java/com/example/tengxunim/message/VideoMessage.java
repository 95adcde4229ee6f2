/*
 * Wraps a received video message and summarizes it with the fixed label [视频]. Only the
 * received-message constructor is offered, so this class cannot build outgoing video.
 */
package com.example.tengxunim.message;

import com.tencent.imsdk.TIMMessage;

public class VideoMessage extends ChatMessage {


    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public CharSequence getSummary() {
        return getVideoLabel();
    }

    /**
     * 获取视频类型消息的显示文字
     * @return 显示文字
     */
    public String getVideoLabel(){
        return "[视频]";
    }
}
