package com.dallera.lzh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallera.backend.Backend;
import com.dallera.backend.Store;
import com.dallera.common.bean.UserInfo;
import com.dallera.lzh.service.InitService;
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;

import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** For screen tests: a signed-in user of the backend replacement, and waiting for a text on screen. */
public final class ScreenTests {

    /** Signs phone in on the backend and makes it the app's user, as a login does. */
    public static Store.User signIn(String phone) {
        Store.User user = Backend.store().signIn(phone, Backend.store().sendCode(phone));
        UserInfo info = new UserInfo();
        info.token = user.token;
        info.userId = user.userId;
        UserSession.save(info);
        InitService.initHeaders();
        return user;
    }

    /** Logs phone in on the login screen with the code the backend sent it, as a user does. */
    public static void logIn(com.dallera.lzh.ui3.login.NewLoginActivity login, String phone) throws InterruptedException {
        login.getBinding().passwordInput.setText(phone);
        login.getBinding().loginButton.performClick();
        until(() -> Backend.store().codesSent.containsKey(phone), "no code sent");
        login.getBinding().phoneInput.setText(Backend.store().codesSent.get(phone));
        tap(login.getBinding().getRoot(), "登录");
    }

    /** Runs the main looper (answers arrive on other threads) until a shown text contains text. */
    public static TextView await(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        until(() -> (found[0] = find(root, text)) != null, "not shown: " + text);
        return found[0];
    }

    public static void until(java.util.function.BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            Thread.sleep(30);
        }
        throw new AssertionError(what);
    }

    /** Waits until a service that stops itself at the end of its work (BrandDownService) has, and for the cache and table writes it queued; then ends it. */
    public static void awaitStopped(ServiceController<?> service) throws InterruptedException {
        until(() -> shadowOf(service.get()).isStoppedBySelf(), "not stopped: " + service.get().getClass().getSimpleName());
        // A cache write queues its table write behind it: two rounds reach the end of both.
        for (int round = 0; round < 2; round++) {
            java.util.concurrent.CountDownLatch written = new java.util.concurrent.CountDownLatch(1);
            ThreadUtils.executeInOrder(written::countDown);
            until(() -> written.getCount() == 0, "writes not done");
        }
        service.destroy();
    }

    /** Clicks the view id of the dialog shown last. */
    public static void dialogClick(int id) throws InterruptedException {
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Clicks as a user does, after a pause: DebouncedClickListener drops a click within 500 ms of the one before, in any test. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static boolean waitFor(Activity activity, String text) throws InterruptedException {
        try {
            until(() -> shows(activity.getWindow().getDecorView(), text), "not shown: " + text);
            return true;
        } catch (AssertionError notShown) {
            return false;
        }
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits for text under root, then clicks the nearest view around it that takes clicks. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = await(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }
}
