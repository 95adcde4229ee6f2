/*
 * List response that exposes its brands array through getList and returns that same list object,
 * including null.
 */
package com.dallera.common.model;

import com.dallera.common.bean.Brand;

import java.util.ArrayList;

public class BrandListModel extends HttpListModel<Brand>{

    public ArrayList<Brand> brands;

    @Override
    public ArrayList<Brand> getList() {
        return brands;
    }
}
