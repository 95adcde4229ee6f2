/*
 * Wraps one public boolean flag that starts false until it is assigned.
 */
package com.dallera.common.callback;

/**
 * 信息是否可用
 */
public class FlagHolder{

    public boolean flag = false;
}
