/*
 * Callback interface with a single event method that takes no arguments.
 */
package com.example.interfacemodel.callback;

/**
 * 无参数的事件回调
 */

public interface ActionCallback {
    void onEvent();
}
