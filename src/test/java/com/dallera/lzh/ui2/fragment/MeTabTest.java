/*
 * One test signs a user in through the captcha login, places one order for them straight in the
 * backend, and opens MainActivity on tab 3, where MeFragment shows. It checks the nickname and the
 * order badges. It then taps each entry of the page and compares the started activity with the
 * expected class. Last, it checks that share shows a dialog whose content is a ShareDialogView.
 */
package com.dallera.lzh.ui2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.lzh.ScreenTests;
import com.dallera.common.bean.UserInfo;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi2;
import com.dallera.lzh.service.InitService;
import com.dallera.lzh.binding.FragmentMeBinding;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui2.activity.MyAddressListActivity;
import com.dallera.lzh.ui2.activity.MyMsgActivity;
import com.dallera.lzh.ui2.activity.RedPacketActivity;
import com.dallera.lzh.ui3.userInfo.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.talrator.cache.HttpManager;

/** The me tab (MainActivity tab 3) shows the logged-in user's nickname and order counts. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theMeTabShowsTheNickname() throws Exception {
        String phone = "13900005555";
        UserApi2 api = HttpManager.INSTANCE.createService(UserApi2.class);
        // The backend records the code it sends, and the login reads it back from codesSent.
        api.requestCaptcha("", phone, 5, 0).execute();
        UserInfo user = api.loginByCaptcha(phone, Backend.store().codesSent.get(phone), "", "{}", "android").execute().body();
        UserSession.save(user);
        // Called after the session is saved, so the headers are built from this user.
        InitService.initHeaders();
        // The order is placed in the backend and left unpaid, so the pay badge should read 1 and
        // the ship badge stay hidden.
        OrderEndpoints.place(Backend.store().userByToken(user.token), 101, "1011", 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling the main looper attaches the tab's fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        FragmentMeBinding page = (FragmentMeBinding) me.binding;
        // The expected nickname is 用户 followed by the phone's last four digits, 5555.
        assertEquals("用户5555", page.bottomBar.textView.getText().toString());
        // The counts load after the page shows, so the badge's visibility is polled before its
        // text is read.
        ScreenTests.until(() -> page.titleBar.payLabel.isShown(), "no unpaid order count");
        assertEquals("1", page.titleBar.payLabel.getText().toString());
        assertFalse(page.titleBar.shipLabel.isShown());

        // The entries that share MinePresenter.onViewClick each open their own screen.
        android.view.View[] taps = {page.footer.settingEntry, page.footer.walletEntry, page.footer.addressEntry, page.bottomBar.imageView, page.rightIcon};
        // Paired with taps by index: taps[i] must start opens[i]. For example, settingEntry is
        // expected to open CollectionGoods.
        Class<?>[] opens = {CollectionGoods.class, RedPacketActivity.class, MyAddressListActivity.class, UserInfoActivity.class, MyMsgActivity.class};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            // Each read removes the recorded intent, so each tap is matched against its own start.
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Business cooperation opens its web page; share opens the share panel.
        page.footer.kefuEntry.performClick();
        assertEquals(com.dallera.lzh.ui2.activity.WebViewBusinessCoop.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.footer.shareEntry.performClick();
        // The share panel is shown through the main looper, so it is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The panel is identified by the class of the first child of the dialog's content view.
        assertEquals(com.dallera.lzh.ui.widget.ShareDialogView.class, ((android.view.ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0).getClass());
    }
}
