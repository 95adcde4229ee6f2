/*
 * Empty public class with no fields, constructors or methods declared.
 */
package com.dallera.lzh.promotion;

public class StubModel {

}
