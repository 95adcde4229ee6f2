// Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central).
// Initialising always succeeds here; there is no Taobao client or server behind it.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

public class AlibcTradeSDK {

    public static final InitState initState = new InitState();

    static AlibcTaokeParams taokeParams;

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        initState.initialized = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
        taokeParams = params;
    }

    public static void destory() {
        initState.initialized = false;
        taokeParams = null;
    }

    public static class InitState {
        boolean initialized;

        public boolean isInitialized() {
            return initialized;
        }
    }
}
