/*
 * Covers WeChat sign-in end to end by calling WXEntryActivity the way WeChat's SDK does.
 * wechatAnswers feeds in an authorisation code, next takes whatever activity the screen under test
 * started, and register completes the invite-code screen with a shop's code. Each test builds the
 * next screen from the intent the previous one queued, so screens run one after another rather
 * than through a real back stack. The backend's stores are then checked for the phone, inviter and
 * WeChat bindings the flow should leave.
 */
package com.dallera.lzh.ui3.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.binding.LoginBinding2;
import com.dallera.lzh.binding.LoginBindingBase;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.talrelin.fastkotlin.user.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat sign-in, binding a phone, registering with an invite code, and binding WeChat to a phone account. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    /** WeChat hands its answer with the authorisation code to WXEntryActivity, as its SDK does. */
    static void wechatAnswers(String code) {
        // Only the code is filled in, and the backend derives the WeChat identity from it: code c1
        // gives union id union-wx-c1, as the first test expects.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // create() alone is enough because onResp is called directly, so no resume or layout is
        // needed.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    static Intent next(Activity from) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued so polling can repeat.
        // getNextStartedActivity then removes it, so each call to next returns a newer start, and
        // a second call for the same screen waits for another one.
        ScreenTests.until(() -> shadowOf(from).peekNextStartedActivity() != null, "nothing started from " + from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Registers with the invite code of shop on the invite code screen the intent opens and goes on from the account-created panel. */
    static LoginBinding2 register(Intent intent, Store.User shop) throws InterruptedException {
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, intent).setup().get();
        LoginBinding2 page = invite.getBinding();
        // A shop's invite code is its user id, for example 10000 for the catalogue's shop.
        page.phoneInput.setText(String.valueOf(shop.userId));
        ((ViewGroup) page.getRoot()).getChildAt(5).performClick();
        // Child 5 of the root looks up the code, and the screen confirms it by showing the shop's
        // nickname followed by 的店. Child indexes follow the layout's order and no longer match if
        // it is rearranged.
        ScreenTests.await(page.getRoot(), shop.nickname + "的店");
        ((ViewGroup) page.confirmStub.getRoot()).getChildAt(8).performClick();
        // Child 8 of the confirm panel submits registration; the bind-WeChat panel is a stub that
        // is inflated only after that.
        ScreenTests.until(() -> page.bindWeChatStub.isInflated(), "no panel after registering");
        ((ViewGroup) page.bindWeChatStub.getRoot()).getChildAt(3).performClick();
        // Child 3 of that panel moves on; the binding is returned so callers can reach its other
        // panels, such as dialogStub.
        return page;
    }

    /**
     * Creates a fresh shop account through the same code login a user does, so a test gets an
     * inviter other than the catalogue's.
     */
    static Store.User shop(String phone) {
        Store.User shop = Backend.store().signIn(phone, Backend.store().sendCode(phone));
        shop.shop = true;
        return shop;
    }

    @Test
    public void aNewWechatUserBindsAPhoneAndRegistersWithAnInviteCode() throws Exception {
        // The catalogue's shop: its invite code works on a fresh backend.
        Store.User shop = Backend.store().user(10000);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // registerText starts WeChat authorisation, and wechatAnswers delivers the answer right
        // after.
        login.getBinding().registerText.performClick();
        wechatAnswers("c1");
        Intent link = next(login);
        // An unknown WeChat user is sent to the link page with a nickname built from the code.
        assertEquals("微信用户c1", link.getStringExtra("nickName"));

        NewLoginLinkActivity linkPage = Robolectric.buildActivity(NewLoginLinkActivity.class, link).setup().get();
        LoginBindingBase form = linkPage.getBinding();
        String phone = "13900011112";
        form.phoneInput.setText(phone);
        form.loginButton.performClick();
        // On this form loginButton requests a code for the typed phone.
        ScreenTests.until(() -> Backend.store().codesSent.containsKey(phone), "no code sent");
        form.passwordInput.setText(Backend.store().codesSent.get(phone));
        ((ViewGroup) form.getRoot()).getChildAt(9).performClick();
        // Child 9 submits phone and code; a new account is then sent to the invite code screen.
        Intent invite = next(linkPage);
        assertEquals(InviteCodeActivity.class.getName(), invite.getComponent().getClassName());

        register(invite, shop);
        assertEquals(MainActivity.class.getName(), next(linkPage).getComponent().getClassName());
        Store.User user = Backend.store().usersByPhone.get(phone);
        // The inviter recorded for the new user is the shop whose code was typed.
        assertEquals(Long.valueOf(shop.userId), AccountEndpoints.state().parents.get(user.userId));
        assertEquals(user.userId, UserSession.getUserId());
        assertEquals(phone, UserSession.getPhone());
        // The same Store.User is reachable by phone and by union id, so the phone and WeChat
        // accounts are one.
        assertEquals(user, Backend.store().usersByWechat.get("union-wx-c1"));
    }

    @Test
    public void aPhoneUserWhoBindsWechatSignsInWithItLater() throws Exception {
        Store.User shop = shop("13900011113");
        String phone = "13900011114";
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // logIn signs in by phone through the screen; a new phone account then goes to the invite
        // code screen with bindWeChat set.
        ScreenTests.logIn(login, phone);
        Intent invite = next(login);
        assertTrue(invite.getBooleanExtra("bindWeChat", false));

        ((ViewGroup) register(invite, shop).dialogStub.getRoot()).getChildAt(6).performClick();
        // Child 6 of the dialog panel, tapped just above, asks WeChat for a code; answering c2
        // binds that WeChat identity to the phone account.
        wechatAnswers("c2");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());

        UserSession.logout();
        NewLoginActivity again = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        again.getBinding().registerText.performClick();
        wechatAnswers("c2");
        // After logout, the same code c2 finds the bound account, so WeChat login goes straight to
        // MainActivity and the session takes that account's phone.
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals(phone, UserSession.getPhone());
    }

    @Test
    public void theInviteCodeHintExplainsTheCodeUntilClosed() throws Exception {
        // With bindWeChat false the screen opens on its own, with no login before it.
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, new Intent().putExtra("bindWeChat", false)).setup().get();
        invite.getBinding().loginHint.performClick();
        ViewGroup dialog = (ViewGroup) invite.getBinding().createSuccessStub.getRoot();
        String text = invite.getString(com.dallera.lzh.R.string.about_shop_invite_code);
        ScreenTests.until(() -> ScreenTests.shows(dialog, text), "no explanation shown");
        // Child 3 of the hint panel closes it; idling the main looper runs the posted hide before
        // visibility is read.
        dialog.getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, dialog.getVisibility());
        // Tapped again, the hint explains again.
        ScreenTests.click(invite.getBinding().loginHint);
        ScreenTests.until(() -> ScreenTests.shows(dialog, text), "no explanation shown again");
    }
}
