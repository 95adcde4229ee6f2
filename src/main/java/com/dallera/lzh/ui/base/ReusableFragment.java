package com.dallera.lzh.ui.base;

/**
 * A page that ReusingActivity hosts: after the activity has finished, restore() plays the page's
 * leaving transition.
 */
public interface ReusableFragment {

    void restore();
}
