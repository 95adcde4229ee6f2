/*
 * Holds only an int result and an error string, with no base class.
 */
package com.dallera.lzh.model;

public class GetCouponModel {

    public int result;
    public String error;
}
