/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.dallera.lzh.promotion;

public class PlainPlaceholder {

}
