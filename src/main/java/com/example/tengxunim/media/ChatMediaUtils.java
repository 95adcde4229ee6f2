package com.example.tengxunim.media;

import android.content.Context;
import android.os.Environment;

import com.dallera.huanxin.dialog.ImageMatrixDialog;
import com.example.interfacemodel.callback.CallbackRegistry;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

/**
 * Helpers of the chat screens: unread count, storage, picture viewing and message times.
 */
public class ChatMediaUtils {

    /** Unread messages over all conversations. */
    public static long getUnreadMessageCount() {
        long count = 0;
        for (TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            count += new TIMConversationExt(conversation).getUnreadMessageNum();
        }
        return count;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Shows the full picture in a viewer dialog. */
    public static void showImage(TIMImage image, Context context) {
        new ImageMatrixDialog(context).setImageUrls(new String[]{image.getUrl()}).show();
    }

    /** The key of this app towards the chat service. */
    public static String getAppIdentifier() {
        return CallbackRegistry.appKey;
    }

    /**
     * How long ago a time was: "刚刚" under a minute, then minutes, hours and days ("N分钟前",
     * "N小时前", "N天前").
     */
    public static String timeAgoFromMillis(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }
}
