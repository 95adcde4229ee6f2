package com.example.tengxunim.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dallera.huanxin.R;
import com.example.tengxunim.manager.LoginManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text sent in the merchant chat is stored in its conversation and shown as a row. */
@RunWith(RobolectricTestRunner.class)
public class MerchantChatTest {
    @Test
    public void aSentTextIsStoredAndShown() throws Exception {
        LoginManager.login3("user10001", "sig");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", "shop20001").putExtra("name", "茶店");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit)).setText("还有货吗");
        activity.findViewById(R.id.activity_chat_button_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("还有货吗", ((TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, "shop20001")
                .getMessages().get(0).getElement(0)).getText());
        assertEquals(1, activity.dataList.size());
    }
}
