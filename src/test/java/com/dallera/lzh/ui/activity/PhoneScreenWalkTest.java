package com.dallera.lzh.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallera.backend.Backend;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.binding.LoginBinding2;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui3.login.InviteCodeActivity;
import com.dallera.lzh.ui3.login.NewLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The way in from the start on a phone of 360 by 740 dp, by touch: every control shown has a size, lies on the screen, and the touched ones take the touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void fromTheStartThroughLoginTabsAndTheirPagesByTouch() throws Exception {
        NewLoginActivity login = (NewLoginActivity) started(Robolectric.buildActivity(SplashActivity.class).setup().get(), NewLoginActivity.class.getName());
        String phone = "13800009911";
        View root = checked(login);
        login.getBinding().passwordInput.setText(phone);
        touch(login, ScreenTests.await(root, "获取验证码"));
        ScreenTests.until(() -> Backend.store().codesSent.containsKey(phone), "no code sent");
        login.getBinding().phoneInput.setText(Backend.store().codesSent.get(phone));
        touch(login, ScreenTests.await(root, "登录"));
        InviteCodeActivity invite = (InviteCodeActivity) started(login, InviteCodeActivity.class.getName());
        LoginBinding2 page = invite.getBinding();
        checked(invite);
        page.phoneInput.setText("10000");
        touch(invite, ScreenTests.await(page.getRoot(), "确定"));
        ScreenTests.await(page.getRoot(), "的店");
        checked(invite);
        touch(invite, ScreenTests.await(page.getRoot(), "确认"));
        ScreenTests.until(() -> page.bindWeChatStub.isInflated(), "no panel after registering");
        checked(invite);
        touch(invite, ScreenTests.await(page.getRoot(), "登录"));
        ScreenTests.until(() -> page.dialogStub.isInflated(), "no WeChat panel");
        checked(invite);
        touch(invite, ScreenTests.await(page.getRoot(), "跳过"));
        MainActivity main = (MainActivity) started(invite, MainActivity.class.getName());
        checked(main);
        touch(main, main.findViewById(R.id.wode));
        touch(main, ScreenTests.await(checked(main), "全部订单"));
        checked(started(main, MyOrderActivity.class.getName()));
        touch(main, main.findViewById(R.id.buyCart));
        checked(main);
        touch(main, main.findViewById(R.id.flow));
        touch(main, checked(main).findViewById(R.id.index_search));
        checked(started(main, DiscoverySearchActivity.class.getName()));
    }

    /** The activity of class cls that the screen started (the splash starts the main screen under the login), set up on the phone. */
    @SuppressWarnings("unchecked")
    private static Activity started(Activity from, String cls) throws Exception {
        Intent[] next = new Intent[1];
        ScreenTests.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && cls.equals(next[0].getComponent().getClassName()), "not started from " + from.getClass().getSimpleName() + ": " + cls);
        // What was started before it stays under it (the main screen under the login).
        while (shadowOf(from).getNextStartedActivity() != null) continue;
        return Robolectric.buildActivity((Class<Activity>) Class.forName(cls), next[0]).setup().get();
    }

    /** Lets answers arrive, then fails on a shown control of 0 px or off the screen (one in a scrolling list may lie below it). */
    private static View checked(Activity screen) throws Exception {
        ScreenTests.until(() -> true, "");
        Thread.sleep(300);
        ScreenTests.until(() -> true, "");
        View root = screen.getWindow().getDecorView();
        controls(root, screen.getClass().getSimpleName());
        return root;
    }

    private static void controls(View view, String screen) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            String name = screen + ": " + view + (view instanceof android.widget.TextView ? " " + ((android.widget.TextView) view).getText() : "");
            if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("0 px: " + name);
            if (!view.getGlobalVisibleRect(new Rect()) && !inList(view)) throw new AssertionError("off the screen: " + name);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) controls(((ViewGroup) view).getChildAt(i), screen);
    }

    private static boolean inList(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof android.support.v7.widget.RecyclerView || parent instanceof android.widget.ScrollView || parent instanceof android.support.v4.view.ViewPager) return true;
        }
        return false;
    }

    /** A finger's tap at the middle of what view shows on the screen, through the window; DebouncedClickListener drops a click within 500 ms of the one before. */
    private static void touch(Activity screen, View view) throws InterruptedException {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) throw new AssertionError("not on the screen: " + view);
        Thread.sleep(510);
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        ScreenTests.until(() -> true, "");
    }
}
