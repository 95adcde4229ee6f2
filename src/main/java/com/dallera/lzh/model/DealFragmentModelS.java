/*
 * Holds a plain list of DealMessageItem tags, with no base class.
 */
package com.dallera.lzh.model;

import com.dallera.lzh.bean.DealMessageItem;

import java.util.ArrayList;

public class DealFragmentModelS {

    public ArrayList<DealMessageItem> tags;
}
