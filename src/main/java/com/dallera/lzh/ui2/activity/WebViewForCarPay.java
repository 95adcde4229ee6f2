/*
 * Reuses the custom-order web screen, except that a title update opens the target URL in a new
 * instance of this same screen.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;

import com.dallera.lzh.util.LinkRouter;

public class WebViewForCarPay extends WebViewForDingZhi {

    @Override
    public void updateTitle(String targetUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", targetUrl);
        LinkRouter.startPage(getActivity(), WebViewForCarPay.class, bundle);
    }
}
