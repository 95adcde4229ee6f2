/*
 * Runs a one-to-one customer-service chat screen on top of EMMessage objects held by a KefuChat
 * client. initData reads the launch extras and logs the client in. initView must run after it,
 * because it uses that client to load history and may append a local goods card. Text, photo and
 * voice input each build a message through the client and append it with addMessage, while
 * incoming messages arrive through KefuMessageListener. MessageAdapter renders each row by first
 * choosing one of three slot-to-view-id maps into the shared currentLayoutIds field, which every
 * render helper then reads, so bind must set it before any helper runs.
 */
package com.dallera.huanxin.kefu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.talrelin.fastandroiddev3.IApplication;
import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.FileUtils;
import com.talrelin.fastandroiddev3.base.utils.PermissionUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import top.talrator.ui.CircleImageView;
import top.talrator.ui.LoadingDialog;
import com.talrelin.fastandroiddev.ui.RecordButton;
import com.dallera.huanxin.R;
import com.dallera.huanxin.dialog.ImageMatrixDialog;
import com.dallera.huanxin.faceLib.ui.FaceRelativeLayout;
import com.dallera.huanxin.faceLib.util.FaceSpanBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatActivity extends BaseListActivity<EMMessage> implements View.OnClickListener {

	/**
	 * Login id of the local user. bind compares it with each message's sender to choose the sent
	 * layout over the received one.
	 */
	private String peerId;
	private KefuChat kefuClient;
	private LoadingDialog sendingDialog;
	/**
	 * Set lazily by capturePhoto. While it is null, sendPicture never deletes its source file.
	 */
	private String imageDir;
	/**
	 * Replaced by a millisecond timestamp on each capture. onActivityResult and sendPicture
	 * rebuild the captured file from imageDir plus this name, so it must not change between
	 * launching the camera and handling its result.
	 */
	private String capturePhotoName = "send_picture.jpg";
    private EditText inputEdit;
    /**
     * Hides the soft keyboard when the emoji panel switches input mode or the list is touched. It
     * is set to null in onDestroy, which is why the touch listener checks it.
     */
    private FaceRelativeLayout.ImeListener faceListener = new FaceRelativeLayout.ImeListener() {
        @Override
        public void onInputModeChanged() {
            MapNavigation.hideKeyboard(ChatActivity.this);
        }
    };


    @Override
    public boolean initData() {

		// Returning false on any path below reports the launch data as unusable to the base class.
		Bundle bundle = getIntent().getExtras();
		if (bundle == null){
			return false;
		}
		peerId = bundle.containsKey("id") ? bundle.getString("id") : null;
		String password = bundle.containsKey("pw") ? bundle.getString("pw") : null;
		String kefuId = bundle.containsKey("kefu") ? bundle.getString("kefu") : null;
        userHeadUrl = bundle.containsKey("userHeadUrl") ? bundle.getString("userHeadUrl") : null;
		String appKey = bundle.containsKey("appKey") ? bundle.getString("appKey") : null;

		// id, pw, kefu and appKey are all required. nickName and phone are optional and are passed
		// on as read, possibly null.
		if (StringUtils.isEmpty(peerId) || StringUtils.isEmpty(password)
				|| StringUtils.isEmpty(kefuId) || StringUtils.isEmpty(appKey)){
			return false;
		}
		kefuClient = KefuChat.getInstance(kefuId, appKey, this);
		// A false result from the first login triggers exactly one more attempt, and the result of
		// that attempt is not checked.
		if (!kefuClient.login(peerId, password)){
			kefuClient.login(peerId, password);
		}
		kefuClient.setVisitorInfo(bundle.getString("nickName"), bundle.getString("phone"));
		kefuClient.setMessageListener(new KefuMessageListener());

		// A goods payload is optional. When present, its type is copied here and the card itself
		// is built later in initView.
		if (bundle.containsKey("sendExtraInfo")){
            goodsInfo = bundle.getParcelable("sendExtraInfo");
            goodsLinkType = goodsInfo.type;
        }

        bundle.clear();
		return super.initData();
	}

	@Override
    public void doResume() {
		super.doResume();

		// Entering the screen sets the shared debug flag and reports a disconnected state to any
		// registered connection listener. onPause clears the flag and reports the same state
		// again.
		CallbackRegistry.debugMode = true;
		if (CallbackRegistry.connectionListener != null){
			CallbackRegistry.connectionListener.onConnectionChanged(false);
		}
	}

    @Override
    public void initView() {

        TextView label = (TextView) findViewById(R.id.label);
        label.setText("在线客服");
        label.setTextColor(Color.WHITE);
        // Must run before any row is bound, since the goods and order image helpers resize only
        // when both scales are non-zero.
        computeScale();

        // Voice recordings are saved under an audio directory that is created here if absent, so
        // RecordButton has a directory to write into.
        String dir = FileUtils.getDirPath(context, "audio") + "/audio/";
		File file = new File(dir);
		file.mkdirs();
        RecordButton mRecordButton = (RecordButton) findViewById(R.id.record_button);
        mRecordButton.setSavePath(dir);
        mRecordButton.setOnFinishedRecordListener(recordListener);
        mRecordButton.activity = this;

        inputEdit = (EditText) findViewById(R.id.edit);

        recyclerView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        recyclerView.setHasMore(false);
        recyclerView.setCanRefresh(false);
        recyclerView.setLoadMoreEnabled(false);

        final FaceRelativeLayout faceLayout = (FaceRelativeLayout) findViewById(R.id.faceView);
        // Touching the message list hides both the keyboard and the emoji panel. Returning false
        // lets the list still handle the same touch.
        recyclerView.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (faceListener != null){
                            faceListener.onInputModeChanged();
                        }
                        if (faceLayout != null){
                            faceLayout.hideFacePanel();
                        }
                        return false;
                    }
                }
        );

        refreshEnabled = false;
        loadOnStart = false;

        if (faceLayout != null){
            faceLayout.setSendClickListener(this);
            faceLayout.setImeListener(faceListener);
        }

        // The first screen of history is requested with pageSize as the count. loadData later
        // pages further back from the oldest shown message.
        List<EMMessage> ret = kefuClient.loadMessages("", pageSize);
		// The goods card is built locally and only appended to the list, never sent. Its cmdType
		// of sendGoods makes bind draw it as a card, and the card's button sends the real goods
		// message through replaceMessage.
		if (goodsInfo != null){

		    if (ret == null){
		        ret = new ArrayList<>();
            }
		    EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
            emMessage.setAttribute("cmdType", "sendGoods");
            emMessage.setAttribute("description", goodsInfo.description);
            emMessage.setAttribute("title", goodsInfo.title);
            emMessage.setAttribute("price", goodsInfo.price);
            emMessage.setAttribute("imgUrl", goodsInfo.imageUrl);
            emMessage.setAttribute("linkType", goodsInfo.type);
            emMessage.setAttribute("linkId", goodsInfo.linkId);
            ret.add(emMessage);
        }

        // With no history and no goods card, the list stays empty and nothing is scrolled.
        if (ret == null || ret.isEmpty()){
			return;
		}
		dataList.addAll(ret);
		listAdapter.notifyDataSetChanged();
		scrollTo(dataList.size());
    }

	@Override
	public void onClick(View v) {

		if (v == null){
			return;
		}
		int id = v.getId();
		// Empty input and a disconnected client are each rejected with a toast before a message is
		// created, so the field keeps its text in those cases.
		if (id == R.id.activity_chat_button_send){
                String input = MapNavigation.getText(inputEdit);
				if (StringUtils.isEmpty(input)){
                    ToastUtils.show("输入不能为空~");
					return;
				}
				if (kefuClient == null || !kefuClient.isConnected()){
                    ToastUtils.show("没有连接到服务器,请检查网络~");
					return;
				}
                EMMessage content = kefuClient.createTextMessage(input);
                addMessage(content);
                inputEdit.setText("");
		}else if (id == R.id.rl_take_photos || id == R.id.tv_take_photo){
                capturePhoto();
		}else if (id == R.id.rl_photo_album || id == R.id.tv_album_photo){
                pickPhoto();
		}
	}

    /**
     * Checks storage permission first and camera second, and requests at most one per call. After
     * making a request it returns false, so the user must tap again once the grant is given. It
     * returns true only when both permissions are already held.
     */
    private boolean checkPermissions(){

        PermissionUtils permissionChecker = new PermissionUtils(this);
        if (!permissionChecker.hasStoragePermission()) {
            permissionChecker.requestStoragePermission();
            return false;
        }
        if (!permissionChecker.hasCameraPermission()) {
            permissionChecker.requestCameraPermission();
            return false;
        }
        return true;
    }

    /**
     * Launches the camera into a new file in imageDir, shared through a FileProvider whose
     * authority is the package name plus .fileprovider. Request code 2 routes the result to the
     * camera branch of onActivityResult.
     */
    private void capturePhoto(){

        if (!checkPermissions()){
            return;
        }
        if (imageDir == null) {
            imageDir = FileUtils.getDirPath(context, "images");
        }

        try {
            // A fresh timestamp name keeps each capture from overwriting the previous file.
            capturePhotoName = "" + System.currentTimeMillis();
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(imageDir, capturePhotoName)));
            startActivityForResult(intentFromCapture, 2);
        }catch (Exception e){
            ToastUtils.show(R.string.image_capture_failed);
        }
    }

    /**
     * Opens the image picker with request code 1, which the gallery branch of onActivityResult
     * matches.
     */
    private void pickPhoto(){

        try {
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
            intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intentFromGallery, 1);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.show(R.string.image_pick_failed);
        }
    }

    /**
     * For request code 1 the result Intent carries the picked image's content Uri. Request code 2
     * returns no Uri, so the file the camera wrote is rebuilt from imageDir and capturePhotoName.
     * Cancelled results and unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null){
                        sendPicture(data.getData());
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    sendPicture(Uri.fromFile(new File(imageDir, capturePhotoName)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the dialog once and reuses it on later sends.
     */
    private void showSendingDialog() {

        if (sendingDialog == null) {
            sendingDialog = new LoadingDialog(context, "发送中...");
        }
        sendingDialog.show();
    }

    /**
     * When the screen leaves the foreground, marks every message read, undoes the flag set in
     * doResume and closes a sending dialog that is still open.
     */
    @Override
    protected void onPause(){
		super.onPause();

		if (kefuClient != null){
			kefuClient.markAllRead();
		}
		CallbackRegistry.debugMode = false;
		if (CallbackRegistry.connectionListener != null){
			CallbackRegistry.connectionListener.onConnectionChanged(false);
		}

		dismissSendingDialog();
	}

    private void dismissSendingDialog() {
        // Cancels only a dialog that exists and is showing, so every exit path of sendPicture can
        // call it.
        if (sendingDialog != null && sendingDialog.isShowing()) {
            sendingDialog.cancel();
            return;
        }
    }

	/**
	 * Resolves the Uri to a file path, decodes it, writes the decoded bitmap to the same path with
	 * .jpg appended, and builds an image message from that copy. For example, a source at x/p is
	 * copied to x/p.jpg. The sending dialog is shown only once the file is known to exist, and it
	 * is dismissed on every later exit.
	 */
	private void sendPicture(Uri uri) {

	    if (uri == null){
            ToastUtils.show("获取图片失败");
	        return;
        }

		String path = FileUtils.getPath(context, uri);
		File file = path == null ? null : new File(path);

		if (file != null && file.exists()) {
			showSendingDialog();
			Bitmap cut = MapNavigation.decodeBitmap(path);
			String path1 = path + ".jpg";
			FileUtils.saveBitmap(cut, path1);

			EMMessage emMessage = null;
			// The message is built only when the client is connected. If createImageMessage
			// throws, the dialog closes and the method returns without a toast.
			if (kefuClient != null && kefuClient.isConnected() && context != null){
				try {
					emMessage = kefuClient.createImageMessage(path1, false);
				}catch (Exception e){
					e.printStackTrace();
					dismissSendingDialog();
					return;
				}
			}else{
				ToastUtils.show("没有连接到服务器,请检查网络~");
				dismissSendingDialog();
				return;
			}
			// The decoded size is stored as message attributes so that showImageMessage can size
			// the row when the body reports zero. If decoding returned null, the screen size is
			// stored instead.
			emMessage.setAttribute("width", cut == null ? MapNavigation.getScreenWidth(context) : cut.getWidth());
			emMessage.setAttribute("height", cut == null ? MapNavigation.getScreenHeight(context) : cut.getHeight());

			// The bitmap is recycled only after its width and height have been read above.
			if (cut != null){
				cut.recycle();
			}
			// Only the camera's own file is deleted, and only after its .jpg copy was made. A
			// picked gallery image never matches this path and is kept.
			if (file.exists() && imageDir != null && file.equals(new File(imageDir, capturePhotoName))){
				file.delete();
			}

			addMessage(emMessage);
			dismissSendingDialog();
		}else{
            ToastUtils.show("获取图片失败");
        }
	}

	/**
	 * Marks messages read, then releases the client and any audio playback. Clearing faceListener
	 * stops the list's touch handler from using it afterwards.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();

		if (kefuClient != null){
			kefuClient.markAllRead();
			kefuClient.release();
		}
		MapNavigation.releaseAudio();
		faceListener = null;
	}

	/**
	 * Appends at the end of dataList, then notifies the adapter at size plus one, one past the new
	 * item's list index, and scrolls there. For a list of 3 messages, the new one lands at list
	 * index 3 and the adapter is notified and scrolled at 4.
	 */
	private void addMessage(EMMessage message){
		if (dataList == null || listAdapter == null){
			return;
		}
		int index = dataList.size();
		dataList.add(index, message);
		listAdapter.notifyInserted(++index);
		scrollTo(index);
	}

	/**
	 * Removes the original by equality, refreshes the whole list, then appends the replacement at
	 * the bottom, so the new message does not keep the old one's position.
	 */
	private void replaceMessage(EMMessage ori, EMMessage last){

        if (dataList == null || listAdapter == null){
            return;
        }
        dataList.remove(ori);
        listAdapter.notifyDataSetChanged();
        addMessage(last);
    }

    /**
     * Field initializers run at construction, so this count is set before initView uses it.
     */
    private int pageSize = 20;
    /**
     * Zero until computeScale runs. Each image helper skips resizing while either scale is zero.
     */
    private double widthScale = 0;
    private double heightScale = 0;

    /**
     * Forwards each received message to addMessage. Sent notifications are ignored, and outgoing
     * messages are already added when they are created.
     */
    private class KefuMessageListener implements KefuChat.KefuMessageCallback {

        @Override
        public void onMessageSent(EMMessage message) {
        }

        @Override
        public void onMessageReceived(EMMessage message) {
            addMessage(message);
        }
    }

	@Override
	public int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	public Class getModelClass() {
		return null;
	}

	/**
	 * Recordings with a length below 1 are dropped without a message, and a disconnected client
	 * gets a toast. Otherwise a voice message is created from the saved file and appended.
	 */
	private RecordButton.OnFinishedRecordListener recordListener = new RecordButton.OnFinishedRecordListener() {

        @Override
        public void onFinishedRecord(String audioPath, int timeLength) {

            if (timeLength < 1){
                return;
            }
            if (kefuClient == null || !kefuClient.isConnected()){
                ToastUtils.show("没有连接到服务器,请检查网络~");
                return;
            }
            EMMessage message = kefuClient.createVoiceMessage(audioPath, timeLength);
            addMessage(message);
        }
    };

	/**
	 * Pages backwards, using the id of the oldest shown message as the anchor and 30 as the count,
	 * and prepends the results in their returned order. An empty page shows a toast and turns
	 * pull-to-refresh off. When the list is empty nothing is requested. In every case the load is
	 * reported complete and true is returned.
	 */
	@Override
	public boolean loadData() {

		if (dataList != null && !dataList.isEmpty()){
			String msgId = dataList.get(0).getMsgId();
			List<EMMessage> messages = kefuClient.loadMessages(msgId, 30);
			int length = messages == null ? 0 : messages.size();
			if (length > 0){

				dataList.addAll(0, messages);
				if (listAdapter != null){
					listAdapter.notifyDataSetChanged();
				}
			}else{
				ToastUtils.show("没有更多聊天记录了");
				recyclerView.setCanRefresh(false);
			}
		}

		recyclerView.onLoadComplete(true, false, true);
		recyclerView.onLoadComplete(false, false, true);

		return true;
	}

	@Override
	public CommonAdapter<EMMessage> buildAdapter(Context context, List<EMMessage> list) {
		return new MessageAdapter(context, list);
	}

	/**
	 * Goods payload from the launch extras. It is null when none was passed, in which case there
	 * is no goods card and its send buttons get no listener.
	 */
	private GoodsInfo goodsInfo;
    private String userHeadUrl;
    private int goodsLinkType = 0;

	/**
	 * Renders each row from the item_chat layout. Each bind hides four containers and then shows
	 * at most one of them, filling it through five numbered slots. currentLayoutIds, lastShownTime
	 * and spanCache persist across bind calls, so results depend on the order in which rows are
	 * bound.
	 */
	public class MessageAdapter extends CommonAdapter<EMMessage>{

        public MessageAdapter(Context context, List<EMMessage> data) {
            super(data, context);

            // Slot keys mean the same in all three maps: 0 is the time header, 1 the image, 2 the
            // price line, 3 the text and 4 the clickable item container.
            sendLayoutIds.put(0, R.id.time);
            sendLayoutIds.put(1, R.id.img);
            sendLayoutIds.put(2, R.id.price);
            sendLayoutIds.put(3, R.id.msg);
            sendLayoutIds.put(4, R.id.item);

            receiveLayoutIds.put(0, R.id.time_receive);
            receiveLayoutIds.put(1, R.id.img_receive);
            receiveLayoutIds.put(2, R.id.price_receive);
            receiveLayoutIds.put(3, R.id.msg_receive);
            receiveLayoutIds.put(4, R.id.item_receive);

            goodsLayoutIds.put(0, R.id.time_goods);
            goodsLayoutIds.put(1, R.id.img_goods);
            goodsLayoutIds.put(2, R.id.price_goods);
            goodsLayoutIds.put(3, R.id.msg_goods);
            goodsLayoutIds.put(4, R.id.item_goods);
        }

        /**
         * Face spans keyed by message id. Entries are never evicted, so each id is parsed once for
         * the adapter's lifetime.
         */
        private HashMap<String, SpannableString> spanCache = new HashMap<>();

        /**
         * Time in seconds of the last header actually shown. showTimeHeader compares each new row
         * against it.
         */
        private long lastShownTime;

        private SparseIntArray sendLayoutIds = new SparseIntArray();
        private SparseIntArray receiveLayoutIds = new SparseIntArray();
        private SparseIntArray goodsLayoutIds = new SparseIntArray();

        /**
         * Starts empty and is replaced by one of the three maps in bind. For sendGoods cards with
         * link types 20 and 21 it is not reassigned, so it keeps the map left by the previous
         * bind.
         */
        private SparseIntArray currentLayoutIds = new SparseIntArray();

        @Override
        public CommonHolder createHolder(Context context, ViewGroup parent) {
            return CommonHolder.create(R.layout.item_chat, context, parent);
        }

        /**
         * All four containers are hidden first because holders are reused between rows. A
         * sendGoods command picks its card by link type before any sender check. Otherwise, a
         * sender equal to peerId gets the sent layout with the user's avatar, and any other sender
         * gets the received one. Content is then dispatched on cmdType first and message type
         * second.
         */
        @Override
        public void bind(CommonHolder holder, EMMessage data) {

            if (!isValid(holder, data)){
                return;
            }
            holder.setVisible(R.id.send, false);
            holder.setVisible(R.id.receive, false);

            holder.setVisible(R.id.sendInfo, false);
            holder.setVisible(R.id.sendInfo_order, false);

            int linkType = data.getIntAttribute("linkType", 0);
            String cmdType = data.getStringAttribute("cmdType", null);

            if ("sendGoods".equals(cmdType)){

                switch (linkType){

                    case 3:
                    case 4:
                        holder.setVisible(R.id.sendInfo, true);
                        currentLayoutIds = goodsLayoutIds;
                        break;
                    case 20:
                    case 21:
                        holder.setVisible(R.id.sendInfo_order, true);
                        break;
                    default:
                        break;
                }

            }else if (peerId != null && peerId.equals(data.getFrom())){

                holder.setVisible(R.id.send, true);
                CircleImageView headView = (CircleImageView) holder.getView(R.id.userHead);
                if (headView != null){
                    ImageLoader.load(headView, userHeadUrl, 90, 90);
                }
                currentLayoutIds = sendLayoutIds;
            }else{
                holder.setVisible(R.id.receive, true);
                currentLayoutIds = receiveLayoutIds;
            }
            EMMessage.Type type = data.getType();

            // Only adapter position 1 forces the time header. The flag is written into the
            // message's attributes and read straight back.
            if (holder.getPosition() == 1){
                data.setAttribute("showTime", true);
            }else{
                data.setAttribute("showTime", false);
            }
            showTimeHeader(
                    holder, data.getMsgTime() / 1000, data.getBooleanAttribute("showTime", false), linkType);

            if ("goods".equals(cmdType)){

                showGoodsMessage(holder, data);
            }else if ("sendGoods".equals(cmdType)){

                showSendGoods(holder, data);
            }else if (type == EMMessage.Type.TXT){

                showTextMessage(holder, (EMTextMessageBody) data.getBody(), data.getMsgId());
            }else if (type == EMMessage.Type.IMAGE){

                showImageMessage(holder, data);
            }else if (type == EMMessage.Type.VOICE){

                showVoiceMessage(holder, (EMVoiceMessageBody) data.getBody());
            }
        }

        /**
         * Looks up the time view through slot 0 and shows a formatted date when forced, or when
         * more than 86400 seconds have passed since lastShownTime. For example, with lastShownTime
         * at 100000, a row at 150000 stays hidden, while one at 190000 is shown and becomes the
         * new reference. Returns true only when the header was shown.
         */
        private boolean showTimeHeader(CommonHolder holder, long time, boolean isLast, int linkType){

            View view = null;
            if (linkType == 0){
                view = holder.getView(currentLayoutIds.get(0));
            }else{
                switch (linkType){

                    case 20:
                    case 21:
                    // The fallback view is used only while currentLayoutIds is still the empty map
                    // from construction. A SparseIntArray answers a missing key with 0.
                    if (currentLayoutIds.size() > 0){
                        view = holder.getView(currentLayoutIds.get(0));
                    }else{
                        view = holder.getView(R.id.odd_time_goods);
                    }
                    break;
                    case 3:
                    case 4:
                        view = holder.getView(currentLayoutIds.get(0));
                        break;
                    default:
                        break;
                }
            }

            if (view == null){
                return false;
            }
            // the time is shown when forced or when more than a day has passed since the last shown one
            boolean hasTime = true;
            if (!isLast && time - lastShownTime <= 24 * 60 * 60){
                hasTime = false;
            }
            // Hidden first so that a reused view does not keep a date from an earlier row.
            view.setVisibility(View.GONE);

            if (hasTime && view instanceof TextView){
                ((TextView) view).setText(
                        DateUtils.formatTimestamp(time + "", "yyyy年MM月dd日 HH:mm"));
                view.setVisibility(View.VISIBLE);
                lastShownTime = time;
                return true;
            }
            return false;
        }

        /**
         * Fills the card with showGoodsLink, then wires its send button, whose view id depends on
         * the link type. A tap swaps this local placeholder for a goods message built from the
         * activity's goodsInfo field, not from this message's attributes. With goodsInfo null, no
         * listener is set.
         */
        private void showSendGoods(CommonHolder holder, final EMMessage message){

            int linkType = message.getIntAttribute("linkType", 0);
            showGoodsLink(holder, message);

            switch (linkType){

                case 20:
                case 21:
                    if (goodsInfo == null){
                        return;
                    }
                    holder.setOnClickListener(R.id.sendExtraInfo_odd, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (kefuClient == null || !kefuClient.isConnected()){
                                ToastUtils.show("没有连接到服务器,请检查网络~");
                                return;
                            }
                            replaceMessage(message, kefuClient.createGoodsMessage(goodsInfo));
                        }
                    });
                    break;
                case 3:
                case 4:
                    if (goodsInfo == null){
                        return;
                    }
                    holder.setOnClickListener(R.id.sendExtraInfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (kefuClient == null || !kefuClient.isConnected()){
                                ToastUtils.show("没有连接到服务器,请检查网络~");
                                return;
                            }
                            replaceMessage(message, kefuClient.createGoodsMessage(goodsInfo));
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        /**
         * Link types 3 and 4 fill the slot views of currentLayoutIds with price, title and an
         * optional image scaled from a 140-unit design size. Types 20 and 21 fill fixed order
         * views and differ only in the label placed before linkId. Type 0 and other values leave
         * the views untouched.
         */
        private void showGoodsLink(CommonHolder holder, EMMessage data){

            if (!isValid(holder, data)) return;
            int linkType = data.getIntAttribute("linkType", 0);

            if (linkType == 0){
                return;
            }
            switch (linkType){

                case 3:
                case 4:{
                    ((TextView) holder.getView(currentLayoutIds.get(3))).setMaxLines(2);
                    holder.setVisible(currentLayoutIds.get(1), true);
                    holder.setVisible(currentLayoutIds.get(2), true);
                    holder.setVisible(currentLayoutIds.get(3), true);

                    holder.setText(currentLayoutIds.get(2), "￥ " + data.getStringAttribute("price", ""));
                    holder.setText(currentLayoutIds.get(3), data.getStringAttribute("title", ""));
                    String url = data.getStringAttribute("imgUrl", null);
                    if (UserUtils.isUrl(url)){
                        ImageView imageView = (ImageView) holder.getView(currentLayoutIds.get(1));
                        imageView.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt100x100);
                        if (widthScale != 0 && heightScale != 0){
                            // With a widthScale of 1.44, for example a 1080 screen over a 750
                            // design width, the image is 201 pixels wide, because the cast
                            // truncates 201.6.
                            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (140 * widthScale), (int) (140 * heightScale)));
                        }
                        ImageLoader.load(imageView, url);
                    }

                    break;
                }
                case 20:{

                    holder.setText(R.id.item_order_status, data.getStringAttribute("price", ""));
                    holder.setText(R.id.item_order_number, "订单编号： " + data.getStringAttribute("linkId", ""));
                    showOrderInfo(holder, data);
                    break;
                }
                case 21:{

                    holder.setText(R.id.item_order_status, data.getStringAttribute("price", ""));
                    holder.setText(R.id.item_order_number, "服务单号： " + data.getStringAttribute("linkId", ""));
                    showOrderInfo(holder, data);
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Shows the order container and fills its title and image. The image uses the same
         * 140-unit scaling as showGoodsLink.
         */
        private void showOrderInfo(CommonHolder holder, EMMessage data){

            holder.setVisible(R.id.item_goods, true);
            holder.setVisible(R.id.item_order_info, true);

            holder.setVisible(R.id.item_order_info, true);
            holder.setText(R.id.item_order_msg, data.getStringAttribute("title", ""));
            String url = data.getStringAttribute("imgUrl", null);
            if (UserUtils.isUrl(url)){
                ImageView imageView = (ImageView) holder.getView(R.id.item_order_pic);
                imageView.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt100x100);
                if (widthScale != 0 && heightScale != 0){
                    imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (140 * widthScale), (int) (140 * heightScale)));
                }
                ImageLoader.load(imageView, url);
            }
        }

        /**
         * Renders a goods message from its attributes. Link type 0 leaves the row blank. The other
         * types show the image, price and title slots, and types 20 and 21 add a label before the
         * price and a different text color. A tap on slot 4 posts a GoodsLinkEvent carrying the
         * link fields to the default EventBus.
         */
        private void showGoodsMessage(CommonHolder holder, final EMMessage message){

            if (!isValid(holder, message)) return;
            int linkType = message.getIntAttribute("linkType", 0);

            if (linkType == 0){
                return;
            }
            String url = message.getStringAttribute("imgUrl", null);

            ((TextView) holder.getView(currentLayoutIds.get(3))).setMaxLines(2);
            holder.setVisible(currentLayoutIds.get(1), true);
            holder.setVisible(currentLayoutIds.get(2), true);
            holder.setVisible(currentLayoutIds.get(3), true);

            switch (linkType){

                case 20:
                    holder.setText(currentLayoutIds.get(2), "订单 · " + message.getStringAttribute("price", ""));
                    ((TextView)holder.getView(currentLayoutIds.get(2))).setTextColor(getResources().getColor(R.color.odd_content));
                    holder.setText(currentLayoutIds.get(3), message.getStringAttribute("title", ""));
                    break;
                case 21:
                    holder.setText(currentLayoutIds.get(2), "服务单 · " + message.getStringAttribute("price", ""));
                    ((TextView)holder.getView(currentLayoutIds.get(2))).setTextColor(getResources().getColor(R.color.odd_content));
                    holder.setText(currentLayoutIds.get(3), message.getStringAttribute("title", ""));
                    break;
                case 3:
                case 4:
                    holder.setText(currentLayoutIds.get(2), "￥ " + message.getStringAttribute("price", ""));
                    holder.setText(currentLayoutIds.get(3), message.getStringAttribute("title", ""));
                    break;
                default:
                    break;
            }

            if (UserUtils.isUrl(url)){

                ImageView imageView = (ImageView) holder.getView(currentLayoutIds.get(1));
                imageView.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt100x100);
                if (widthScale != 0 && heightScale != 0){
                    // Here the design size is 102 units, so a heightScale of 2 gives a
                    // 204-pixel-high image.
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams((int) (102 * widthScale), (int) (102 * heightScale)));
                }
                ImageLoader.load(imageView, url);
            }

            holder.setOnClickListener(currentLayoutIds.get(4), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    GoodsLinkEvent event = new GoodsLinkEvent();
                    event.linkId = message.getStringAttribute("linkId", null);
                    event.linkType = message.getIntAttribute("linkType", 0);
                    event.url = message.getStringAttribute("url", null);
                    event.description = message.getStringAttribute("description", null);

                    de.greenrobot.event.EventBus.getDefault().post(event);
                }
            });
        }

        /**
         * Builds the emoji-rendered text at most once per message id. A later call with the same
         * id returns the cached span even if the body differs.
         */
        private SpannableString getFaceSpannable(String id, String body){

            SpannableString ret = spanCache.get(id);
            if (ret == null){

                ret = FaceSpanBuilder.getInstance().buildSpannable(getContext(), body);
                spanCache.put(id, ret);
            }
            return ret;
        }

        /**
         * Hides the image and price slots and shows the text in slot 3 with a large line limit.
         * This replaces the two-line limit that the goods helpers may have left on a reused view.
         */
        private void showTextMessage(CommonHolder holder, EMTextMessageBody body, String msgId){

            if (!isValid(holder, body)){
                return;
            }

            holder.setVisible(currentLayoutIds.get(1), false);
            holder.setVisible(currentLayoutIds.get(2), false);
            holder.setVisible(currentLayoutIds.get(3), true);
            holder.setText(currentLayoutIds.get(3), getFaceSpannable(msgId, body.getMessage()));

            ((TextView) holder.getView(currentLayoutIds.get(3))).setMaxLines(1000);
            holder.setOnLongClickListener(currentLayoutIds.get(3), new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (v instanceof TextView){

                        String txt = ((TextView)v).getText().toString();
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE);
                        clipboard.setText(txt);

                        ToastUtils.show("消息已复制");
                    }
                    // Returning false leaves the long press unconsumed after the text is copied.
                    return false;
                }
            });
        }

        /**
         * Sizes the image from the body, falling back to the width and height attributes that
         * sendPicture stores. It prefers the local file when it exists, and otherwise uses the
         * thumbnail URL. The layout params are reset to wrap content because goods rows may have
         * given this reused view a fixed size.
         */
        private void showImageMessage(CommonHolder holder, EMMessage message){

            EMImageMessageBody body = message == null ? null : (EMImageMessageBody) message.getBody();
            if (!isValid(holder, body)){
                return;
            }

            holder.setVisible(currentLayoutIds.get(1), true);
            holder.setVisible(currentLayoutIds.get(2), false);
            holder.setVisible(currentLayoutIds.get(3), false);

            ImageView imageView = (ImageView) holder.getView(currentLayoutIds.get(1));
            if (imageView == null){
                return;
            }
            imageView.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt100x100);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            String url = body.getLocalUrl();
            File file = StringUtils.isEmpty(url) ? null : new File(url);

            int width = body.getWidth();
            int height = body.getHeight();

            // If an attribute lookup throws, that dimension and any not yet read keep the value
            // taken from the body.
            try{
                width = width == 0 ? message.getIntAttribute("width") : width;
                height = height == 0 ? message.getIntAttribute("height") : height;
            }catch (Exception e){
                e.printStackTrace();
            }

            url = file == null || !file.exists() ? body.getThumbnailUrl() : url;
            ImageLoader.loadFit(imageView, url, width, height);

            final String url1 = url;

            // A tap opens a one-page viewer on the same URL that was loaded into the row.
            holder.setOnClickListener(currentLayoutIds.get(4), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String[] urls = new String[]{url1};
                    new ImageMatrixDialog(getContext()).setImageUrls(urls).setCurrentPage(0).show();
                }
            });
        }

        /**
         * Shows the duration followed by a play icon. The text is the length plus "''  icon", and
         * an ImageSpan of the 28 by 32 bitmap covers its last four characters. For a 5-second
         * clip, the text "5''  icon" has 9 characters and the span runs from 5 to 9.
         */
        private void showVoiceMessage(CommonHolder holder, final EMVoiceMessageBody body){

            if (!isValid(holder, body)){
                return;
            }
            String msg = body.getLength() + "''  icon";
            int fakeLength = msg.length();

            Bitmap bm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.chat_voice_play);
            bm = Bitmap.createScaledBitmap(bm, 28, 32, true);
            ImageSpan span = new ImageSpan(getContext(), bm);
            SpannableString ss = new SpannableString(msg);
            // the trailing "icon" text is replaced by the play image
            ss.setSpan(span, fakeLength > 4 ? (fakeLength - 4) : 0, fakeLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.setVisible(currentLayoutIds.get(1), false);
            holder.setVisible(currentLayoutIds.get(2), false);
            holder.setVisible(currentLayoutIds.get(3), true);
            holder.setText(currentLayoutIds.get(3), ss);

            ((TextView) holder.getView(currentLayoutIds.get(3))).setMaxLines(1000);

            // Only clips with a positive length get a click handler, which plays the local file.
            if (body.getLength() > 0){
                holder.setOnClickListener(currentLayoutIds.get(4), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MapNavigation.playAudio(body.getLocalUrl(), null);
                    }
                });
            }
        }

        /**
         * True when both the holder and the object are non-null. The object's contents are not
         * checked.
         */
        private boolean isValid(CommonHolder holder, Object object){
            return holder != null && object != null;
        }
    };

    /**
     * Turns the design width and height from the application's meta-data into screen-to-design
     * ratios, which are used to scale goods images. For example, a 1080 by 1920 screen with a 750
     * by 1334 design gives about 1.44 for both.
     */
    private void computeScale(){

        int sourceWidth = StringUtils.toInt(MapNavigation.getMetaData(IApplication.getInstance(), "design_width"));
        int sourceHeight = StringUtils.toInt(MapNavigation.getMetaData(IApplication.getInstance(), "design_height"));
        int width = MapNavigation.getScreenWidth(IApplication.getInstance());
        int height = MapNavigation.getScreenHeight(IApplication.getInstance());
        widthScale = (double) width / (double) sourceWidth;
        heightScale = (double) height / (double) sourceHeight;
    }
}
