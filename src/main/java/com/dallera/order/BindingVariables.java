/*
 * Fixed integer ids, one per bindable variable name, which generated bindings compare in
 * setVariable and pass to notifyPropertyChanged. A binding such as OrderItemBinding3 matches only
 * the ids its layout declares and returns false for any other id.
 */
package com.dallera.order;

/**
 * Variable ids of the order module's bindings (its BR): for setVariable, onFieldChange and
 * notifyPropertyChanged; _all (also all) means every property changed.
 */
public class BindingVariables {
    public static final int _all = 0;
    public static final int all = _all;
    /**
     * From here the ids follow the variable names in alphabetical order, starting at 1.
     */
    public static final int actionHelper = 1;
    public static final int address = 2;
    public static final int bean = 3;
    public static final int buyCartHandler = 4;
    public static final int cartGoods = 5;
    public static final int cartHandler = 6;
    public static final int commodity = 7;
    public static final int commodityListener = 8;
    public static final int data = 9;
    /**
     * OrderItemBinding3 receives its item under this id and its presenter under actionHelper, not
     * under item or presenter.
     */
    public static final int goods = 10;
    public static final int goodsModel = 11;
    public static final int handler = 12;
    public static final int info = 13;
    public static final int item = 14;
    public static final int itemInfo = 15;
    public static final int listener = 16;
    public static final int model = 17;
    public static final int order = 18;
    public static final int orderBean = 19;
    public static final int orderItem = 20;
    public static final int presenter = 21;
    public static final int promotion = 22;
    public static final int regionModel = 23;
    public static final int state = _all;
    public static final int stateViewModel = 25;
    public static final int viewModel = 26;
}
