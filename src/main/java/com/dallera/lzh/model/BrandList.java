/*
 * Holds a list of Brand entries as a ListModel, and getList returns the private brands field as it
 * is.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.common.bean.Brand;

import java.util.ArrayList;

public class BrandList extends ListModel<Brand> {

    private ArrayList<Brand> brands;

    @Override
    public ArrayList<Brand> getList() {
        return brands;
    }
}
