// Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central).
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.android.trade.model.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onFailure(int code, String msg);

    void onTradeSuccess(AlibcTradeResult result);
}
