/*
 * Runs a one-to-one chat screen. It reads the peer id and an optional goods card from the
 * launching intent, opens a C2C conversation, and lets a ChatPresenter fill the list through the
 * ChatView callbacks. History batches are put at the front of the inherited dataList and newly
 * arrived messages at its end. The inner ChatAdapter shows each entry by first choosing one of
 * three view-id tables (sent, received, goods card) and then binding by the type of the message's
 * first element. Text, photos from the camera or album, and recorded voice are wrapped in
 * ChatMessage subclasses and handed to the presenter to send. initView relies on peerId and
 * context, which initData sets.
 */
package com.example.tengxunim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.interfacemodel.callback.CallbackRegistry;
import com.example.interfacemodel.callback.KefuStateListener;
import com.example.tengxunim.manager.LoginManager;
import com.example.tengxunim.presenter.ChatPresenter;
import com.example.tengxunim.view.ChatView;
import com.example.tengxunim.media.ChatMediaUtils;
import com.example.tengxunim.media.TempFileCreator;
import com.example.tengxunim.media.ThumbnailDecoder;
import com.example.tengxunim.message.ChatMessage;
import com.example.tengxunim.message.CustomMessage;
import com.example.tengxunim.message.ImageMessage;
import com.example.tengxunim.message.MessageFactory;
import com.example.tengxunim.message.TextMessage;
import com.example.tengxunim.message.VoiceMessage;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import top.talrator.ui.CircleImageView;
import com.talrelin.fastandroiddev.ui.RecordButton;
import com.dallera.huanxin.R;
import com.dallera.huanxin.dialog.ImageMatrixDialog;
import com.dallera.huanxin.faceLib.ui.FaceRelativeLayout;
import com.dallera.huanxin.faceLib.util.FaceSpanBuilder;
import com.dallera.huanxin.kefu.GoodsInfo;
import com.dallera.huanxin.kefu.GoodsLinkEvent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * dataList, listAdapter, recyclerView and pageNo come from the base list activity. The activity is
 * also the click handler for the face layout's send button and the view the presenter reports to.
 */
public class ChatActivity extends BaseListActivity<ChatMessage> implements View.OnClickListener, ChatView {

	/**
	 * Joins the cache directory and an image uuid in ChatAdapter.getFilePath.
	 */
	private static String PATH_SEPARATOR = "/";

	/**
	 * Set from the optional "type" extra in initData and stays 0 when that extra is absent.
	 */
	private int messageType;

	/**
	 * Makes addExtraGoodsMessage run only after the first history batch, so the goods card lands
	 * after the messages loaded then.
	 */
	private boolean firstLoad = true;

	/**
	 * Makes scrollToInitialPosition jump to the end only once, on the first batch that leaves
	 * dataList non-empty.
	 */
	private boolean needInitialScroll = true;

	private String peerId;

	private String peerName;

	/**
	 * Goods data passed in by the caller. Its type picks the card kind in addExtraGoodsMessage,
	 * and bindGoodsMessage reads its imageUrl for every local card.
	 */
	private GoodsInfo sendExtraInfo;

	/**
	 * A copy of sendExtraInfo.type. Values 3 and 4 give a goods card, 20 an order card and 21 a
	 * notice card. Any other value adds no card.
	 */
	private int extraKind;
	private EditText editText;

	private Context context;

	/**
	 * Read only when extraKind is 20 or 21, and passed into the order or notice CustomMessage.
	 */
	private String stateOrder;
	/**
	 * Avatar URL for the user's own sent rows. The two friend fields stay null until
	 * loadUserProfiles succeeds, and received rows load no avatar while friendFaceUrl is null.
	 */
	private String userHeadUrl;
	private String friendNickname;
	private String friendFaceUrl;

	/**
	 * Resolved lazily by takePhoto. onActivityResult reuses it for request 2 to rebuild the path
	 * of the captured picture.
	 */
	private String imageDir;

	/**
	 * The external cache when storage is mounted, otherwise the app's files directory.
	 * bindVoiceMessage creates its temp audio files here.
	 */
	private File cacheDir;

	private ChatPresenter messagePresenter;
	private TIMConversation conversation;

	/**
	 * Screen width divided by the design width from meta-data. Example: a 1080 px screen with a
	 * design width of 720 gives 1.5, so a 140-unit card image becomes 210 px wide. A value of 0
	 * leaves card images at their default size.
	 */
	private double widthScale = 0D;

	private double heightScale = 0D;

	/**
	 * takePhoto replaces this with the current time in milliseconds, so each capture writes a new
	 * file. The camera result handler reads it back to find that file.
	 */
	private String pictureFileName = "send_picture.jpg";

	/**
	 * Updated only when scrolling comes to rest.
	 */
	private int lastVisiblePosition = 0;

	/**
	 * Always returns true. When pageNo > 1 it only ends the list's refresh and load-more (onLoadComplete). Otherwise it asks for
	 * messages older than the first entry of dataList, and when there is nothing to anchor on it shows
	 * a toast and detaches the pull listener.
	 */
	@Override
	public boolean loadData() {

		if(pageNo > 1){

			recyclerView.onLoadComplete(true, false, true);
			recyclerView.onLoadComplete(false, false, true);
			return true;

		}else if(this.dataList != null && this.dataList.size() > 0 && this.messagePresenter != null){

			// The oldest loaded message is the anchor. Older messages come back in
			// onMoreMessagesLoaded, which puts them in front of it.
			messagePresenter.loadMoreMessages(this.dataList.get(0).getMessage());
			return true;
		}
		ToastUtils.show("没有啦");

		if(this.recyclerView != null)
			this.recyclerView.setCanRefresh(false);

		return true;
	}

	@Override
	public com.talrelin.fastandroiddev.irecyclerview.CommonAdapter<ChatMessage> buildAdapter(Context context, List<ChatMessage> list) {
		// The adapter shares the inherited list. Its bind methods read activity fields such as
		// friendFaceUrl, sendExtraInfo and the two scales.
		return new ChatAdapter(list, context);
	}

	@Override
	public boolean initData() {

		context = this;

		if(this.context != null){
			// Chooses the app's files directory when external storage is not mounted; voice
			// downloads are written under the chosen directory.
			this.cacheDir = !ChatMediaUtils.isExternalStorageMounted() ? this.context.getFilesDir() : context.getExternalCacheDir();
		}

		Bundle bundle = getIntent().getExtras();

		// "identify" carries the peer id used for the conversation, the presenter and the profile
		// lookup.
		peerId = bundle.getString("identify");
		peerName = bundle.getString("name");
		userHeadUrl = bundle.getString("userHeadUrl");  //自己的头像

		// With no peer id the conversation stays null, and every send path then shows the
		// no-connection toast.
		if (peerId != null) {

			conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
		}

		if(bundle.containsKey("sendExtraInfo")){
			sendExtraInfo = bundle.getParcelable("sendExtraInfo");
			extraKind = sendExtraInfo.type;
			// An order state is read only for the order (20) and notice (21) kinds.
			if((extraKind == 20 || extraKind == 21) && bundle.containsKey("stateOrder")){
				stateOrder = bundle.getString("stateOrder");
			}
		}
		if(bundle.containsKey("type")){
			messageType = bundle.getInt("type");
		}

		bundle.clear();
		// Computed here so the scales are set before any goods or custom card is bound.
		computeScreenScale();
		return super.initData();
	}

	/**
	 * 初始化界面
	 */
	@Override
	public void initView() {

		super.initView();

		TextView label = (TextView)this.findViewById(R.id.label);
		label.setText("");
		label.setTextColor(Color.WHITE);

		// Registers a listener that ignores every state change.
		CallbackRegistry.setKefuListener(new KefuStateListener() {
			@Override
			public void onKefuStateChanged(boolean status) {}
		});

		// applyProfiles reads only the first returned profile, so only the peer at the head of
		// this list matters.
		userIds.add(peerId);
		userIds.add(peerId);

		/*录音相关*/
		String audioDir = com.talrelin.fastandroiddev3.base.utils.FileUtils.getDirPath(this.context, "audio") + "/audio/";
		// Creates the audio directory if it is missing. The record button saves into it and
		// reports each finished clip to recordListener.
		File file = new File(audioDir);
		if(!file.exists()) file.mkdirs();
		RecordButton recordButton = (RecordButton) findViewById(R.id.record_button);
		recordButton.setSavePath(audioDir);
		recordButton.setOnFinishedRecordListener(this.recordListener);
		recordButton.activity = this;
		this.editText = (EditText) findViewById(R.id.edit);
		//初始化Presenter，处理相关消息
		messagePresenter = new ChatPresenter(this, peerId, TIMConversationType.C2C);
		recyclerView.setBackgroundColor(Color.parseColor("#EEEEEE"));

		// The list starts with refresh, has-more and load-more all switched off. loadData switches
		// refresh off again when it has no anchor message.
		this.recyclerView.setHasMore(false);
		this.recyclerView.setCanRefresh(false);
		this.recyclerView.setLoadMoreEnabled(false);

		// Tracks the last visible row, read back only after a scroll settles.
		recyclerView.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
				if(newState == RecyclerView.SCROLL_STATE_IDLE){

					lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
				}
			}
		});

		final FaceRelativeLayout faceLayout = (FaceRelativeLayout)this.findViewById(R.id.faceView);

		// Any touch on the list hides the keyboard and the face panel. Returning false leaves the
		// event to the list, so scrolling still works.
		recyclerView.recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				if(faceCallback != null){

					faceCallback.onInputModeChanged();
				}

				if(faceLayout != null)
					faceLayout.hideFacePanel();

				return false;
			}
		});

		refreshEnabled = false;
		loadOnStart = false;

		if(faceLayout != null){

			// Send clicks from the face layout reach onClick, where the send button id is handled.
			faceLayout.setSendClickListener(this);
			faceLayout.setImeListener(this.faceCallback);
		}

		// Started last because its callbacks write into dataList and scroll the list, which must
		// already be set up.
		messagePresenter.start();
		loadUserProfiles(userIds);
	}

	@Override
	public void doResume() {
		// Base resume logic runs first, then the global flag is raised and the listener is told
		// false.
		super.doResume();

		// kefuEnabled is true only between doResume() and onPause(). Both places notify
		// connectionListener with false.
		CallbackRegistry.kefuEnabled = true;

		if(CallbackRegistry.connectionListener != null){

			CallbackRegistry.connectionListener.onConnectionChanged(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		CallbackRegistry.kefuEnabled = false;
		if(CallbackRegistry.connectionListener != null){

			CallbackRegistry.connectionListener.onConnectionChanged(false);
		}

		// Marks the conversation read whenever the screen leaves the foreground, not only when it
		// closes.
		messagePresenter.markAsRead();


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is stopped after the base teardown and receives no further callbacks
		// through this view.
		messagePresenter.stop();
	}



	@Override
	public void onClick(View v) {

		// The send button checks for non-empty input before connection state, so empty text gets
		// its own toast even when offline. Each photo action answers to two view ids.
		if(v == null){
			return;
		}
		int id  = v.getId();
		switch (id){
			case R.id.activity_chat_button_send:
				if(StringUtils.isEmpty(com.talrelin.fastandroiddev3.base.utils.MapNavigation.getText(this.editText))){
					ToastUtils.show("输入不能为空~");
					break;
				}
				if(this.conversation != null  && LoginManager.loggedIn){
					sendTextMessage();
				}else{
					ToastUtils.show("没有连接到服务器,请检查网络~");
				}
				break;
			case R.id.rl_take_photos:
			case R.id.tv_take_photo:
				takePhoto();
				break;
			case R.id.rl_photo_album:
			case R.id.tv_album_photo:
				pickAlbumPhoto();
				break;
			default:
				break;
		}
	}

	//获取资源文件
	@Override
	public int getLayoutId(){
		return R.layout.activity_chat;
	}

	public void sendTextMessage(){

		// The input is cleared as soon as the message is handed to the presenter, before the send
		// result is known.
		String text = com.talrelin.fastandroiddev3.base.utils.MapNavigation.getText(editText);
		ChatMessage message = new TextMessage(text);
		messagePresenter.sendMessage(message.getMessage());
		editText.setText("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 1 comes from pickAlbumPhoto and carries the picked image's URI in data. Request
		// 2 comes from takePhoto; its file is rebuilt from imageDir and pictureFileName instead of
		// being read from data.
		switch (requestCode) {
			case 1:

				boolean cancel = resultCode != Activity.RESULT_OK || data == null;
				if (cancel) break;
				sendImageFromUri(data.getData());
				break;

			case 2:

					cancel = resultCode != Activity.RESULT_OK;
					if (cancel) break;

					Uri uri = Uri.fromFile(new File(imageDir, pictureFileName));
					sendImageFromUri(uri);
					break;
				default:
					break;
		}
	}

	@Override
	public void onNewMessage(TIMMessage msg) {
		/*新消息到来*/
		if(dataList == null || listAdapter == null){
			return;
		}

		// A null message only redraws the list.
		if (msg == null) {
			listAdapter.notifyDataSetChanged();
			return;
		}
		ChatMessage message = MessageFactory.create(msg);
		if (message == null) {
			return;
		}
		if(dataList.size() == 0){
			// markExpired gets the current last message, or null for an empty list, before the new
			// message is appended after it.
			message.markExpired(null);
		}else{
			message.markExpired(dataList.get(dataList.size() - 1).getMessage());
		}
		appendMessage(message);
	}

	@Override
	public void onMessagesLoaded(List<TIMMessage> msgs) {

		if(dataList == null) return;

		if(msgs == null){
			return;
		}
		// Each message is inserted at index 0, so dataList starts with msgs in reverse. For example,
		// [m0, m1, m2] gives dataList = [m2, m1, m0, ...], and m0 is marked against m1.
		int l = msgs.size();
		for(int i = 0; i < l; ++i){
			ChatMessage message = MessageFactory.create(msgs.get(i));
			if(message == null){
				continue;
			}
			// Skipped entries still take up their index. A message is therefore marked against
			// msgs[i+1] even when that neighbour was itself skipped.
			if(msgs.get(i).status() == TIMMessageStatus.HasDeleted){
				continue;
			}

			// The last message of the batch has no later neighbour in msgs and is not marked.
			if(i != msgs.size() - 1){
				message.markExpired(msgs.get(i+1));
				dataList.add(0, message);
			}else{
				dataList.add(0, message);
			}
		}
		// The local goods card goes to the end of dataList once. It is drawn by the notify inside
		// scrollToInitialPosition.
		if(this.firstLoad){
			addExtraGoodsMessage();
			firstLoad = false;
		}
		scrollToInitialPosition();
	}

	private void takePhoto(){

		// When a permission is missing it is requested and no photo is taken, so the user has to
		// tap again after granting it.
		if(!checkPermissions()) return;

		if(imageDir == null) {
			imageDir = com.talrelin.fastandroiddev3.base.utils.FileUtils.getDirPath(this.context, "images");
		}
		try{
			// The name has no extension. sendImageFromUri later saves a ".jpg" copy beside it.
			pictureFileName = "" + System.currentTimeMillis();

			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The FileProvider URI lets the camera app write into the app's image directory. The
			// authority is the package name plus ".fileprovider".
			camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", new File(imageDir, pictureFileName)));
			startActivityForResult(camera, 2);

		}catch (Exception e){
			// Failures such as FileProvider rejecting a path outside its configured roots end in a
			// toast, not a crash.
			ToastUtils.show(R.string.image_capture_failed);
		}
	}

	private void pickAlbumPhoto(){
		try {
			Intent picture = new Intent(Intent.ACTION_PICK, null);
			picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			// Request code 1 routes the picked image to the album branch of onActivityResult.
			startActivityForResult(picture, 1);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(R.string.image_pick_failed);
		}
	}

	private boolean checkPermissions(){

		com.talrelin.fastandroiddev3.base.utils.PermissionUtils permissions = new com.talrelin.fastandroiddev3.base.utils.PermissionUtils(this);

		// Storage is checked before the camera, and at most one permission is requested per call.
		if(!permissions.hasStoragePermission()){
			permissions.requestStoragePermission();
			return false;
		}

		if(!permissions.hasCameraPermission()){
			permissions.requestCameraPermission();
			return false;
		}
		return true;
	}

	private void loadUserProfiles(List<String> identifiers){

		// On error nothing changes, so the title keeps the empty text set in initView.
		TIMFriendshipManager.getInstance().getUsersProfile(identifiers, new TIMValueCallBack(){

			@Override
			public void onSuccess(Object a) {
				applyProfiles((List<TIMUserProfile>)a);
			}

			@Override
			public void onError(int i, String a) {}

			// Shows the peer's nickname in the title, then redraws the list so received rows can
			// load the new avatar URL.
			public void applyProfiles(List<TIMUserProfile> frs){
				friendNickname = frs.get(0).getNickName();
				TextView label = (TextView)findViewById(R.id.label);
				label.setText(friendNickname);

				friendFaceUrl = frs.get(0).getFaceUrl();
				if(listAdapter != null) listAdapter.notifyDataSetChanged();
			}
		});
	}

	private void addExtraGoodsMessage(){

		if(sendExtraInfo == null) return;
		CustomMessage extraMessage = null;
		// Kinds 3 and 4 build the same goods card. Every card gets desc "sendGoods", which bind
		// uses to route it to bindGoodsMessage. The adapter is not notified here; the caller
		// redraws the list.
		switch (extraKind){

			case 3:

				extraMessage = new CustomMessage(sendExtraInfo.imageUrl, sendExtraInfo.title, sendExtraInfo.linkId, sendExtraInfo.price, sendExtraInfo.orderNumber, sendExtraInfo.detailType, sendExtraInfo.type
						, "sendGoods", CustomMessage.TYPE_GOODS);
				dataList.add(extraMessage);

				break;

			case 4:

				extraMessage = new CustomMessage(sendExtraInfo.imageUrl, sendExtraInfo.title, sendExtraInfo.linkId, sendExtraInfo.price, sendExtraInfo.orderNumber, sendExtraInfo.detailType, sendExtraInfo.type
						, "sendGoods", CustomMessage.TYPE_GOODS);
				dataList.add(extraMessage);

				break;

			case 20:

				extraMessage = new CustomMessage(sendExtraInfo.imageUrl, sendExtraInfo.title, sendExtraInfo.linkId, sendExtraInfo.price, sendExtraInfo.orderNumber, sendExtraInfo.detailType, sendExtraInfo.type
						, "sendGoods", this.stateOrder, CustomMessage.TYPE_ORDER);

				dataList.add(extraMessage);
				break;
			case 21:

				extraMessage = new CustomMessage(sendExtraInfo.imageUrl, sendExtraInfo.title, sendExtraInfo.linkId, sendExtraInfo.price, sendExtraInfo.orderNumber, sendExtraInfo.detailType, sendExtraInfo.type
						, "sendGoods", this.stateOrder, CustomMessage.TYPE_NOTICE);

				dataList.add(extraMessage);
				break;
			default:

				break;
		}
	}
	/**
	 * 加载更多
	 */
	@Override
	public void onMoreMessagesLoaded(List<TIMMessage> msgs) {

		if(dataList == null) return;

		if(msgs == null){
			return;
		}
		// Builds entries the same way as onMessagesLoaded, but redraws and ends both loading
		// states without scrolling, and adds no goods card.
		int l = msgs.size();
		for(int i = 0; i < l; ++i){
			ChatMessage message = MessageFactory.create(msgs.get(i));
			if(message == null){
				continue;
			}
			if(msgs.get(i).status() == TIMMessageStatus.HasDeleted){
				continue;
			}

			if(i != msgs.size() - 1){
				message.markExpired(msgs.get(i+1));
				dataList.add(0, message);
			}else{
				dataList.add(0, message);
			}
		}
		if(this.listAdapter != null)
			this.listAdapter.notifyDataSetChanged();
		recyclerView.onLoadComplete(true, false, true);
		recyclerView.onLoadComplete(false, false, true);
	}

	@Override
	public void onSendFailed(int code, String desc, TIMMessage timMessage) {}

	@Override
	public void showDraft(TIMMessageDraft draft) { }

	private void appendMessage(ChatMessage msg){

		if(dataList == null || listAdapter == null) return;

		// The index passed on is sz + 1, one more than the new item's index in dataList. For
		// example, with 5 items the message goes to index 5 and 6 is passed to notifyInserted and
		// scrollTo.
		int sz = dataList.size();
		dataList.add(sz, msg);
		listAdapter.notifyInserted(sz + 1);

		scrollTo(sz + 1);
	}

	private void sendImageFromUri(Uri imageUri) {

		// Resolves the URI to a file path. A null URI or an unresolved path stops here silently.
		String path = imageUri == null ? null : com.talrelin.fastandroiddev3.base.utils.FileUtils.getPath(this.context, imageUri);
		if(path == null) return;
		File file = new File(path);
		if(!file.exists()){

			ToastUtils.show("获取图片失败");
		}

		Bitmap bitmap = com.talrelin.fastandroiddev3.base.utils.MapNavigation.decodeBitmap(path);
		// Re-encodes the picture as a copy named path plus ".jpg", for example ".../1700.jpg" for
		// ".../1700", and sends that copy.
		String newPath = path + ".jpg";

		com.talrelin.fastandroiddev3.base.utils.FileUtils.saveBitmap(bitmap, newPath);

		File newFile = new File(newPath);
		if (newFile.exists()) {
			// 进行文件大小检查
			if (file.length() > 10485760L) {
				Toast.makeText(this, getString(com.example.tengxunim.R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
				return;
			}
			ChatMessage message = new ImageMessage(newPath);
			messagePresenter.sendMessage(message.getMessage());
		} else {
			Toast.makeText(this, getString(com.example.tengxunim.R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
		}
	}

	private void scrollToInitialPosition(){

		// Redraws on every call but scrolls only once, so later batches keep the current position.
		if(listAdapter != null) listAdapter.notifyDataSetChanged();

		int size = dataList != null ? dataList.size() : 0;

		if(size != 0 && this.needInitialScroll){

			needInitialScroll = false;
			scrollTo(size);
		}
	}

	private void computeScreenScale(){

		// Both design sizes come from application meta-data. The screen size divided by each one
		// gives the scale used to size card images.
		int design_width = StringUtils.toInt(com.talrelin.fastandroiddev3.base.utils.MapNavigation.getMetaData(com.talrelin.fastandroiddev3.IApplication.getInstance(), "design_width"));
		int design_height = StringUtils.toInt(com.talrelin.fastandroiddev3.base.utils.MapNavigation.getMetaData(com.talrelin.fastandroiddev3.IApplication.getInstance(), "design_height"));

		int width = com.talrelin.fastandroiddev3.base.utils.MapNavigation.getScreenWidth(com.talrelin.fastandroiddev3.IApplication.getInstance());
		int height = com.talrelin.fastandroiddev3.base.utils.MapNavigation.getScreenHeight(com.talrelin.fastandroiddev3.IApplication.getInstance());

		this.widthScale = width / (double)design_width;
		this.heightScale = height / (double)design_height;
	}

	private RecordButton.OnFinishedRecordListener recordListener = new RecordButton.OnFinishedRecordListener() {

		/**
		 * 开始提交音频数据
		 */
		@Override
		public void onFinishedRecord(String audioPath, int recordTime) {

			// Clips shorter than 1 are dropped without a message.
			if (recordTime < 1) return;

			if(conversation != null && LoginManager.loggedIn){
				ChatMessage message = new VoiceMessage(recordTime, audioPath);
				messagePresenter.sendMessage(message.getMessage());
			}else{
				ToastUtils.show("没有连接到服务器,请检查网络~");
			}
		}
	};

	/**
	 * The local goods card is removed from dataList right before it is sent from bindGoodsMessage or
	 * bindOrderMessage.
	 */
	private void removeMessage(ChatMessage message){

		if(dataList == null || listAdapter == null) return;
		// Removes the entry matching the message by equals and redraws the whole list.
		dataList.remove(message);
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public Class getModelClass() {
		return null;
	}

	/**
	 * bind stores a view-id table in currentViewIds, and the bind helpers read it by index: 0
	 * time, 1 image, 2 price, 3 message text, 4 item container. For order and notice cards bind
	 * leaves the table as the previous bind set it.
	 */
	class ChatAdapter extends CommonAdapter<ChatMessage> {

		/**
		 * Timestamp of the last label bindTimeLabel made visible.
		 */
		private long lastTime = 0;

		private HashMap<String, SpannableString> textCache = new HashMap<>();

		/**
		 * Ids for rows the user sent.
		 */
		private SparseIntArray selfViewIds = new SparseIntArray();

		/**
		 * Ids for rows received from the peer.
		 */
		private SparseIntArray receiveViewIds = new SparseIntArray();

		/**
		 * Ids for the goods card, msgType 1.
		 */
		private SparseIntArray goodsViewIds = new SparseIntArray();

		/**
		 * Starts empty. bindTimeLabel falls back to a fixed id for order cards only while no table
		 * has been stored yet.
		 */
		private SparseIntArray currentViewIds = new SparseIntArray();

		public ChatAdapter(List<ChatMessage> l, Context c) {
			super(l, c);

			selfViewIds.put(0, R.id.time);
			selfViewIds.put(1, R.id.img);
			selfViewIds.put(2, R.id.price);
			selfViewIds.put(3, R.id.msg);
			selfViewIds.put(4, R.id.item);

			receiveViewIds.put(0, R.id.time_receive);
			receiveViewIds.put(1, R.id.img_receive);
			receiveViewIds.put(2, R.id.price_receive);
			receiveViewIds.put(3, R.id.msg_receive);
			receiveViewIds.put(4, R.id.item_receive);

			goodsViewIds.put(0, R.id.time_goods);
			goodsViewIds.put(1, R.id.img_goods);
			goodsViewIds.put(2, R.id.price_goods);
			goodsViewIds.put(3, R.id.msg_goods);
			goodsViewIds.put(4, R.id.item_goods);
		}

		@Override
		public CommonHolder createHolder(Context context, ViewGroup parent) {

			return CommonHolder.create(R.layout.item_chat, context, parent);
		}

		@Override
		public void bind(final CommonHolder holder, ChatMessage data) {

			if(!isValidHolder(holder, data)) return;

			/*默认不显示*/
			holder.setVisible(R.id.send, false);
			holder.setVisible(R.id.receive, false);
			holder.setVisible(R.id.sendInfo, false);
			holder.setVisible(R.id.sendInfo_order, false);

			CustomMessage message = null;

			/*自定义类型*/
			boolean customType = data instanceof CustomMessage;
			int goodsType = 0;
			// A local card is a CustomMessage whose desc is "sendGoods". Its msgType picks the
			// goods layout (1) or the order layout (2 and 3).
			boolean goodsMessage = customType && (message = (CustomMessage)data).desc != null && "sendGoods".equals(message.desc);

			if(goodsMessage && message.desc != null && "sendGoods".equals(message.desc)){

				goodsType = message.msgType;
				switch (goodsType){

					case 1:

						holder.setVisible(R.id.sendInfo, true);
						currentViewIds = this.goodsViewIds;

						break;

					case 2:

						holder.setVisible(R.id.sendInfo_order, true);
						break;

					case 3:

						holder.setVisible(R.id.sendInfo_order, true);
						break;
				}

			}else if(data.getMessage().isSelf()) {

				// Own avatar is loaded at 90 × 90.
				holder.setVisible(R.id.send, true);

				CircleImageView head = (CircleImageView) holder.getView(R.id.userHead);
				if(head != null){

					/*本人的头像*/
					com.talrelin.fastandroiddev3.glide.ImageLoader.load(head, userHeadUrl, 90, 90);
				}

				this.currentViewIds = this.selfViewIds;

			}else{

				holder.setVisible(R.id.receive, true); // 对方消息

				/*对方头像*/
				CircleImageView imageView = (CircleImageView) holder.getView(R.id.receive_userHead);

				if(imageView != null && friendFaceUrl != null){

					com.talrelin.fastandroiddev3.glide.ImageLoader.load(imageView, friendFaceUrl, 90, 90);
				}
				this.currentViewIds = this.receiveViewIds;
			}

			// The time is shown only when holder.getIndex() returns 1. Otherwise bindTimeLabel hides it.
			if(holder.getIndex() == 1){

				bindTimeLabel(holder, data.getMessage().timestamp(), true, goodsType);

			}else{

				bindTimeLabel(holder, data.getMessage().timestamp(), false, goodsType);
			}

			// Dispatch looks only at the first element. Local cards go to bindGoodsMessage and
			// skip bindCustomMessage.
			TIMElemType elementType = data.getMessage().getElement(0).getType();

			if(elementType == TIMElemType.Custom){

				if(customType && message != null && message.desc != null && message.desc.equals("sendGoods")){

					bindGoodsMessage(holder, data);
					return;
				}
				bindCustomMessage(holder, data);

			}else if(elementType == TIMElemType.Text){

				bindTextMessage(holder, data.getMessage());

			}else if(elementType == TIMElemType.Image){

				bindImageMessage(holder, (TIMImageElem)data.getMessage().getElement(0), data.getMessage());

			}else if(elementType == TIMElemType.File){

				bindFileMessage(holder, (TIMFileElem)data.getMessage().getElement(0));

			}else if(elementType == TIMElemType.Sound){

				bindVoiceMessage(holder, data.getMessage());
			}
		}

		private void bindVoiceMessage(final CommonHolder holder, TIMMessage element){

			if(!isValidHolder(holder, element)) return;

			final TIMSoundElem soundElem = (TIMSoundElem)element.getElement(0);
			// Each bind creates a new temp file in cacheDir and downloads the sound into it.
			File audioFile = TempFileCreator.createTempFile(TempFileCreator.MediaType.AUDIO, cacheDir);
			final String audioPath = audioFile.getAbsolutePath();

			// The trailing four characters "icon" are replaced by the play image. For a 5-second
			// clip the text is "5''  icon", 9 characters long, and the span covers indices 5 to 9.
			String text = soundElem.getDuration() + "''  icon";
			int len = text.length();

			Bitmap bm = android.graphics.Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
					getContext().getResources(), R.drawable.chat_voice_play), 28, 32, true);

			ImageSpan imageSpan = new ImageSpan(getContext(), bm);

			SpannableString spannableString = new SpannableString(text);

			spannableString.setSpan(imageSpan, len > 4 ? (len - 4) : 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.setVisible(this.currentViewIds.get(1), false);
			holder.setVisible(this.currentViewIds.get(2), false);

			holder.setVisible(this.currentViewIds.get(3), true);
			holder.setText(this.currentViewIds.get(3), spannableString);

			final int msgViewId = this.currentViewIds.get(3);
			final int itemViewId = this.currentViewIds.get(4);
			// Playback is attached only after the download succeeds and only for a positive
			// duration. Until then, taps on the row do nothing here.
			soundElem.getSoundToFile(audioPath, new TIMCallBack() {
				@Override
				public void onError(int i, String s) {}

				@Override
				public void onSuccess() {

					TextView soundView = (TextView) holder.getView(msgViewId);
					soundView.setMaxLines(1000);

					if(soundElem.getDuration() > 0){

						View.OnClickListener listener = new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								com.talrelin.fastandroiddev3.base.utils.MapNavigation.playAudio(audioPath, null);
							}
						};

						holder.setOnClickListener(itemViewId, listener);
					}
				}
			});
		}

		private void bindFileMessage(CommonHolder holder, final TIMFileElem element){

			if(!isValidHolder(holder, element)) return;

			// Files are shown as an image loaded from the element's path, and a tap opens it in a
			// one-page viewer.
			holder.setVisible(this.currentViewIds.get(1), true);
			holder.setVisible(this.currentViewIds.get(2), false);
			holder.setVisible(this.currentViewIds.get(3), false);

			ImageView image = (ImageView) holder.getView(this.currentViewIds.get(1));
			if(image == null) return;

			image.setTag(com.example.tengxunim.R.string.glide_tag_placeholder, com.example.tengxunim.R.mipmap.mrt100x100);
			image.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
			File thumbFile = null;

			String path = element.getPath();

			if(!StringUtils.isEmpty(path)) thumbFile = new File(path);

			if(thumbFile == null || !thumbFile.exists()){
				path = element.getPath();
			}

			com.talrelin.fastandroiddev3.glide.ImageLoader.load(image, path);
			final String filePath = path;

			holder.setOnClickListener(this.currentViewIds.get(4), new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String[] imageUrls = new String[]{filePath};
					new ImageMatrixDialog(getContext()).setImageUrls(imageUrls).setCurrentPage(0).show();
				}
			});
		}

		private void bindImageMessage(final CommonHolder holder, TIMImageElem element, TIMMessage message){

			if(!isValidHolder(holder, element)) return;

			holder.setVisible(this.currentViewIds.get(1), true);
			holder.setVisible(this.currentViewIds.get(2), false);
			holder.setVisible(this.currentViewIds.get(3), false);

			final ImageView image = (ImageView) holder.getView(this.currentViewIds.get(1));
			if(image == null) return;

			image.setTag(com.example.tengxunim.R.string.glide_tag_placeholder, com.example.tengxunim.R.mipmap.mrt100x100);
			image.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));

			// A message still sending shows a thumbnail decoded from its local path. A sent
			// message uses the SDK image list. Any other status shows nothing beyond the
			// placeholder tag.
			switch (message.status()) {
				case Sending:
					/*发送中*/
					image.setImageBitmap(ThumbnailDecoder.decodeThumbnail(element.getPath()));
					break;

				case SendSucc:

					List<TIMImage> imgs = element.getImageList();

					for (final TIMImage img: imgs){

						// A thumbnail is cached under its uuid. A cached file is shown at once;
						// otherwise it is downloaded to the same path and shown when the download
						// succeeds.
						if(img.getType() == TIMImageType.Thumb){

							final String uuid = img.getUuid();
							/*缩略图*/
							if(this.fileExists(uuid, ChatActivity.this.context)){
								this.loadImageFile(image, uuid, ChatActivity.this.context);
							}else{
								img.getImage(this.getFilePath(uuid, ChatActivity.this.context), new TIMCallBack() {

									@Override
									public void onSuccess() {
										loadImageFile(image, uuid, getChatActivity().context);
									}

									@Override
									public void onError(int i, String s) {}
								});
							}
						}
						// The original image is not downloaded here. It is only opened when the
						// row is tapped.
						if(img.getType() == TIMImageType.Original){
							/*相片原图*/
							View.OnClickListener listener = new View.OnClickListener() {
								@Override
								public void onClick(View view) {

									ChatMediaUtils.showImage(img, ChatActivity.this.context);
								}
							};
							holder.setOnClickListener(this.currentViewIds.get(4), listener);
						}
					}
					break;
				default:
					break;
			}
		}

		public String getFilePath(String uuid, Context context) {

			String cacheDir;
			// Follows the same mounted-or-not rule as cacheDir in initData but checks it again on
			// each call. Example: with storage mounted it returns the external cache path plus "/"
			// plus uuid.
			if (!this.isExternalStorageReady()) {
				cacheDir = context.getFilesDir().getAbsolutePath();
			} else {
				cacheDir = context.getExternalCacheDir().getAbsolutePath();
			}
			return cacheDir + PATH_SEPARATOR + uuid;
		}

		public boolean isExternalStorageReady() {

			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

				return true;
			}
			// Logs each call made while storage is unmounted.
			Log.e(ChatActivity.class.getSimpleName(), "ExternalStorage not mounted");
			return false;
		}

		public boolean fileExists(String uuid, Context context) {

			String path = this.getFilePath(uuid, context);
			File file = new File(path);
			return file.exists();
		}

		private void bindGoodsMessage(CommonHolder holder, final ChatMessage data){

			// The card image always comes from the activity's sendExtraInfo, not from the message
			// being bound.
			GoodsInfo info = ChatActivity.this.sendExtraInfo;
			String url = info.imageUrl;

			if(!isValidHolder(holder, data)) return;

			CustomMessage message = (CustomMessage)data;
			int type = message.msgType;
			switch (type){

				case 1:

					TextView content = (TextView) holder.getView(this.currentViewIds.get(3));
					content.setMaxLines(2);

					holder.setVisible(this.currentViewIds.get(1), true);
					holder.setVisible(this.currentViewIds.get(2), true);
					holder.setVisible(this.currentViewIds.get(3), true);

					// Example: a price of 99 shows as "￥ 99".
					holder.setText(this.currentViewIds.get(3), message.title);
					holder.setText(this.currentViewIds.get(2), "￥ " + message.price);

					if(ChatActivity.this.sendExtraInfo == null) return;

					holder.setOnClickListener(com.example.tengxunim.R.id.sendExtraInfo, new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// The local card is taken off the list before its message is sent, so
							// tapping the button sends it only once from this row.
							removeMessage(data);
							messagePresenter.sendMessage(data.getMessage());
						}
					});
					break;

				case 2:

					// Order cards label linkId as an order number; kind 3 labels it as a service
					// number.
					holder.setText(R.id.item_order_number, "订单编号 ： " + message.linkId);
					bindOrderMessage(holder, data);
					break;

				case 3:

					holder.setText(R.id.item_order_number, "服务单号 ： " + message.linkId);
					bindOrderMessage(holder, data);
					break;
			}
			if(com.talrelin.fastandroiddev3.base.utils.UserUtils.isUrl(url)){
				ImageView image = null;
				switch (type){

					case 1:

						image = (ImageView) holder.getView(this.currentViewIds.get(1));
						break;

					case 2: case 3:

						image = (ImageView) holder.getView(R.id.item_order_pic);
						break;
				}

				if(image != null && ChatActivity.this.widthScale != 0 && ChatActivity.this.heightScale != 0){
					// A 140-unit square scaled per axis. With scales 1.5 and 1.2 it becomes 210 ×
					// 168 px.
					image.setLayoutParams(new LinearLayout.LayoutParams((int)(140 * ChatActivity.this.widthScale), (int)(140 * ChatActivity.this.heightScale)));
				}
				image.setTag(com.example.tengxunim.R.string.glide_tag_placeholder, com.example.tengxunim.R.mipmap.mrt100x100);
				com.talrelin.fastandroiddev3.glide.ImageLoader.load(image, url);
			}
		}

		private void bindOrderMessage(CommonHolder holder, final ChatMessage message){

			holder.setVisible(R.id.item_goods, true);
			holder.setVisible(R.id.item_order_info, true);
			holder.setVisible(R.id.item_order_info, true);
			// The order layout shows the card's title as text and its price field as status.
			holder.setText(R.id.item_order_msg, ((CustomMessage)message).title);
			holder.setText(R.id.item_order_status, ((CustomMessage)message).price);

			holder.setOnClickListener(com.example.tengxunim.R.id.sendExtraInfo_odd, new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					removeMessage(message);
					messagePresenter.sendMessage(message.getMessage());
				}
			});
		}

		/*自定义消息*/
		private void bindCustomMessage(CommonHolder holder, final ChatMessage data){

			if(!isValidHolder(holder, data)) return;

			final TextView content = (TextView) holder.getView(this.currentViewIds.get(3));
			content.setMaxLines(2);

			holder.setVisible(this.currentViewIds.get(1), true);
			holder.setVisible(this.currentViewIds.get(2), true);
			holder.setVisible(this.currentViewIds.get(3), true);

			CustomMessage message = (CustomMessage)data;

			// The second line depends on msgType: 1 shows the price, 2 the order state and 3 the
			// service state, both in the odd_content colour. Any other value leaves that line as
			// it was.
			switch (message.msgType) {

				case 1:

					holder.setText(this.currentViewIds.get(2), "￥ " + ((CustomMessage) data).price);
					break;

				case 2:

					holder.setText(this.currentViewIds.get(2), "订单 · " + message.state);

					((TextView) holder.getView(this.currentViewIds.get(2))).setTextColor(ChatActivity.this.getResources().getColor(com.example.tengxunim.R.color.odd_content));
					break;

				case 3:

					holder.setText(this.currentViewIds.get(2), "服务单 · " + message.state);

					((TextView) holder.getView(this.currentViewIds.get(2))).setTextColor(ChatActivity.this.getResources().getColor(com.example.tengxunim.R.color.odd_content));
					break;
				default:
					break;
			}
			holder.setText(this.currentViewIds.get(3), message.title);


			String url = message.imgUrl;

			if(com.talrelin.fastandroiddev3.base.utils.UserUtils.isUrl(url)){
				ImageView image = (ImageView) holder.getView(this.currentViewIds.get(1));

				if(ChatActivity.this.widthScale != 0 && ChatActivity.this.heightScale != 0){
					// Same scaling as the goods card but from 102 units. For example, scale 1.5
					// gives 153 px.
					image.setLayoutParams(new RelativeLayout.LayoutParams((int)(102 * ChatActivity.this.widthScale), (int)(102 * ChatActivity.this.heightScale)));
				}
				image.setTag(com.example.tengxunim.R.string.glide_tag_placeholder, com.example.tengxunim.R.mipmap.mrt100x100);
				com.talrelin.fastandroiddev3.glide.ImageLoader.load(image, url);
			}

			holder.setOnClickListener(this.currentViewIds.get(4), new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// A tap posts the link data on the default EventBus. linkId becomes
					// orderNumber, description fills both detailId and goodsId, and url becomes
					// detailType.
					GoodsLinkEvent event = new GoodsLinkEvent();
					event.orderNumber = ((CustomMessage) data).linkId;
					event.detailId = ((CustomMessage) data).description;
					event.detailType = ((CustomMessage) data).url;
					event.goodsId = ((CustomMessage) data).description;

					de.greenrobot.event.EventBus.getDefault().post(event);
				}
			});
		}

		private void loadImageFile(ImageView image, String uuid, Context context){
			// Decodes the cached file on the calling thread at full size.
			image.setImageBitmap(BitmapFactory.decodeFile(getFilePath(uuid, context)));
		}

		private boolean bindTimeLabel(CommonHolder holder, long time, boolean hasTime, int type){

			View timeView = null;

			// Types 0 and 1 use the table's time view. Types 2 and 3 fall back to odd_time_goods
			// only while currentViewIds is still empty, and any other type finds no view and
			// returns false.
			switch (type){

				case 0:  case 1:

					timeView = holder.getView(this.currentViewIds.get(0));
					break;

				case 2:  case 3:

					timeView = holder.getView(this.currentViewIds.size() > 0 ? this.currentViewIds.get(0) : R.id.odd_time_goods);
					break;
			}
			if(timeView == null) return false;

			// Hidden first so a reused holder does not keep an old label. Returns true only when a
			// label is shown.
			timeView.setVisibility(View.GONE);
			if(!hasTime) return false;

			if(timeView instanceof TextView){
				TextView time_tv = (TextView)timeView;
				time_tv.setText(top.talrator.utils.DateUtils.formatTimestamp("" + time, "yyyy年MM月dd日 HH:mm"));
				time_tv.setVisibility(View.VISIBLE);
				lastTime = time;
			}else{
				return false;
			}
			return true;
		}

		private void bindTextMessage(CommonHolder holder, TIMMessage message){

			if(!isValidHolder(holder, message)) return;

			holder.setVisible(this.currentViewIds.get(1), false);
			holder.setVisible(this.currentViewIds.get(2), false);

			holder.setVisible(this.currentViewIds.get(3), true);

			TIMTextElem timTextElem = (TIMTextElem)message.getElement(0);
			String text = timTextElem.getText();

			// Face codes in the text are turned into image spans before display.
			SpannableString content = buildFaceText(text);
			holder.setText(this.currentViewIds.get(3), content);

			TextView textView = (TextView) holder.getView(this.currentViewIds.get(3));
			textView.setMaxLines(1000);

			 holder.setOnLongClickListener(this.currentViewIds.get(3), new View.OnLongClickListener() {
			 	@Override
			 	public boolean onLongClick(View v) {

			 		// A long press copies the shown text as a plain string. Returning false leaves
			 		// the long press unconsumed.
			 		if(v instanceof TextView){

			 			TextView text = (TextView)v;

			 			String s = text.getText().toString();
			 			ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			 			clipboard.setText(s);
			 			ToastUtils.show("消息已复制");
			 		}
			 		return false;
			 	}
			 });
		}

		private SpannableString buildFaceText(String text){
			FaceSpanBuilder builder = FaceSpanBuilder.getInstance();
			return builder.buildSpannable(getContext(), text);
		}

		private boolean isValidHolder(CommonHolder holder, Object data){

			// Only rejects null holders or data. It does not check the message type.
			return holder != null && data != null;
		}

		final ChatActivity getChatActivity() {
			// Lets SDK callbacks inside the adapter reach the activity's context.
			return ChatActivity.this;
		}
	}

	/**
	 * Hides the soft keyboard. It is used both by the face layout and by touches on the list.
	 */
	private FaceRelativeLayout.ImeListener faceCallback = new FaceRelativeLayout.ImeListener() {
		@Override
		public void onInputModeChanged() {
			com.talrelin.fastandroiddev3.base.utils.MapNavigation.hideKeyboard(ChatActivity.this);
		}
	};

	/**
	 * Field initialisers run at construction, so this list exists before initView adds to it,
	 * although it is declared last.
	 */
	private List<String> userIds = new ArrayList<>();

	/**
	 * Puts peerName into the title when both the label view and the name exist.
	 */
	private Runnable labelUpdater = new Runnable() {
		@Override
		public void run() {
			TextView label = (TextView)ChatActivity.this.findViewById(R.id.label);
			if(label != null && ChatActivity.this.peerName != null){
				label.setText(ChatActivity.this.peerName);
			}
		}
	};
}
