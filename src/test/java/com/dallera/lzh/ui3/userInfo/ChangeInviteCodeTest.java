package com.dallera.lzh.ui3.userInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.bean.UserInfo;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import top.talrator.cache.HttpManager;

/** Changing the inviter: the phone is confirmed with a code, then the new invite code is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChangeInviteCodeTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theNewInviterIsKeptAfterThePhoneIsConfirmed() throws Exception {
        Store.User shop = Backend.store().signIn("13900007777", Backend.store().sendCode("13900007777"));
        shop.shop = true;
        final String phone = "13900008888";
        UserApi2 api = HttpManager.INSTANCE.createService(UserApi2.class);
        api.requestCaptcha("", phone, 5, 0).execute();
        final UserInfo user = api.loginByCaptcha(phone, Backend.store().codesSent.get(phone), "", "{}", "android").execute().body();
        UserSession.save(user);
        HttpManager.putCommonParam("token", user.token);

        ChangeInviteCodeActivity check = Robolectric.buildActivity(ChangeInviteCodeActivity.class).setup().get();
        ViewGroup page = (ViewGroup) check.getBinding().getRoot();
        assertEquals(phone, ((TextView) page.getChildAt(2)).getText().toString());
        page.getChildAt(1).performClick();
        await(() -> Backend.store().codesSent.containsKey(phone));
        ((TextView) page.getChildAt(4)).setText(Backend.store().codesSent.get(phone));
        page.getChildAt(5).performClick();
        await(() -> check.isFinishing());
        Intent next = shadowOf(check).getNextStartedActivity();

        final Activity change = Robolectric.buildActivity(ChangeInviteCodeNextActivity.class, next).setup().get();
        ViewGroup form = (ViewGroup) ((ChangeInviteCodeNextActivity) change).getBinding().getRoot();
        ((TextView) form.getChildAt(0)).setText(String.valueOf(shop.userId));
        form.getChildAt(1).performClick();
        await(() -> change.isFinishing());
        assertTrue(change.isFinishing());
        assertEquals(Long.valueOf(shop.userId), AccountEndpoints.state().parents.get(user.userId));
    }
}
