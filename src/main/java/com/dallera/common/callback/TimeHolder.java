/*
 * Wraps one public long that holds a time in milliseconds.
 */
package com.dallera.common.callback;

/**
 * 保存时间
 */
public class TimeHolder{

    public long timeMillis;
}
