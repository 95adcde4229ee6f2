/*
 * Wraps one public quantity that starts at 1 rather than 0.
 */
package com.dallera.common.callback;

/**
 * 可用数量
 */
public class QuantityHolder{

    public int quantity = 1;
}
