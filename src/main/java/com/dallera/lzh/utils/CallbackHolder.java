/*
 * Holds a listener of an empty marker interface and a public enabled flag that starts as true.
 */
package com.dallera.lzh.utils;

public class CallbackHolder {

    public boolean enabled = true;

    public Callback listener;

    public interface Callback {
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }
}
