package com.example.tengxunim.notify;

import java.util.Observable;

/**
 * Tells the observers (the chat and conversation presenters) that the IM SDK refreshed its
 * conversations, so they reload what they show.
 */
public class RefreshNotifier extends Observable {
    private static final RefreshNotifier instance = new RefreshNotifier();

    public static RefreshNotifier getInstance() {
        return instance;
    }

    public void onRefresh() {
        setChanged();
        notifyObservers();
    }
}
