/*
 * Carries one collected item's fields and derives display values from them: an image by index, a
 * count of images past three, and two checks on source and from.
 */
package com.dallera.lzh.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.ArrayList;

public class CollectionItem extends BaseViewModel {
    public long id;
    public int type;
    public String title;
    public String content;
    public String img;
    public int from;
    public int model;
    public int source;

    public ArrayList<String> imgs;

    public String priceStr;
    public String brandDesc;
    public String brandLogoImg;

    public String collect;

    /**
     * Gives null rather than throwing when imgs is null or index is past the end; a negative index
     * still reaches get and throws.
     */
    public String getImg(int index) {
        if (imgs == null || imgs.isEmpty() || imgs.size() <= index) return null;
        return imgs.get(index);
    }

    /**
     * With 5 images this returns "2+"; with 3 or fewer, or a null list, it returns an empty
     * string.
     */
    public String getLeftImgNum() {
        final int size = imgs == null || imgs.isEmpty() ? 0 : imgs.size();
        if (size <= 3) return "";
        return size - 3 + "+";
    }

    public boolean isVisibleLzhSelf() {
        return source == 1 && from == 1;
    }

    public boolean isBusinessesGet() {
        return source == 1 && from == 2;
    }

    /** Place in its list; picks the row's background colour. */
    public int position;
}
