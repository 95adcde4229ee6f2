package com.dallera.lzh.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;

import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.util.ShareDialogs;
import com.talrelin.fastkotlin.user.WBShareActivity;
import com.talrelin.fastkotlin.user.login.LoginResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The share panel: "copy link" puts the page, marked with its platform, on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {
    @Test
    public void copyLinkPutsThePageWithItsPlatformOnTheClipboardAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String page = NetConfig.H5Host() + "/coupon/rule.html";
        ShareParams params = new ShareParams(activity);
        params.setShareUrl(page);
        params.setTitle("优惠券说明");
        Dialog dialog = ShareDialogs.showShareDialog(activity, params);

        dialog.findViewById(R.id.share_link).performClick();

        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(copied, copied.startsWith(page + "?platform=copy&openFlag=1&isLogin=2&parentUserId="));
        assertFalse(dialog.isShowing());
    }

    /** QQ and Weibo each share from their SDK's host screen; each answer closes its host. */
    @Test
    public void qqAndWeiboShareFromTheirHostsAndTheWeiboReplyClosesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareParams params = new ShareParams(activity);
        params.setShareUrl(NetConfig.H5Host() + "/module/zzh-spokesperson.html");
        params.setTitle("小铺");
        ShareDialogs.showShareDialog(activity, params).findViewById(R.id.share_qq).performClick();
        LoginResultActivity qq = Robolectric.buildActivity(LoginResultActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // QQ answers (here: no QQ client) and its host closes, back to the page.
        assertTrue(qq.isFinishing());

        ShareDialogs.showShareDialog(activity, params).findViewById(R.id.share_wb).performClick();
        ActivityController<WBShareActivity> weibo = Robolectric.buildActivity(WBShareActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // No Weibo client: the answer goes back to the host, which Android hands it as a new intent; it closes.
        ScreenTests.until(() -> shadowOf(weibo.get()).peekNextStartedActivity() != null, "no Weibo answer");
        android.content.Intent answer = shadowOf(weibo.get()).getNextStartedActivity();
        assertEquals(WBShareActivity.class.getName(), answer.getComponent().getClassName());
        weibo.newIntent(answer);
        assertTrue(weibo.get().isFinishing());
    }
}
