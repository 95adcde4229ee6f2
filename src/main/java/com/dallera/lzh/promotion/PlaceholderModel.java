/*
 * Declares an empty public class with no members at all.
 */
package com.dallera.lzh.promotion;

public class PlaceholderModel {

}
