package com.dallera.lzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dallera.backend.Backend;
import com.dallera.common.bean.UserInfo;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.api.UserApi2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Login by phone and code, through the app's UserApi2, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {
    @Test
    public void theCodeSentSignsInOnceAndAgainGivesTheSameUserAndBindingNeedsALogin() throws Exception {
        Backend.startForApp();
        UserApi2 api = new Retrofit.Builder().baseUrl(NetConfig.host() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi2.class);
        String phone = "13800001111";

        assertTrue(api.requestCaptcha("", phone, 5, System.currentTimeMillis()).execute().body().success());
        String code = Backend.store().codesSent.get(phone);
        assertEquals(205, api.bindPhone(phone, code).execute().body().result);
        UserInfo first = api.loginByCaptcha(phone, code, "", "{}", "android").execute().body();
        assertEquals(1, first.result);
        assertEquals(phone, first.phone);
        UserInfo reused = api.loginByCaptcha(phone, code, "", "{}", "android").execute().body();
        assertEquals("验证码错误", reused.error);

        api.requestCaptcha("", phone, 5, System.currentTimeMillis()).execute();
        UserInfo second = api.loginByCaptcha(phone, Backend.store().codesSent.get(phone), "", "{}", "android").execute().body();
        assertEquals(first.userId, second.userId);
        assertNotEquals(first.token, second.token);
    }
}
