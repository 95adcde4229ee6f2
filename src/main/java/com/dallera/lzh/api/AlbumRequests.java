/*
 * Builds the paged album-list request against NetConfig.host() and sends it with the caller's
 * callback through HttpRequests.send, returning that call's result. The page is also set as the
 * builder's tag via setTag.
 */
package com.dallera.lzh.api;

import com.talrelin.fastandroiddev.net.HttpRequests;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.dallera.common.data.NetConfig;

public class AlbumRequests {

    public static boolean requestAlbumList(final int page, final String tag, final ResponseCallback callback) {
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/album/list.do");
        // Page size is fixed at 10 albums per request.
        builder.addParam("pageIndex", page)
                .addParam("pageNum", 10)
                .setTag(page);

        return HttpRequests.send(builder, callback);
    }
}
