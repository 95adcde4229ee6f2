/*
 * Shows a list of chat conversations: TIM C2C and group conversations, plus one KefuMessage row
 * pinned at the top. initView creates the presenter, registers the kefu message callback and sets
 * up the header controls, then loginAndSync logs in to KefuChat and, if needed, to the TIM side.
 * The presenter reports back through onConversationsLoaded and onLastMessageUpdated. Those
 * callbacks edit dataList, the base class's shared list, and then call onConversationsChanged,
 * which sorts it, puts the kefu row back at index 0 and refreshes the adapter. Long-pressing a row
 * opens a cached popup whose two buttons act on the row saved in currentConversation and
 * currentPeer.
 */
package com.example.tengxunim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.interfacemodel.callback.CallbackRegistry;
import com.example.interfacemodel.callback.MessageCallback;
import com.example.tengxunim.R;
import com.example.tengxunim.manager.LoginManager;
import com.example.tengxunim.manager.SdkManager;
import com.example.tengxunim.manager.UserConfigSetup;
import com.example.tengxunim.media.ChatMediaUtils;
import com.example.tengxunim.message.ConversationItem;
import com.example.tengxunim.message.ImConversation;
import com.example.tengxunim.message.KefuMessage;
import com.example.tengxunim.message.MessageFactory;
import com.example.tengxunim.presenter.ConversationPresenter;
import com.example.tengxunim.view.ConversationView;
import com.hyphenate.chat.EMMessage;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.dallera.huanxin.kefu.KefuChat;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 会话列表界面
 */
public class ConversationActivity extends BaseListActivity<ConversationItem> implements ConversationView {

    /**
     * Created on the first tap of the header's right button and reused on later taps.
     */
    private Toast toast;

    /**
     * Saves the pressed row for the popup's click listeners, builds the popup on first use, then
     * shows it centred horizontally on the row's width, half the popup's height above or below the
     * row's top edge.
     */
    private void showConversationMenu(int position, View view, final ConversationItem item) {
        // The popup listeners read these fields when clicked, not when created, so the single
        // cached popup always acts on the most recently long-pressed row.
        currentPeer = item.getIdentifier();
        currentConversation = item;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup is built only once per activity, so the size measurement and the listener
        // wiring below run a single time.
        if (popupWindow == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.conversation_delete_pop, null);
            // measure(0,0) asks for the content's natural size, so popupWidth and popupHeight are
            // known before the first show.
            v.measure(0,0);
            popupHeight = v.getMeasuredHeight();
            popupWidth = v.getMeasuredWidth();

            TextView mDeleteText = v.findViewById(R.id.delete_text);
            TextView mReadSign = v.findViewById(R.id.read_sign);
            // The listeners are wired only while the popup is being built, so whether they get
            // attached depends on the row pressed the first time.
            if (mDeleteText != null && currentConversation != null && currentPeer != null) {
                mDeleteText.setOnTouchListener(buttonTouchListener);
                mDeleteText.setOnClickListener(deleteConversation2Listener);
            }
            if (mReadSign != null && currentConversation != null && currentPeer != null) {
                mReadSign.setOnTouchListener(buttonTouchListener);
                mReadSign.setOnClickListener(deleteConversationListener);
            }
            popupWindow = new PopupWindow(v,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // With a background drawable set and outside touches enabled, a tap outside the popup
            // dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        // Example: a row 1080 wide with its top at screen y=900 and a popup measuring 300x200
        // gives x=540-150=390, and y=800 above or y=1000 below. X comes from the row's width only,
        // not from its screen x.
        if (position == POSITION_ABOVE && popupWindow != null) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    view.getWidth() / 2 - popupWidth/2,
                    location[1] - popupHeight / 2);
        } else {
            if (popupWindow != null) {
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                        view.getWidth() / 2 - popupWidth/2,
                        location[1] + popupHeight / 2);
            }
        }
    }

    /**
     * Passed from the long-click handler to showConversationMenu to pick the side of the row where
     * the popup appears.
     */
    private final int POSITION_ABOVE = 1;
    private final int POSITION_BELOW = 2;

    private PopupWindow popupWindow;
    private ConversationPresenter presenter;
    private ConversationItem currentConversation;
    private KefuMessage kefuConversation;
    private String currentPeer;
    /**
     * screenHeight is set in initView and used to choose the popup side; popupHeight and
     * popupWidth hold the popup's measured size.
     */
    private int screenHeight = 0, popupHeight = 0, popupWidth = 0;

    @Override
    public com.talrelin.fastandroiddev.irecyclerview.CommonAdapter<ConversationItem> buildAdapter(Context context, List<ConversationItem> l) {
        // The base list activity uses this adapter to bind dataList rows.
        return new ConversationAdapter(l, context);
    }

    /**
     * One row layout serves both item kinds; bind fills it differently for ImConversation and
     * KefuMessage rows.
     */
    public class ConversationAdapter extends com.talrelin.fastandroiddev.irecyclerview.CommonAdapter<ConversationItem> {

        public ConversationAdapter(List<ConversationItem> message, Context context) {
            super(message, context);
        }

        @Override
        public com.talrelin.fastandroiddev.irecyclerview.CommonHolder createHolder(Context context, ViewGroup parent) {
            return com.talrelin.fastandroiddev.irecyclerview.CommonHolder.create(R.layout.item_conversation,
                    ConversationActivity.this.context, parent);
        }

        @Override
        public void bind(com.talrelin.fastandroiddev.irecyclerview.CommonHolder holder, final ConversationItem item) {

            // ImConversation rows show line_two and open the TIM chat screen; the KefuMessage
            // branch further down shows line_one instead.
            if (item instanceof ImConversation) {

                ((TextView) holder.getView(R.id.name)).setText(item.getTitle());
                // The unread dot shows when the count is above zero or the item's forceUnread flag
                // is set.
                if (item.getUnreadCount() > 0 || item.forceUnread) {
                    holder.setVisible(R.id.unReadIcon, true);
                } else {
                    holder.setVisible(R.id.unReadIcon, false);
                }

                holder.setVisible(R.id.line_one, false);
                holder.setVisible(R.id.line_two, true);
                ImageView avatar = (ImageView) holder.getView(R.id.avatar);
                // The tag gives the image loader a placeholder drawable for this view.
                avatar.setTag(R.string.glide_tag_placeholder, R.drawable.default_merchant);
                // When there is no subtitle, the default image is loaded explicitly, so a recycled
                // row does not keep the previous row's avatar.
                if (TextUtils.isEmpty(item.getSubtitle())) {
                    Glide.with((Activity) ConversationActivity.this.context)
                            .load(Integer.valueOf(R.drawable.default_merchant)).into(avatar);
                } else {
                    com.talrelin.fastandroiddev3.glide.ImageLoader.load(avatar, item.getSubtitle(),
                            80, 80);
                }
                holder.setText(R.id.content, item.getPreviewText());
                ((TextView) holder.getView(R.id.time)).setText(ChatMediaUtils.timeAgoFromMillis(item.getLastTime()));

                holder.setOnClickListener(R.id.item_relativeLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // closeSession runs before the chat screen opens, the same call the
                        // header's right button makes on every row.
                        if (item != null) {
                            item.closeSession();
                        } else {
                            return;
                        }
                        Intent intent = new Intent(ConversationActivity.this, ChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("identify", item.getIdentifier());
                        bundle.putString("name", item.getTitle());
                        // The user's own avatar is added only when CallbackRegistry has one; the
                        // row's subtitle is passed as the other side's avatar.
                        if (CallbackRegistry.avatarUrl != null) bundle.putString("userHeadUrl", CallbackRegistry.avatarUrl);
                        bundle.putString("sideHeadUrl", item.getSubtitle());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                //点击长按事件
                holder.setOnLongClickListener(R.id.item_relativeLayout, new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {

                        // getY is the row's position inside the list. Rows in the upper half of
                        // the screen get the popup below them, rows in the lower half get it
                        // above.
                        int mTouchX = (int) v.getY();
                        if (mTouchX < (screenHeight / 2)) {
                            showConversationMenu(POSITION_BELOW, v, item);
                        } else {
                            showConversationMenu(POSITION_ABOVE, v, item);
                        }
                        // Returning true consumes the long press, so the normal click listener
                        // does not also open the chat.
                        return true;
                    }

                });
            }

            // The kefu row falls back to a fixed icon only when the subtitle is null, and opens
            // the kefu ChatActivity instead of the TIM one.
            if (item instanceof KefuMessage) {

                holder.setText(R.id.name, item.getTitle());

                ImageView avatar = (ImageView) holder.getView(R.id.avatar);
                avatar.setTag(R.string.glide_tag_placeholder, R.drawable.default_merchant);
                if (item.getSubtitle() == null) {
                    avatar.setImageResource(R.drawable.lzh_kefu_icon);
                } else {
                    com.talrelin.fastandroiddev3.glide.ImageLoader.load(avatar, item.getSubtitle(),
                            80, 80);
                }
                if (item.getUnreadCount() > 0 || item.forceUnread) {
                    holder.setVisible(R.id.unReadIcon, true);
                } else {
                    holder.setVisible(R.id.unReadIcon, false);
                }
                holder.setVisible(R.id.line_one, true);
                holder.setVisible(R.id.line_two, false);
                holder.setText(R.id.content, item.getPreviewText());
                ((TextView) holder.getView(R.id.time)).setText(ChatMediaUtils.timeAgoFromMillis(item.getLastTime()));

                holder.setOnClickListener(R.id.item_relativeLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no null check here, unlike the ImConversation branch.
                        item.closeSession();
                        Intent intent = new Intent(ConversationActivity.this,
                                com.dallera.huanxin.kefu.ChatActivity.class);
                        Bundle bundle = new Bundle();
                        // The kefu chat screen gets the current user's login id, password,
                        // nickname, phone and avatar from CallbackRegistry, plus the app
                        // identifier.
                        bundle.putString("id", CallbackRegistry.currentUser);
                        bundle.putString("pw", CallbackRegistry.chatPassword);
                        bundle.putString("kefu", "kefu");
                        bundle.putString("nickName", CallbackRegistry.nickName);
                        bundle.putString("phone", CallbackRegistry.phone);
                        bundle.putString("userHeadUrl", CallbackRegistry.avatarUrl);
                        bundle.putString("appKey", ChatMediaUtils.getAppIdentifier());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

        }
    }

    /**
     * Created in initView and set on both popup buttons so they show pressed and released colours.
     */
    private View.OnTouchListener buttonTouchListener;

    /**
     * Changes only the text colour and background of the two popup buttons on finger down and up.
     */
    class ButtonTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Any other view is ignored and its event passed on untouched.
            if (view.getId() != R.id.read_sign && view.getId() != R.id.delete_text) {
                return false;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.d("test", "cansal button ---> cancel");
                ((TextView) view).setTextColor(getResources().getColor(R.color.black));
                view.setBackgroundResource(R.drawable.bg_delete_conversition_up);
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.d("test", "cansal button ---> down");
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                view.setBackgroundResource(R.drawable.bg_delete_conversition_down);
            }
            // Returning false lets the view still handle the event, so the button's click listener
            // fires on release.
            return false;
        }

    }

    /**
     * Attached to the read_sign button. It calls closeSession on the saved row, closes the popup
     * and re-sorts, but leaves the row in the list.
     */
    private View.OnClickListener deleteConversationListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            currentConversation.closeSession();
            popupWindow.dismiss();
            onConversationsChanged();
        }
    };

    /**
     * Attached to delete_text. It asks the presenter to delete the C2C conversation with
     * currentPeer and also removes the row from the list at once, so it disappears without waiting
     * for a reload.
     */
    private View.OnClickListener deleteConversation2Listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Log.e("Conversation", currentPeer);
            presenter.deleteConversation2(TIMConversationType.C2C, currentPeer);
            if (dataList != null){
                dataList.remove(currentConversation);
            }
            popupWindow.dismiss();
            onConversationsChanged();
        }
    };

    /**
     * Holds the peers of the last loaded batch; it is reused and cleared on each load.
     */
    List<String> peerIds = new ArrayList<>();

    /**
     * Login values read from the intent in initData and later used by loginAndSync and by the kefu
     * row's constructor.
     */
    private String huanXinId, huanXinPw, identifier, userSig, huanXinKey;
    private int yunKey;

    /**
     * Reads the login extras before super.initData(). huanXin_key and yun_key are optional, so yunKey
     * stays 0 when yun_key is absent.
     */
    @Override
    public boolean initData() {

        final Bundle bundle = getIntent().getExtras();
        huanXinId = bundle.getString("huanXin_id");
        huanXinPw = bundle.getString("huanXin_pw");
        identifier = bundle.getString("identifier");
        userSig = bundle.getString("userSig");
        if (bundle.containsKey("huanXin_key")){
            huanXinKey = bundle.getString("huanXin_key");
        }
        if (bundle.containsKey("yun_key")){
            yunKey = bundle.getInt("yun_key");
        }

        return super.initData();
    }

    @Override
    public boolean loadData() {

        // Paging is disabled in initView, so this only turns off refresh and reports loading as
        // finished; the rows come from the presenter callbacks.
        ToastUtils.show("没有啦");
        recyclerView.setCanRefresh(false);
        recyclerView.onLoadComplete(true, false, true);
        recyclerView.onLoadComplete(false, false, true);

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Notification is disabled while paused and turned back on in doResume().
        CallbackRegistry.notifyEnabled = false;

        // The connection listener is told false here and also in doResume.
        if (CallbackRegistry.connectionListener != null) CallbackRegistry.connectionListener.onConnectionChanged(false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the base class is torn down.
        if (presenter != null) presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onConversationsLoaded(List<TIMConversation> conversations) {

        // Clearing also drops the kefu row; onConversationsChanged below puts it back at index 0.
        dataList.clear();
        peerIds.clear();

        for (TIMConversation conversation : conversations) {
            // Every peer is collected for the profile request, but only C2C and Group
            // conversations become rows.
            peerIds.add(conversation.getPeer());
            switch (conversation.getType()) {
                case C2C:
                case Group:
                    dataList.add(new ImConversation(conversation));
                    break;
                default:
                    break;
            }
        }

        // The list is sorted and shown first; nicknames and avatars fill in later when the profile
        // request returns.
        onConversationsChanged();
        loadUserProfiles(peerIds);
    }

    @Override
    public void onLastMessageUpdated(TIMMessage lastMessage) {
        // With no message or no list there is nothing to merge, so the list is only re-sorted and
        // refreshed.
        if (lastMessage == null || dataList == null) {
            onConversationsChanged();
            return;
        }
        // system conversations are skipped
        if (lastMessage.getConversation().getType() == TIMConversationType.System) {
            return;
        }
        // A fresh wrapper is built only to find a matching row via equals; a match is reused so
        // its nickname and avatar are kept.
        ImConversation lastConversation = new ImConversation(lastMessage.getConversation());
        Iterator<ConversationItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            ConversationItem conversation = iterator.next();
            if (lastConversation.equals(conversation)) {
                // The match is removed so the same conversation does not appear twice after the
                // append below.
                lastConversation = (ImConversation) conversation;
                iterator.remove();
                break;
            }
        }
        lastConversation.setLastMessage(MessageFactory.create(lastMessage));
        // The row is appended at the end; the sort in onConversationsChanged then moves it to its
        // proper place.
        dataList.add(lastConversation);

        onConversationsChanged();
    }

    @Override
    public void onConversationsChanged() {

        if (dataList == null){
            return;
        }
        // When a KefuMessage exists, it is taken out before sorting and put back at index 0
        // afterwards, keeping it ahead of the sorted conversations.
        if (dataList.size() > 0 && kefuConversation != null){
            // The kefu row is taken out so the sort cannot move it. Example: [kefu, A, B] becomes
            // [A, B], then [B, A] if B sorts first, then [kefu, B, A].
            dataList.remove(kefuConversation);
        }
        // Uses ConversationItem's natural order.
        Collections.sort(dataList);
        if (kefuConversation != null){
            dataList.add(0, kefuConversation);
        }else {
            // The first call, made from initView, creates the kefu row from the intent's huanXin
            // values; it is kept for the life of the activity.
            kefuConversation = new KefuMessage(this, huanXinKey, huanXinId, huanXinPw);
            dataList.add(0, kefuConversation);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public Class getModelClass() {
        return null;
    }

    @Override
    public void initView() {

        super.initView();
        // The presenter must exist before onConversationsChanged and loadConversations run at the
        // end of this method.
        presenter = new ConversationPresenter(this);
        // Used by the long-click handler to choose the popup side.
        screenHeight = com.talrelin.fastandroiddev3.base.utils.MapNavigation.getScreenHeight(getApplicationContext());

        buttonTouchListener = new ButtonTouchListener();

        // Handles kefu messages delivered through CallbackRegistry; it updates the pinned row's
        // last message without re-sorting.
        kefuMessageListener = new MessageCallback() {
            @Override
            public void onMessageReceived(EMMessage message) {
                // Acts only while the kefu row is at index 0, as onConversationsChanged leaves it.
                if (message != null && dataList != null && dataList.size() > 0 && dataList.get(0) instanceof KefuMessage) {
                    kefuConversation.setLastMessage(message);
                    if (recyclerView != null && listAdapter != null) {
                        // posting puts the adapter refresh on the UI thread, whichever thread
                        // delivers the callback.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                listAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        };

        if (kefuMessageListener != null){
            CallbackRegistry.setMessageListener(kefuMessageListener);
        }

        // These header ids come from the huanxin module's R class; each view is null-checked in
        // case this layout lacks it.
        TextView mTitle = findViewById(com.dallera.huanxin.R.id.label);
        if (mTitle != null){
            mTitle.setText(getResources().getString(R.string.keFu_center));
            mTitle.setTextColor(Color.WHITE);
        }

        TextView mRight = findViewById(com.dallera.huanxin.R.id.right);
        if (mRight != null){
            mRight.setText(getResources().getString(R.string.keFu_sign_read));
            mRight.setTextColor(getResources().getColor(R.color.keFu_sign_readC));
            mRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // With an empty list there is nothing to mark and no toast is shown.
                    if (dataList == null || dataList.size() < 1){
                        return;
                    }
                    int sessionSize = dataList.size();
                    // closeSession runs on every row, the kefu row included, before the list is
                    // re-sorted.
                    for (int i = 0; i < sessionSize; i ++){
                        dataList.get(i).closeSession();
                    }
                    onConversationsChanged();
                    if (toast == null) {
                        toast = Toast.makeText(getApplicationContext(), "已全部标记为已读", Toast.LENGTH_LONG);
                    }
                    // Gravity is set on every show because the same Toast object is reused.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
        // The list is fed only by presenter callbacks, so refresh and load-more are turned off.
        recyclerView.setHasMore(false);
        recyclerView.setCanRefresh(false);
        recyclerView.setLoadMoreEnabled(false);
        // Consuming long presses on the list itself keeps them from reaching the base view; row
        // long presses have their own listener.
        recyclerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        refreshEnabled = false; loadOnStart = false;
        // Adds the kefu row before any conversations arrive, so the list is never empty while
        // loading.
        onConversationsChanged();
        presenter.loadConversations();
        // Runs after the first loadConversations; the presenter loads again once a login succeeds.
        loginAndSync(huanXinId, huanXinPw, identifier, userSig);
    }

    private void loadUserProfiles(List<String> userIds) {
        // Asks TIM for the profiles of every loaded peer and copies nickname and avatar URL into
        // the matching rows.
        TIMFriendshipManager.getInstance().getUsersProfile(userIds, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object timUserProfiles) {
                // The untyped callback result is cast to a list of TIMUserProfile.
                updateProfiles((List) timUserProfiles);
            }

            // On error the rows keep their current title and avatar.
            @Override
            public void onError(int code, String desc) {
            }

            public void updateProfiles(List<TIMUserProfile> profiles) {
                for (TIMUserProfile profile : profiles) {
                    ImConversation conversation = findConversationByPeer(profile.getIdentifier());
                    // Profiles for peers with no ImConversation row, such as the non-C2C/Group
                    // types skipped when loading, are ignored.
                    if (conversation == null){
                        continue;
                    }
                    conversation.setNickName(profile.getNickName());
                    conversation.setAvatarUrl(profile.getFaceUrl());
                }
                if (recyclerView != null){
                    // The refresh is posted to the UI thread because the list was changed inside
                    // the SDK callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listAdapter != null) {
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Linear scan of ImConversation rows only; returns the first whose identifier equals peer, or
     * null for an empty list or no match.
     */
    private ImConversation findConversationByPeer(String peer) {
        if (dataList == null || dataList.size() <= 0){
            return null;
        }
        for (int i = 0; i < dataList.size() ; i ++){
            if (dataList.get(i) instanceof ImConversation && ((ImConversation) dataList.get(i)).getIdentifier().equals(peer)) {
                return (ImConversation) dataList.get(i);
            }
        }
        return null;
    }

    @Override
    public void doResume() {
        super.doResume();

        // Turns notifications back on; onPause turns them off.
        CallbackRegistry.notifyEnabled = true;

        // Re-sorting on resume shows any changes made while another screen was in front.
        onConversationsChanged();

        if (CallbackRegistry.connectionListener != null) CallbackRegistry.connectionListener.onConnectionChanged(false);
    }

    private MessageCallback kefuMessageListener;

    private void loginAndSync(final String id, final String pw, String account, String sig) {

        // KefuChat.getInstance takes the "kefu" tag, the app identifier and this activity.
        final KefuChat kefuChat = KefuChat.getInstance("kefu", ChatMediaUtils.getAppIdentifier(), ConversationActivity.this);

        // If the first login fails, KefuChat is initialised and login is tried once more; the
        // retry's result is not checked, and conversations are reloaded.
        if (!kefuChat.login(id, pw)) {
            KefuChat.init(ConversationActivity.this, ChatMediaUtils.getAppIdentifier());
            kefuChat.login(id, pw);
            presenter.loadConversations();
        }
        // The TIM SDK is initialised with yunKey and logged in only when either flag shows it has
        // not been done yet.
        if (!SdkManager.initialized || !LoginManager.loggedIn) {
            SdkManager.init2(yunKey,getApplicationContext(), TIMLogLevel.DEBUG, true);
            UserConfigSetup.setupUserConfig();
            LoginManager.login2(account, sig, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                    // On success the conversation list is loaded again, now that the login has
                    // completed; login errors are ignored.
                    if (presenter != null) presenter.loadConversations();
                }
            });
        }
    }
}
