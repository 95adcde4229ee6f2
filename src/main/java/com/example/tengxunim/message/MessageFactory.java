/*
 * Picks the ChatMessage subclass from the type of the message's first element only, so other
 * elements never affect the choice. Text and Face both become TextMessage, and any type not listed
 * returns null, which callers must handle.
 */
package com.example.tengxunim.message;

import com.tencent.imsdk.TIMMessage;

/**
 *  消息工厂，用于生成特定类型的消息
 *
 */
public class MessageFactory {
    public static ChatMessage create(TIMMessage message){
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case File:
                return new FileMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
