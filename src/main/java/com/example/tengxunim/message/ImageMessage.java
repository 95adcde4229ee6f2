/*
 * Wraps an image message, either received or built from a local path for sending, and summarizes
 * it with the fixed label [图片].
 */
package com.example.tengxunim.message;

import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

/**
 *  图片消息，封装消息中图片
 *
 */
public class ImageMessage extends ChatMessage {
    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 发送图片
     *
     * @param imagePath 图片的本地路径
     */
    public ImageMessage(String imagePath) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        // Only the local path is set here, and the message carries this one image element.
        elem.setPath(imagePath);
        message.addElement(elem);
    }

    @Override
    public CharSequence getSummary() {
        return getImageLabel();
    }

    /**
     * 获取图像消息的显示文字
     * @return 显示文字
     */
    public String getImageLabel(){
        return "[图片]";
    }
}
