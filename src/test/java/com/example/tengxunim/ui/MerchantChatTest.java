/*
 * Covers the merchant chat in three cases, with the IM layer signed in through
 * LoginManager.login3. First, a text typed and sent in ChatActivity must be the first message of
 * the C2C conversation with shop20001 and the activity's only row. Second, a goods page opened
 * through LinkRouter carries its goods card into the chat, and the card shows its name and price
 * before and after 发送链接 sends it. Third, a login with an empty identifier must report false once
 * to the customer-service listener and leave LoginManager logged out.
 */
package com.example.tengxunim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dallera.backend.Backend;
import com.dallera.common.bean.Link;
import com.dallera.huanxin.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.binding.ProductInfoBinding;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import com.dallera.lzh.ui2.activity.GoodsDetailActivity;
import com.dallera.lzh.ui2.fragment.GoodsDetailFragment;
import com.dallera.lzh.util.LinkRouter;
import com.example.interfacemodel.callback.CallbackRegistry;
import com.example.tengxunim.manager.LoginManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text sent in the merchant chat is stored in its conversation and shown as a row; a goods card is sent as a goods card. */
@RunWith(RobolectricTestRunner.class)
public class MerchantChatTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void aSentTextIsStoredAndShown() throws Exception {
        LoginManager.login3("user10001", "sig");
        // Pending main-looper tasks are run before the chat is built and again after the send, so
        // the send's results are in place for the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", "shop20001").putExtra("name", "茶店");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit)).setText("还有货吗");
        activity.findViewById(R.id.activity_chat_button_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Message 0 of the conversation must be the text just sent, and its element 0 must be a
        // text element.
        assertEquals("还有货吗", ((TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, "shop20001")
                .getMessages().get(0).getElement(0)).getText());
        // The activity's dataList must hold exactly one row, the sent text.
        assertEquals(1, activity.dataList.size());
    }

    /** The goods page's chat button opens its merchant's chat with the goods card; 发送链接 sends it, shown with its name and price. */
    @Test
    public void aGoodsLinkIsSentAsAGoodsCard() throws Exception {
        ScreenTests.signIn("13900016001");
        LoginManager.login3("user10001", "sig");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(3);
        link.setLinkId("201");
        // The link set up here is dispatched from a plain activity, and the test expects it to
        // start GoodsDetailActivity for goods 201.
        LinkRouter.dispatchLink(home, link);
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The detail presenter is reached through the page's first fragment. A non-null
        // infoBinding marks the goods detail as loaded.
        GoodsDetailPresenter goods = ((GoodsDetailFragment) page.getSupportFragmentManager().getFragments().get(0)).getDetailEvent();
        ScreenTests.until(() -> goods.infoBinding != null, "goods detail not shown");
        ((ProductInfoBinding) goods.contentBinding.bottomStub.getBinding()).chatButton.performClick();
        // peek leaves the intent in place, so getNextStartedActivity can take it on the next line.
        ScreenTests.until(() -> shadowOf(page).peekNextStartedActivity() != null, "no chat");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The expected price is built from the loaded model as ￥, a space and commodity.price, the
        // form the card must show.
        String price = "￥ " + goods.detailModel.commodity.price;
        View screen = chat.getWindow().getDecorView();

        ScreenTests.await(screen, "Stone-milled rice, 5 kg");
        ScreenTests.await(screen, price);
        // The card must not show a service-number line with null in it.
        assertFalse(ScreenTests.shows(screen, "服务单号 ： null"));
        ScreenTests.tap(screen, "发送链接");
        // The 发送链接 button disappears once the card is sent. The name and price must then still
        // show, now as the sent message.
        ScreenTests.until(() -> !ScreenTests.shows(screen, "发送链接"), "card not sent");
        ScreenTests.await(screen, price);
        ScreenTests.await(screen, "Stone-milled rice, 5 kg");
    }

    @Test
    public void aFailedLoginReportsCustomerServiceUnavailable() {
        List<Boolean> states = new ArrayList<>();
        // Each value the customer-service listener gets is added to states. The listener is
        // removed right after the login, so later logins do not add to the list.
        CallbackRegistry.setKefuListener(states::add);
        LoginManager.login3("", "sig");
        CallbackRegistry.setKefuListener(null);
        assertEquals(Collections.singletonList(false), states);
        assertFalse(LoginManager.loggedIn);
    }
}
