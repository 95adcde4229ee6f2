/*
 * Wraps a list of Address beans for a ListModel-based list; getList hands back the address field
 * unchanged, which may be null.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.dallera.common.bean.Address;

import java.util.ArrayList;

public class NewUserAddressList extends ListModel<Address> {

    private ArrayList<Address> address;

    @Override
    public ArrayList<Address> getList() {
        return address;
    }
}
