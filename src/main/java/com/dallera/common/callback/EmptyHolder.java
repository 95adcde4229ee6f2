package com.dallera.common.callback;

/**
 * 空消息
 */
public class EmptyHolder{

}
