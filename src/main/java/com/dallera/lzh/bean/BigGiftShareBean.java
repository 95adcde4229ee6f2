/*
 * Plain holder of four public strings; it has no behaviour of its own.
 */
package com.dallera.lzh.bean;

public class BigGiftShareBean {
    public String title;
    public String des;
    public String url;
    public String img;
}
