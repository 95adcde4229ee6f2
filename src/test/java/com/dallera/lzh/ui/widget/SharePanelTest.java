package com.dallera.lzh.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;

import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.util.ShareDialogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
