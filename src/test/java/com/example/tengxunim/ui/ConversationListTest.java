/*
 * Checks the IM conversation list that opens from the me tab. The user signs in to the app and to
 * IM, and a C2C text from shop20003 is delivered through TIMManager.receiveMessage. MainActivity
 * then opens on tab 3, and tapping the profile entry in MeFragment's footer must start
 * ConversationActivity. That activity's dataList must hold a row for shop20003 previewing the
 * text. The conversation is deleted after each test, so a later test does not find it.
 */
package com.example.tengxunim.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dallera.backend.Backend;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.binding.FragmentMeBinding;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui2.fragment.MeFragment;
import com.example.tengxunim.manager.LoginManager;
import com.example.tengxunim.message.ConversationItem;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer service on the me tab lists the conversation of a merchant who wrote, after the service row. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @After
    public void dropConversation() {
        TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, "shop20003");
    }

    @Test
    public void aMerchantsMessageIsListed() throws Exception {
        ScreenTests.signIn("13900015555");
        LoginManager.login3("user10001", "sig");
        TIMMessage message = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("明天发货");
        message.addElement(text);
        // The message is received before the screens are built, so the list has it on first load.
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "shop20003", message);

        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        // The fragment manager is polled until it holds fragments, because MeFragment has to exist
        // before its binding can be tapped.
        ScreenTests.until(() -> !main.getSupportFragmentManager().getFragments().isEmpty(), "no tab");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The footer's profileEntry is the customer-service entry, and the test expects it to
            // start the conversation list.
            if (f instanceof MeFragment) ((FragmentMeBinding) ((MeFragment) f).binding).footer.profileEntry.performClick();
        }
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), list.getComponent().getClassName());
        ConversationActivity page = Robolectric.buildActivity(ConversationActivity.class, list).setup().get();
        // The check returns the text match for the merchant's row, and false while no such row
        // exists, so until keeps polling. String.valueOf turns the preview into a String for the
        // comparison.
        ScreenTests.until(() -> {
            for (ConversationItem row : page.dataList) if ("shop20003".equals(row.getIdentifier())) return "明天发货".equals(String.valueOf(row.getPreviewText()));
            return false;
        }, "no row for the merchant with its text");
    }
}
