/*
 * Listener that is told whether the customer-service agent is currently available.
 */
package com.example.interfacemodel.callback;

/**
 * 客服状态监听
 */

public interface KefuStateListener {
    void onKefuStateChanged(boolean isAvaliable);
}
