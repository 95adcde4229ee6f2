package com.dallera.lzh.ui3.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dallera.backend.Backend;
import com.dallera.backend.ShopEndpoints;
import com.dallera.backend.Store;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.ui2.activity.MyMsgActivity;
import com.talrelin.fastkotlin.user.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** A trade message in the message centre's trade tab opens its earnings page; the page's share task, once WeChat confirms it, marks the bill flow shared. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void tradeMessageOpensEarningsWhoseConfirmedShareTaskMarksTheBillFlow() throws Exception {
        Store.User owner = ScreenTests.signIn("13800007002");
        Map<String, Object> trade = new HashMap<>();
        trade.put("tradeType", "分享收益");
        trade.put("curAmount", "12.50");
        // The message carries order O77 and amount 12.50, which the list's text and the earnings
        // URL are checked against.
        ShopEndpoints.addTradeMessage(owner, 1, "实时交易", "您有一笔收入", "O77", trade);
        // Extra TAB 2 opens the centre on its trade tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyMsgActivity.class).putExtra("TAB", 2);
        MyMsgActivity centre = Robolectric.buildActivity(MyMsgActivity.class, open).setup().get();
        // Waiting for the amount proves the list has loaded before its row is tapped; the
        // clickable view is the parent of the title text.
        ScreenTests.await(centre.getWindow().getDecorView(), "12.50");
        ((View) ScreenTests.await(centre.getWindow().getDecorView(), "实时交易").getParent()).performClick();

        TradingDetailActivity page = Robolectric.buildActivity(TradingDetailActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        WebView view = page.getWebView();
        // The page is addressed by the order id and the signed-in owner's id, with isApp=1.
        assertEquals(NetConfig.H5Host() + "/module/zzh-earningsDetail.html?orderId=O77&shopId=" + owner.userId + "&isApp=1", shadowOf(view).getLastLoadedUrl());
        String task = "{\"url\":\"" + NetConfig.H5Host() + "/module/zzh-task.html\",\"title\":\"分享赚佣金\",\"des\":\"d\",\"img\":\"" + NetConfig.host() + "/img/t.png\",\"zzhBillFlowId\":\"BF9\"}";
        // The task JSON is URL-encoded into the shareMsg query parameter; its zzhBillFlowId is
        // what the backend later marks.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "laozh://zzhShareTask.html?shareMsg=" + URLEncoder.encode(task, "UTF-8"));
        ScreenTests.dialogClick(R.id.share_wx);
        Field shareId = TradingDetailActivity.class.getDeclaredField("shareId");
        shareId.setAccessible(true);
        // shareId becomes non-null once the app has sent its WeChat request, so polling it puts
        // the reply after the request.
        ScreenTests.until(() -> getQuietly(shareId, page) != null, "no WeChat request");

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 is success in the WeChat SDK, and transaction carries shareId so the reply
        // refers to this share.
        resp.errCode = 0;
        resp.transaction = (String) shareId.get(page);
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        ScreenTests.until(() -> ShopEndpoints.SHARED_FLOWS.getOrDefault(owner.userId, java.util.Collections.emptySet()).contains("BF9"), "bill flow not marked shared");
    }

    /**
     * Wraps the checked IllegalAccessException so the field can be read inside the until lambda.
     */
    private static Object getQuietly(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
