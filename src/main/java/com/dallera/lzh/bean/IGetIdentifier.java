/*
 * Callback with two no-argument methods, one for success and one for failure.
 */
package com.dallera.lzh.bean;

public interface IGetIdentifier {
    void success();

    void fail();
}
