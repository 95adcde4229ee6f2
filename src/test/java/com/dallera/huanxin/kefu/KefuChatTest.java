package com.dallera.huanxin.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.dallera.huanxin.R;
import com.example.interfacemodel.callback.CallbackRegistry;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat logs in (its answer told to the connection listener); a text sent to customer service is kept in the service conversation and shown as a row. */
@RunWith(RobolectricTestRunner.class)
public class KefuChatTest {
    @Test
    public void aSentTextIsKeptAndShown() throws Exception {
        // The login's answer comes through the SDK's callback, told to the connection listener.
        List<Boolean> told = new ArrayList<>();
        CallbackRegistry.setConnectionListener(told::add);
        ChatActivity activity = openChat();
        CallbackRegistry.setConnectionListener(null);
        assertEquals(Boolean.TRUE, told.get(0));
        ((EditText) activity.findViewById(R.id.edit)).setText("在吗");
        activity.findViewById(R.id.activity_chat_button_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.dataList.size());
        assertEquals("在吗", ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("kefu")
                .loadMoreMsgFromDB("", 20).get(0).getBody()).getMessage());
    }

    /** A picture picked from the album is sent as a row, and the album keeps it. */
    @Test
    public void aPictureFromTheAlbumIsSentAndKept() throws Exception {
        ChatActivity activity = openChat();
        File picture = new File(activity.getFilesDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int rows = activity.dataList.size();
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(rows + 1, activity.dataList.size());
        assertTrue(picture.exists());
    }

    private static ChatActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("id", "user10001").putExtra("pw", "secret").putExtra("kefu", "kefu").putExtra("appKey", "13900009999");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }
}
