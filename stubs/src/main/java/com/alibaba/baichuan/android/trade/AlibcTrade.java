// Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central).
// A page is opened as a plain web page (the H5 way); no trade result ever comes back.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcPage;

import java.util.Map;

public class AlibcTrade {

    public static int show(Activity activity, AlibcPage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                           AlibcTradeCallback callback) {
        if (activity == null || page == null || page.url == null) {
            if (callback != null) {
                callback.onFailure(-1, "no page");
            }
            return -1;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.url)));
        return 0;
    }
}
