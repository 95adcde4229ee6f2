/*
 * Holds a single public, mutable image URL string and no logic.
 */
package com.dallera.lzh.promotion;

public class ImageUrlHolder {

    public String imageUrl;

}
