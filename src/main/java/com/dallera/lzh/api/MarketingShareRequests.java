/*
 * Fetches share information for one marketing activity. It builds a request to NetConfig.host()
 * plus the share-info path with the activity id, sends it through HttpRequests.send with the
 * caller's callback, and returns that call's result.
 */
package com.dallera.lzh.api;

import com.talrelin.fastandroiddev.net.HttpRequests;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.dallera.common.data.NetConfig;

public class MarketingShareRequests {

    public static boolean requestShareInfo(final String tag, final String marketingActivityId, final ResponseCallback callback) {
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/activity/marketing/shareInfo.do");
        builder.addParam("marketingActivityId", marketingActivityId);
        return HttpRequests.send(builder, callback);
    }
}
