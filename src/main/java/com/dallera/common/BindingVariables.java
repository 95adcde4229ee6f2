/*
 * Integer ids of binding variables; SkuItemBindingImpl compares sku in setVariable and all in
 * onChangeSku, and _all repeats the value 0 of all.
 */
package com.dallera.common;

public class BindingVariables {

    public static final int all                                 = 0;
    public static final int _all                                = all;
    public static final int sku                                 = 3;
    public static final int price                               = 4;
    public static final int listener                            = 5;
}
