/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallera.lzh.promotion;

public class BareContainer {

}
