/*
 * An image-load policy, created once as a lazy singleton, that accepts only URLs on the configured
 * CDN host and reports whether the device is offline. isOffline caches the network check and
 * repeats it at most once every 60 seconds.
 */
package com.dallera.lzh.utils;

import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.AppApplication;

public class ImageLoadPolicy extends ImageLoader.LoadPolicy {
    private static ImageLoadPolicy instance;

    private long lastCheckTime;
    private boolean offline;

    private ImageLoadPolicy() {
    }

    public static ImageLoadPolicy getInstance() {
        ImageLoadPolicy i = instance;
        if (i == null) {
            synchronized (ImageLoadPolicy.class) {
                i = instance;
                if (i == null) {
                    i = new ImageLoadPolicy();
                    instance = i;
                }
            }
        }
        return i;
    }

    @Override
    public boolean accept(String url) {
        return url.startsWith(NetConfig.cdnHost());
    }

    @Override
    public boolean isOffline() {
        long current = System.currentTimeMillis();
        // re-check the network state at most once a minute
        if (current > lastCheckTime + 60 * 1000) {
            lastCheckTime = current;
            // lastCheckTime starts at 0, so the first call always checks. After a check at time t,
            // a call at t+30s returns the cached value and one at t+61s checks again.
            offline =  !MapNavigation.isNetworkAvailable(AppApplication.getInstance());
        }
        return offline;
    }
}
