package com.talrelin.fastandroiddev.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talrelin.fastandroiddev3.net.ApiManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The older client sends its own common headers and parameters with the request's, and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {

    @Test
    public void sendsCommonHeadersAndParamsAndAnswersWithTheBody() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpServer server = ApiManagerTest.startServer(seen);
        final String[] answer = new String[1];
        try {
            RequestBuilder.putParam("pageNum", null);
            RequestBuilder.putHeader("guestName", "guest9");
            RequestBuilder.putHeader("Cookie", "token=t9");
            RequestBuilder.putParam("token", "t9");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/album/list.do";
            HttpRequests.send(RequestBuilder.create(null, url).addParam("page", 2), new ResponseCallback() {
                @Override
                public void onSuccess(String body, String requestUrl) {
                    answer[0] = body;
                }
            });
            for (int i = 0; i < 100 && answer[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            RequestBuilder.putHeader("guestName", null);
            RequestBuilder.putHeader("Cookie", null);
            RequestBuilder.putParam("token", null);
            server.stop(0);
        }
        assertEquals("{\"result\":1,\"error\":\"\"}", answer[0]);
        assertEquals("/album/list.do|guest9|token=t9|token=t9&page=2", seen.get(0));
    }
}
