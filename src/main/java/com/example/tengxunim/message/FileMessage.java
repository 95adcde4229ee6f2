/*
 * Wraps a received IMSDK file message and summarizes it with the fixed label [文件], without reading
 * the file element.
 */
package com.example.tengxunim.message;

import com.tencent.imsdk.TIMMessage;

/**
 *  文件消息，封装文件消息
 *
 */
public class FileMessage extends ChatMessage {
    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public CharSequence getSummary() {
        return getFileLabel();
    }

    /**
     * 获取文件类型消息的显示文字
     * @return 显示文字
     */
    public String getFileLabel(){
        return "[文件]";
    }
}
