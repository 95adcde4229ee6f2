/*
 * Listener that is told whether the chat connection is currently up.
 */
package com.example.interfacemodel.callback;

/**
 * 连接状态监听
 */

public interface ConnectionStateListener {
    void onConnectionChanged(boolean isChatConnected);
}
