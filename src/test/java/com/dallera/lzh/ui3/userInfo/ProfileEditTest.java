/*
 * Signs users in and edits their profile from UserInfoActivity. Each row starts an editor, which
 * the test builds from the started intent, saves through the editor's title bar right area, and
 * waits to finish. Each edit is then checked on both sides: the backend's Store or
 * AccountEndpoints state, and UserSession. WeChat binding is completed by calling WXEntryActivity
 * with an authorisation code, as the WeChat SDK would.
 */
package com.dallera.lzh.ui3.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ZzhApi;
import com.dallera.lzh.ui2.activity.BirthdayModifyActivity;
import com.dallera.lzh.ui2.activity.MyDetailsActivity;
import com.dallera.lzh.ui2.activity.NicknameModifyActivity;
import com.talrelin.fastkotlin.user.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.talrator.cache.HttpManager;

/** The user-info screen opens the nickname, birthday and avatar editors and binds WeChat; what is saved is kept by the backend and the session. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        Store.User user = ScreenTests.signIn("13900012222");
        // Syncs the backend's profile into the session so the info screen has a nickname to show.
        UserSession.save(HttpManager.INSTANCE.createService(ZzhApi.class).syncUserInfo().execute().body());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The backend's default nickname for this phone ends in the phone's last four digits,
        // 2222.
        ScreenTests.await(info.getBinding().getRoot(), "用户2222");
        info.getBinding().nicknameRow.performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();

        NicknameModifyActivity page = Robolectric.buildActivity(NicknameModifyActivity.class, edit).setup().get();
        page.binding.nicknameEdit.setText("茶友");
        ScreenTests.click(page.findViewById(R.id.title_right_area));
        // Saving is asynchronous, so the editor finishing is the signal.
        ScreenTests.until(page::isFinishing, "not saved");
        // user is the backend's own record, so the new nickname is checked where it is stored.
        assertEquals("茶友", user.nickname);
        assertEquals("茶友", UserSession.getNickName());
    }

    @Test
    public void aBirthdayAnAvatarAndWechatAreSaved() throws Exception {
        Store.User user = ScreenTests.signIn("13900012223");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.getBinding().birthdayRow.performClick();
        BirthdayModifyActivity birthday = Robolectric.buildActivity(BirthdayModifyActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The wheels are left untouched, so the date saved is their starting position, 1971-01-01.
        ScreenTests.click(birthday.findViewById(R.id.title_right_area));
        ScreenTests.until(birthday::isFinishing, "birthday not saved");
        // profiles keeps the birthday under the key age, and the session's getAge returns the same
        // string.
        assertEquals("1971-01-01", AccountEndpoints.state().profiles.get(user.userId).get("age"));
        assertEquals("1971-01-01", UserSession.getUser().getAge());

        info.getBinding().avatarRow.performClick();
        MyDetailsActivity details = Robolectric.buildActivity(MyDetailsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        Bitmap cropped = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The cropped bitmap arrives as the data extra of a result with request code 3, which the
        // details page uploads.
        shadowOf(details).callOnActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload sets the backend's headurl; the wait ends once the session carries the same
        // URL.
        ScreenTests.until(() -> user.headurl != null && user.headurl.equals(UserSession.getHeadUrl()), "avatar not uploaded");
        assertTrue(AccountEndpoints.state().heads.get(user.userId).length > 0);

        // Tapping the 微信 row starts authorisation, and the answer with code c3 binds union id
        // union-wx-c3 to this user.
        ScreenTests.tap(info.getBinding().getRoot(), "微信");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c3";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        ScreenTests.await(info.getBinding().getRoot(), info.getString(R.string.wechat_bound));
        assertEquals(user, Backend.store().usersByWechat.get("union-wx-c3"));
    }

    /** The day wheel holds the days of the chosen year's month only: February 1971 ends on the 28th. */
    @Test
    public void aShortMonthEndsOnItsLastDay() throws Exception {
        Store.User user = ScreenTests.signIn("13900012224");
        BirthdayModifyActivity birthday = Robolectric.buildActivity(BirthdayModifyActivity.class).setup().get();
        // Index 1 is February, with January at index 0.
        birthday.binding.monthWheel.setCurrentItem(1);
        // The wheel of days has no 29th row this February, so it stops at the 28th.
        birthday.binding.dayWheel.setCurrentItem(28);
        long now = SystemClock.uptimeMillis();
        // A down and up pair on the day wheel makes it settle on its last row, as a finger would,
        // before saving.
        birthday.binding.dayWheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        birthday.binding.dayWheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        ScreenTests.click(birthday.findViewById(R.id.title_right_area));
        ScreenTests.until(birthday::isFinishing, "birthday not saved");
        // 1971 is not a leap year, so index 28, which would be the 29th, does not exist and the
        // 28th is saved.
        assertEquals("1971-02-28", AccountEndpoints.state().profiles.get(user.userId).get("age"));
    }
}
