package com.dallera.lzh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.bean.UserInfo;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.common.model.StartPageModel;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.StartupDataLoader;
import com.dallera.lzh.service.BrandDownService;
import com.dallera.lzh.service.InitService;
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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The launcher: first launch to main and login, later launches through the start image to main. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaunchTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    /** Lets background work and the main looper's clock run until done holds (ScreenTests.until). */
    static boolean waitFor(BooleanSupplier done) throws Exception {
        try {
            ScreenTests.until(done, "not reached");
            return true;
        } catch (AssertionError notReached) {
            return false;
        }
    }

    static String nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    /** A new install: the launch after sign-in migrates old data (once); a later process (nothing in memory) still has the user. */
    @Test
    public void laterLaunchStillHasTheSignedInUser() throws Exception {
        CacheStore.remove("local_version_code");
        CacheStore.put(SplashActivity.FIRST_GUIDE_KEY, false);
        ScreenTests.until(() -> CacheStore.get("local_version_code") == null, "not a new install");
        Store.User user = ScreenTests.signIn("13800002233");
        AppApplication.HAS_SHOW_SPLASH = false;
        assertEquals(MainActivity.class.getName(), nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // LocalDataMigrator runs on the serial executor: a task queued after it ends after it.
        java.util.concurrent.CountDownLatch migrated = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(migrated::countDown);
        assertTrue(waitFor(() -> migrated.getCount() == 0));

        // The next process: UserSession holds no user in memory and reads the stored one.
        java.lang.reflect.Field cached = UserSession.class.getDeclaredField("user");
        cached.setAccessible(true);
        cached.set(null, null);
        AppApplication.HAS_SHOW_SPLASH = false;
        assertEquals(MainActivity.class.getName(), nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertTrue(UserSession.isLoggedIn());
        assertEquals(user.userId, UserSession.getUserId());
    }

    /** The application starts InitService for a signed-out user too; it starts BrandDownService, which fills the brands by city. */
    @Test
    public void aSignedOutFirstLaunchFillsTheBrandList() throws Exception {
        UserSession.logout();
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InitService.class.getName(), init.getComponent().getClassName());
        // A new process: InitService has not set up the SDKs yet.
        AppApplication.hasInited = false;
        Robolectric.buildService(InitService.class, init).create();
        Intent[] brands = new Intent[1];
        assertTrue(waitFor(() -> (brands[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && BrandDownService.class.getName().equals(brands[0].getComponent().getClassName())));
        Robolectric.buildService(BrandDownService.class, brands[0]).create();
        ScreenTests.until(() -> ProviderDataAccess.queryBrandsByCity(-1).size() == 3, "brands not downloaded");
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
