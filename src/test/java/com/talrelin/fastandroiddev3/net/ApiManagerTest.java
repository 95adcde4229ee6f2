package com.talrelin.fastandroiddev3.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import top.talrator.cache.HttpManager;

/** The headers and parameters the app sets once (InitService) reach the server with every request. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    interface Api {
        @FormUrlEncoded
        @POST("/cart/list.do")
        Call<ResponseBody> list(@Field("goodsId") String goodsId);

        @GET("/brand/list.do")
        Call<ResponseBody> brands(@Query("page") int page);
    }

    public static HttpServer startServer(final List<String> seen) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            seen.add(exchange.getRequestURI() + "|" + exchange.getRequestHeaders().getFirst("guestName")
                    + "|" + exchange.getRequestHeaders().getFirst("Cookie") + "|" + body.toString("UTF-8"));
            byte[] answer = "{\"result\":1,\"error\":\"\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().add("Cache-Control", "no-store");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    private final List<String> seen = new ArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer(seen);
        HttpManager.INSTANCE.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        ApiManager.putHeader("guestName", null);
        ApiManager.putHeader("Cookie", null);
        ApiManager.putParam("pageNum", null);
        server.stop(0);
    }

    @Test
    public void commonHeadersCookieAndParamsReachTheServer() throws Exception {
        ApiManager.putParam("token", null);
        ApiManager.putHeader("guestName", "guest42");
        ApiManager.putHeader("Cookie", "zzhChannel=2;token=t1");
        ApiManager.putParam("pageNum", "10");

        assertEquals(200, ApiManager.create(Api.class).list("7").execute().code());
        assertEquals(200, ApiManager.create(Api.class).brands(2).execute().code());

        assertEquals("/cart/list.do|guest42|zzhChannel=2;token=t1|goodsId=7&pageNum=10", seen.get(0));
        assertTrue(seen.get(1), seen.get(1).startsWith("/brand/list.do?page=2&pageNum=10|guest42|zzhChannel=2;token=t1|"));
    }
}
