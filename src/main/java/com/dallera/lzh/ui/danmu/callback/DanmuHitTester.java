/*
 * Declares a single check of whether a point hits something.
 */
package com.dallera.lzh.ui.danmu.callback;

/**
 * 命中测试
 */
public interface DanmuHitTester {

    boolean hitTest(float x, float y);
}
