/*
 * Declares an empty public class with no state or behaviour.
 */
package com.dallera.lzh.promotion;

public class EmptyFlag {

}
