/*
 * Wraps a text message that is received, built from a single string or rebuilt from a draft's
 * elements, and builds its summary with face spans applied.
 */
package com.example.tengxunim.message;

import android.text.SpannableString;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.dallera.huanxin.faceLib.util.FaceSpanBuilder;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

/**
 *  文本消息
 *
 */
public class TextMessage extends ChatMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 发送文本消息
     * @param text 消息内容
     */
    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    /**
     * 文本消息，由草稿构造
     * @param draft 消息草稿
     */
    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();
        // Elements are added in the draft's order, so the new message keeps their sequence.
        List<TIMElem> elems = draft.getElems();
        for (TIMElem elem : elems) {
            message.addElement(elem);
        }
    }
    @Override
    public CharSequence getSummary() {
        StringBuilder builder = new StringBuilder();
        // Concatenates the text of matching elements in order and skips every other element type;
        // for example, the elements hello, an image and world yield helloworld.
        for (int i = 0; i < message.getElementCount(); ++i){
            switch (message.getElement(i).getType()) {
                case Text:
                case Face:
                    builder.append(((TIMTextElem)message.getElement(i)).getText());
                    break;
            }
        }
        return toFacedText(builder.toString());
    }

    private SpannableString toFacedText(String content){
        // Returns null while CallbackRegistry.appContext is unset, so callers get no summary until
        // the context is set.
        if (CallbackRegistry.appContext != null) {
            SpannableString spannableString = FaceSpanBuilder.getInstance().buildSpannable(CallbackRegistry.appContext, content);
            return spannableString;
        }
        return null;
    }
}
