package com.dallera.lzh.ui3.userInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ZzhApi;
import com.dallera.lzh.ui2.activity.NicknameModifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.talrator.cache.HttpManager;

/** The user-info screen opens the nickname editor; a saved nickname is kept by the backend and the session. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        Store.User user = ScreenTests.signIn("13900012222");
        UserSession.save(HttpManager.INSTANCE.createService(ZzhApi.class).syncUserInfo().execute().body());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ScreenTests.await(info.getBinding().getRoot(), "用户2222");
        info.getBinding().nicknameRow.performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();

        NicknameModifyActivity page = Robolectric.buildActivity(NicknameModifyActivity.class, edit).setup().get();
        page.binding.nicknameEdit.setText("茶友");
        page.findViewById(R.id.title_right_area).performClick();
        ScreenTests.until(page::isFinishing, "not saved");
        assertEquals("茶友", user.nickname);
        assertEquals("茶友", UserSession.getNickName());
    }
}
