/*
 * Pairs an int count, 0 by default, with a name that starts null.
 */
package com.dallera.common.callback;

/**
 * 名称和数量
 */
public class NamedCount{

    public int count;
    public String name;

}
