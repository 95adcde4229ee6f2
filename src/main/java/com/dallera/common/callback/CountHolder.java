/*
 * Wraps one public int count whose first value the constructor gives.
 */
package com.dallera.common.callback;

/**
 * 保存count数量
 */
public class CountHolder{

    public int count;

    public CountHolder(int count){
        this.count = count;
    }
}
