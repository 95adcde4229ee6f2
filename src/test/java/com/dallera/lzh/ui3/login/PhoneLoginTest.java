/*
 * Drives phone-code login through the login screen against the in-process backend. It then checks
 * that the session holds the phone and inviter fields the backend reports, and that a later API
 * call is answered for that same user. The member is registered and given an inviter before the
 * screen opens, so the login response already carries those fields.
 */
package com.dallera.lzh.ui3.login;

import static org.junit.Assert.assertEquals;


import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.bean.UserInfo;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ZzhApi;
import com.dallera.lzh.binding.LoginBinding3;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import top.talrator.cache.HttpManager;

/** Phone login on the login screen with the code the backend sent; the token goes with the next call. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theCodeSentLogsInAndTheTokenGoesWithTheNextRequest() throws Exception {
        final String phone = "13900002222";
        // Signing in with the code that sendCode returned registers the phone on the backend, so
        // the user id exists before the screen logs in with it.
        Store.User member = Backend.store().signIn(phone, Backend.store().sendCode(phone));
        member.shop = true;
        // Invited by the catalogue's shop (invite code 10000).
        AccountEndpoints.state().parents.put(member.userId, 10000L);
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        LoginBinding3 binding = activity.getBinding();

        binding.passwordInput.setText(phone);
        binding.loginButton.performClick();
        // Waits until a code for this phone is on record before its value is typed in.
        ScreenTests.until(() -> Backend.store().codesSent.containsKey(phone), "not reached");
        binding.phoneInput.setText(Backend.store().codesSent.get(phone));
        ScreenTests.tap(binding.getRoot(), "登录");
        // Login finishes asynchronously, so the session's phone is the signal that the response
        // was saved.
        ScreenTests.until(() -> phone.equals(UserSession.getPhone()), "not reached");

        assertEquals(phone, UserSession.getPhone());
        assertEquals("1", UserSession.getUser().isFlollower);
        assertEquals("10000", UserSession.getUser().parentUserId);
        assertEquals("Tea Corner", UserSession.getUser().parentNickName);
        // No token is passed here; the call goes through HttpManager's shared service, so result 1
        // and a matching userId show that the token saved at login went with it.
        UserInfo synced = HttpManager.INSTANCE.createService(ZzhApi.class).syncUserInfo().execute().body();
        assertEquals(1, synced.result);
        assertEquals(member.userId, synced.userId);
    }
}
