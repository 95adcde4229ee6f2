/*
 * Wraps one public boolean that stays false until it is set.
 */
package com.dallera.common.callback;

/**
 * 信息是否可用
 */
public class EnabledHolder{

    public boolean enabled = false;
}
