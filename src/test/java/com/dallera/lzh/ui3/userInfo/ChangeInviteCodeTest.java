/*
 * Logs a user in directly through UserApi2 and stores the session and token. It then walks the
 * two-step inviter change: the first screen sends and checks a code for the session's phone and
 * opens the second, which submits the new inviter's code. The backend's parents map is the final
 * check. Login must come before the first screen is built, since that screen shows the session's
 * phone.
 */
package com.dallera.lzh.ui3.userInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.bean.UserInfo;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.talrator.cache.HttpManager;

/** Changing the inviter: the phone is confirmed with a code, then the new invite code is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChangeInviteCodeTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theNewInviterIsKeptAfterThePhoneIsConfirmed() throws Exception {
        // This is the shop to switch to; its user id is the invite code typed later.
        Store.User shop = Backend.store().signIn("13900007777", Backend.store().sendCode("13900007777"));
        shop.shop = true;
        final String phone = "13900008888";
        UserApi2 api = HttpManager.INSTANCE.createService(UserApi2.class);
        // Asks the backend for a code so that loginByCaptcha can read it from codesSent.
        api.requestCaptcha("", phone, 5, 0).execute();
        final UserInfo user = api.loginByCaptcha(phone, Backend.store().codesSent.get(phone), "", "{}", "android").execute().body();
        UserSession.save(user);
        // The token becomes a common parameter, so later requests from the screens are made as
        // this user.
        HttpManager.putCommonParam("token", user.token);

        ChangeInviteCodeActivity check = Robolectric.buildActivity(ChangeInviteCodeActivity.class).setup().get();
        ViewGroup page = (ViewGroup) check.getBinding().getRoot();
        // Child 2 shows the session's phone; children are addressed by index, so these lines
        // follow the layout's order.
        assertEquals(phone, ((TextView) page.getChildAt(2)).getText().toString());
        page.getChildAt(1).performClick();
        ScreenTests.until(() -> Backend.store().codesSent.containsKey(phone), "no code sent");
        ((TextView) page.getChildAt(4)).setText(Backend.store().codesSent.get(phone));
        // Child 1 sent the code and child 4 received it; child 5 submits, and success finishes
        // this screen and starts the next one.
        page.getChildAt(5).performClick();
        ScreenTests.until(check::isFinishing, "phone not confirmed");
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(ChangeInviteCodeNextActivity.class.getName(), next.getComponent().getClassName());

        final Activity change = Robolectric.buildActivity(ChangeInviteCodeNextActivity.class, next).setup().get();
        ViewGroup form = (ViewGroup) ((ChangeInviteCodeNextActivity) change).getBinding().getRoot();
        ((TextView) form.getChildAt(0)).setText(String.valueOf(shop.userId));
        // Child 0 received the shop's id as the invite code; child 1 submits it.
        form.getChildAt(1).performClick();
        ScreenTests.until(change::isFinishing, "inviter not changed");
        // parents is keyed by the user's id, so finding the shop's id there shows the change was
        // stored.
        assertEquals(Long.valueOf(shop.userId), AccountEndpoints.state().parents.get(user.userId));
    }
}
