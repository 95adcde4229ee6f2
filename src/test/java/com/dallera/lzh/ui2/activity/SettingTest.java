/*
 * Walks one signed-in user through the settings reached from the me tab: clearing a cache file,
 * the update dialog down to its install intent, the about page's version and phone rows, and
 * logout, which must also end the server token. After logout, a second phone signs in through the
 * login screen that logout started and uploads an avatar, which must land on that account and not
 * on the first. The steps share one MainActivity, SettingActivity and login intent, so their order
 * matters.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ZzhApi;
import com.dallera.lzh.binding.FragmentMeBinding;
import com.dallera.lzh.ui.widget.UpdateDialog;
import com.dallera.lzh.ui2.fragment.MeFragment;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.dallera.lzh.ui3.login.NewLoginActivity;
import com.dallera.lzh.ui3.userInfo.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;


/** Settings from the me tab: the cache is cleared, a newer version is downloaded for install, about shows the version and its rows react, logout ends the session. */
/** Settings from the me tab: the cache is cleared, a newer version is downloaded for install, about shows the version, logout ends the session (and its token); the user who signs in next uploads an avatar to his own account. */
import top.talrator.cache.HttpManager;
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void clearCacheAboutAndLogout() throws Exception {
        Store.User first = ScreenTests.signIn("13900013333");
        // tabId 3 opens the main screen on the tab holding MeFragment.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        // Fragments attach asynchronously, so the test waits until at least one exists.
        ScreenTests.until(() -> !main.getSupportFragmentManager().getFragments().isEmpty(), "no tab");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The me tab's left icon is what opens settings.
            if (f instanceof MeFragment) ((FragmentMeBinding) ((MeFragment) f).binding).leftIcon.performClick();
        }
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        File cached = new File(page.getExternalCacheDir(), "old.jpg");
        // 2 << 20 is 2,097,152 bytes, which gives the cache something to clear, and after clearing
        // the label reads 0.00M.
        java.nio.file.Files.write(cached.toPath(), new byte[2 << 20]);
        page.binding.clearCacheRow.performClick();
        ScreenTests.until(() -> !cached.exists() && "0.00M".equals(page.binding.cacheSizeText.getText().toString()), "cache not cleared");

        // securityRow is the row that opens the update check here.
        page.binding.securityRow.performClick();
        ScreenTests.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, "no update offered");
        android.app.Dialog update = ShadowDialog.getLatestDialog();
        // The dialog lists the backend's release notes for the newer version.
        ScreenTests.await(update.getWindow().getDecorView(), "Faster cart");
        TextView now = update.findViewById(R.id.updateNow);
        now.performClick();
        // The button switches to the install label once the download has finished.
        ScreenTests.until(() -> "立即安装".equals(now.getText().toString()), "update not downloaded");
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent points at the downloaded file, whose bytes are the package body the
        // backend serves.
        assertEquals("package app-9.0.0.apk", new String(java.nio.file.Files.readAllBytes(new File(install.getData().getPath()).toPath())));
        // Closes the dialog with the later button before the about row is tapped.
        update.findViewById(R.id.updateLater).performClick();

        page.binding.aboutUsRow.performClick();
        Intent about = shadowOf(page).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutPage = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        View aboutRoot = aboutPage.getWindow().getDecorView();
        // The about page shows the version name the app reports.
        assertEquals(MapNavigation.getVersionName(aboutPage), aboutPage.binding.text.getText().toString());
        ScreenTests.tap(aboutRoot, "版本号");
        // Even after its tap, the row holding the version text stays not clickable.
        assertFalse(((View) aboutPage.binding.text.getParent()).isClickable());
        ComponentName dialer = new ComponentName("com.android.dialer", "Dialer");
        IntentFilter tel = new IntentFilter(Intent.ACTION_VIEW);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        // Robolectric resolves no activity for tel addresses unless one is registered, so a dialer
        // with a VIEW tel filter is added first.
        shadowOf(aboutPage.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(aboutPage.getPackageManager()).addIntentFilterForActivity(dialer, tel);
        ScreenTests.tap(aboutRoot, "客服电话");
        // The phone row dials the support number.
        assertEquals("tel:4001234567", shadowOf(aboutPage).getNextStartedActivity().getDataString());
        page.binding.logoutRow.performClick();
        // The local session ends as soon as the row is clicked.
        assertFalse(UserSession.isLoggedIn());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout also resets the still-open main screen to tab 0.
        assertEquals(0, main.getCurrentTab());
        // The server now refuses the old token, so the sync no longer returns result 1.
        assertNotEquals(1, HttpManager.INSTANCE.createService(ZzhApi.class).syncUserInfo().execute().body().result);

        String phone = "13900013334";
        // The second account is created directly in the store and has its shop flag set before the
        // screen sign-in.
        Store.User next = Backend.store().signIn(phone, Backend.store().sendCode(phone));
        next.shop = true;
        NewLoginActivity form = Robolectric.buildActivity(NewLoginActivity.class, login).setup().get();
        // Signs in through the login form built from the intent that logout started.
        ScreenTests.logIn(form, phone);
        ScreenTests.until(() -> phone.equals(UserSession.getPhone()), "not signed in");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.getBinding().avatarRow.performClick();
        MyDetailsActivity details = Robolectric.buildActivity(MyDetailsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Delivers an 8x8 bitmap under data as the result for request code 3, which drives the
        // avatar upload.
        shadowOf(details).callOnActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The uploaded URL must be stored on the new account and match the session's head URL.
        ScreenTests.until(() -> next.headurl != null && next.headurl.equals(UserSession.getHeadUrl()), "avatar not uploaded");
        // The first account still has no avatar, so the upload went to the account now signed in.
        assertNull(first.headurl);
    }
}
