/*
 * Carries a list of Commodity entries with an int result code and error text; getList returns the
 * commoditys field unchanged, or null if it was never set.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.common.bean.Commodity;

import java.util.ArrayList;

public class BrandMoreGoodsModel extends ListModel<Commodity> {

    public String error;
    public int result;
    public ArrayList<Commodity> commoditys;

    @Override
    public ArrayList<Commodity> getList() {
        return commoditys;
    }
}
