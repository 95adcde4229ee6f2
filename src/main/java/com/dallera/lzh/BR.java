package com.dallera.lzh;

/**
 * Variable ids of the app module's bindings; its binding classes use the numeric ids directly and
 * read only _all (every property changed) from here.
 */
public class BR {
    public static final int _all = 0;
}
