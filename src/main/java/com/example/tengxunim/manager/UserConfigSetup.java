/*
 * Builds the per-user IM SDK settings and installs them with TIMManager.setUserConfig. A
 * TIMUserConfig is given four listeners: user status, connection, group events and refresh. It is
 * then wrapped in TIMUserConfigMsgExt, which turns on local message storage and read receipts.
 * Almost every callback only writes a log line under TAG. The one exception is the full refresh,
 * which forwards to the RefreshNotifier singleton. That makes its observers, ChatPresenter and
 * ConversationPresenter, reload their data. Each call builds new listener objects and a new
 * config.
 */
package com.example.tengxunim.manager;

import android.util.Log;

import com.example.tengxunim.notify.RefreshNotifier;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;

import java.util.List;

/**
 * 用户IMSDK配置类.
 *
 * 此类处理IMSDK的用户配置
 */

public class UserConfigSetup {
    private static final String TAG = "c";

    /**
     * 设置用户配置及各事件监听器
     */
    public static void setupUserConfig() {
        // Every setter returns the config itself, which lets the four listeners be attached in one
        // chained expression.
        TIMUserConfig pushUserConfig = new TIMUserConfig()
                //设置用户状态变更事件监听器
                .setUserStatusListener(new TIMUserStatusListener() {
                    //被其他终端踢下线
                    @Override
                    public void onForceOffline() {
                        // Being forced offline is only logged, and LoginManager.loggedIn stays as
                        // it was.
                        Log.i(TAG, "onForceOffline");
                    }

                    //用户登录的userSig过期了
                    @Override
                    public void onUserSigExpired() {
                        // An expired signature is also only logged, so nothing here triggers a new
                        // login.
                        Log.i(TAG, "onUserSigExpired");
                    }
                })
                //设置连接状态事件监听器
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Log.i(TAG, "onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        // The code and description of the disconnect are not included in the log.
                        Log.i(TAG, "onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        Log.i(TAG, "onWifiNeedAuth");
                    }
                })
                //设置群组资料变更事件监听器
                .setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                        Log.i(TAG, "onGroupTipsEvent, type: " + elem.getTipsType());
                    }
                })
                //设置会话刷新监听器
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i(TAG, "onRefresh");
                        // This is the only callback that reaches the rest of the app.
                        // ChatPresenter reacts by reloading the newest page of messages, and
                        // ConversationPresenter reacts by calling onConversationsChanged.
                        RefreshNotifier.getInstance().onRefresh();
                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {
                        // Partial refreshes are only logged with their count and do not reach
                        // RefreshNotifier.
                        Log.i(TAG, "onRefreshConversation, conversation size: " + conversations.size());
                    }
                });

        // The extension wraps the base config, so the object passed to setUserConfig carries both
        // the listeners and the message options.
        TIMUserConfigMsgExt configMsgExt = new TIMUserConfigMsgExt(pushUserConfig)
                //启用消息存储
                .enableStorage(true)
                //开启消息已读回执
                .enableReadReceipt(true);

        //设置用户维度配置信息
        TIMManager.getInstance().setUserConfig(configMsgExt);
    }
}
