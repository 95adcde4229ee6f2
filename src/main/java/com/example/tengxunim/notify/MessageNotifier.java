/*
 * A lazily created singleton Observable that registers itself with TIMManager as a message
 * listener in its constructor. New messages from the SDK therefore reach it only after getInstance
 * has been called at least once. onNewMessages signals the CallbackRegistry listeners that are
 * set, then notifies observers once per message, passing that message. notifyMessage pushes a
 * single message, such as one ChatPresenter has just sent, down the same observer path.
 */
package com.example.tengxunim.notify;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 新消息通知类.
 *
 * 此类为单例类，接受IMSDK的新消息回调，并将消息通知所有的观察者
 */

public class MessageNotifier extends Observable implements TIMMessageListener {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MessageNotifier instance = null;

    private MessageNotifier() {
        super();
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageNotifier getInstance() {
        if (instance == null) {
            synchronized (MessageNotifier.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * 新消息回调
     */

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {

        if (CallbackRegistry.kefuListener != null){
            CallbackRegistry.kefuListener.onKefuStateChanged(true);
        }

        for (TIMMessage msg : msgs) {
            if(CallbackRegistry.connectionListener != null){
                CallbackRegistry.connectionListener.onConnectionChanged(true);
            }
            if(CallbackRegistry.actionListener != null){
                CallbackRegistry.actionListener.onEvent();
            }
            if (CallbackRegistry.kefuListener != null){
                CallbackRegistry.kefuListener.onKefuStateChanged(true);
            }

            // Observable skips notifyObservers unless setChanged was called first, so it is
            // repeated for every message.
            setChanged();
            notifyObservers(msg);
        }
        return false;
    }

    public void notifyMessage(TIMMessage msg) {
        setChanged();
        notifyObservers(msg);
    }
}
