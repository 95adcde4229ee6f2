package com.dallera.lzh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.bean.UserInfo;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.model.StartPageModel;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.ui2.activity.GoodsDetailActivity;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui3.login.NewLoginActivity;

import top.talrator.utils.GsonUtils;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The launcher: first launch to main and login, later launches through the start image to main. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaunchTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    /** Lets background work and the main looper's clock run until done holds (or 10 s of clock). */
    static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (done.call()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return false;
    }

    static String nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensMainThenLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Latest first: login was started after main, so that it lies on top.
        assertEquals(NewLoginActivity.class.getName(), nextStarted(splash));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        // The start is tracked as a click of event y1937.
        assertTrue(waitFor(() -> Backend.store().tracked.stream().anyMatch(t -> "y1937".equals(t.get("sType")))));
    }

    @Test
    public void laterLaunchShowsTheStartImageThenMain() throws Exception {
        CacheStore.put(SplashActivity.FIRST_GUIDE_KEY, false);
        Store.User user = Backend.store().signIn("13800002222", Backend.store().sendCode("13800002222"));
        UserSession.save(new UserInfo().setToken(user.token));
        StartupDataLoader.loadStartPage();
        assertTrue(waitFor(() -> {
            StartPageModel page = (StartPageModel) GsonUtils.fromJson(CacheStore.get("splash_info"), StartPageModel.class);
            return page != null && new File(page.startImg).exists();
        }));
        AppApplication.HAS_SHOW_SPLASH = false;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skipSplash);
        assertTrue(waitFor(() -> skip.getVisibility() == View.VISIBLE));
        assertEquals("跳过 3", skip.getText().toString());
        // The start image opens its goods above main.
        ScreenTests.click(splash.findViewById(R.id.startImg));
        Intent goods = shadowOf(splash).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101L, goods.getLongExtra("id", 0));
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }
}
