/*
 * Groups two empty public static nested classes, Entry and Item2.
 */
package com.dallera.lzh.promotion;

public class NestedTypes {

    public static class Entry
    {

    }

    public static class Item2
    {

    }
}
