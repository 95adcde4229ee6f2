/*
 * Wraps one public String that starts null.
 */
package com.dallera.common.callback;

/**
 * 保存字符串
 */
public class TextHolder{

    public String text;
}
