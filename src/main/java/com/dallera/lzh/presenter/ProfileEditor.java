/*
 * Drives the profile-editing screen of MyDetailsActivity. It paints head image, nickname, gender,
 * age and hometown into the activity's ActivityMyDetailsBinding, and starts the editor screens and
 * system picker, camera and crop apps that change them, each for a result with a fixed request
 * code. One lazily built popup serves both the gender and the avatar menus; its two item views are
 * relabelled before each show, and a tap is dispatched by comparing the tapped text with string
 * resources. Gender is saved directly through UserService and the head image through a multipart
 * upload, each repainting its view on success. Most methods return early through isActivityGone.
 */
package com.dallera.lzh.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallera.common.bean.City;
import com.dallera.common.bean.UserInfo;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.model.UserHeadUrl;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.ActivityMyDetailsBinding;
import com.dallera.lzh.ui2.activity.BirthdayModifyActivity;
import com.dallera.lzh.ui2.activity.HometownModifyActivity;
import com.dallera.lzh.ui2.activity.MyDetailsActivity;
import com.dallera.lzh.ui2.activity.NicknameModifyActivity;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.PermissionUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.net.FileDownloader;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的资料编辑界面presenter
 */
public class ProfileEditor{

    /**
     * The host screen; its binding is cast to ActivityMyDetailsBinding wherever a view is read.
     */
    private MyDetailsActivity activity;
    /**
     * Used only to inflate the popup layout and as an extra null check in showHeadImage.
     */
    private Context context;
    /**
     * Built once by initPopupMenu and reused for both menus; togglePopup expects it to exist.
     */
    private PopupWindow popupWindow;
    /**
     * First popup row: "take photo" in the avatar menu, "male" in the gender menu. Its current
     * text decides the action.
     */
    private TextView takePhotoView;
    /**
     * Second popup row: "pick image" in the avatar menu, "female" in the gender menu.
     */
    private TextView albumPickView;

    /**
     * Both arguments are stored as given.
     */
    public ProfileEditor(MyDetailsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /*
     * =====================================================   加载资料   =====================================================
     */

    public void loadUserInfo() {
        // Head and nickname come straight from the session; the remaining fields are shown only
        // when a cached UserInfo exists.
        showHeadImage(UserSession.getHeadUrl());
        showNickName(UserSession.getNickName());
        UserInfo info = UserSession.getUser();
        if (info != null){
            showGenderText(info.getSex());
            showAge(info.getAge());
            showLocationById(info.getProvinceId(), info.getCityId());
        }
    }

    /*
     * =========================================   popup menu   =========================================
     */

    /**
     * 设置选择性别的弹窗menu内容
     */
    private void showGenderPopup() {
        // Reuses the existing popup when there is one and only swaps the two labels.
        initPopupMenu();

        takePhotoView.setText(R.string.male);
        albumPickView.setText(R.string.female);
    }

    /**
     * 设置选择头像来源的弹窗menu内容
     */
    private void showAvatarPopup(){
        if (isActivityGone()) {
            return;
        }
        initPopupMenu();

        takePhotoView.setText(R.string.take_photo);
        albumPickView.setText(R.string.pick_image);
    }

    /**
     * 从系统相册选择图片
     */
    private void pickImageFromAlbum() {
        // Picks from external images; the result comes back to the activity with request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // When no app can handle the pick, a toast is shown instead of starting anything.
        if (intent.resolveActivity(activity.getPackageManager()) == null){
            ToastUtils.show(R.string.image_pick_failed);
            return;
        }
        Intent chooser = Intent.createChooser(intent, "请选择您需要打开的软件");
        activity.startActivityForResult(chooser, 1);
    }

    /**
     * 弹窗menu点击事件
     * @param title 条目标题
     */
    private void onPopupItemClick(String title){
        // Labels are compared with the resource strings at call time, so the menu text and this
        // dispatch stay in step. The sex codes 1 and 2 match those in showGenderText, and any
        // other title is ignored.
        if (title == null){
            return;
        }

        String male = activity.getResources().getString(R.string.male);
        String female = activity.getResources().getString(R.string.female);
        String pickImage = activity.getResources().getString(R.string.pick_image);
        String takePhoto = activity.getResources().getString(R.string.take_photo);

        if (title.equals(male)) {
            updateGender(1);
        } else if (title.equals(female)) {
            updateGender(2);
        } else if (title.equals(pickImage)) {
            pickImageFromAlbum();
        } else if (title.equals(takePhoto)) {
            takePhoto();
        }

    }

    /**
     * 拍照
     */
    private void takePhoto(){

        // A missing permission is requested and this tap does nothing more, so the user has to tap
        // again after granting.
        if (!checkStoragePermission()) {
            return;
        }

        if (isActivityGone()) {
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to portrait.jpg in the external storage root, shared
        // through FileProvider. The authority package name plus ".fileprovider" must match a
        // declared provider, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(Environment.getExternalStorageDirectory(),
                        "portrait.jpg")));

        if (intent.resolveActivity(activity.getPackageManager()) == null){
            ToastUtils.show(R.string.image_capture_failed);
            return;
        }

        Intent chooser = Intent.createChooser(intent, "请选择您需要打开的软件");
        // Request code 2 identifies the camera result.
        activity.startActivityForResult(chooser, 2);
    }

    /**
     * Builds a full-screen popup over a translucent black backdrop. It is focusable and
     * outside-touchable, so back presses and outside taps close it, and its listeners are attached
     * only once.
     */
    private void initPopupMenu(){
        if (isActivityGone()) {
            return;
        }
        if (popupWindow != null){
            return;
        }

        View view = View.inflate(context, R.layout.popup_image_select_menu,null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        ColorDrawable colorDrawable = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        takePhotoView = (TextView) view.findViewById(R.id.tv_take_photo);
        albumPickView = (TextView) view.findViewById(R.id.tv_album_pick);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        // Both item listeners dismiss first and then dispatch on the row's current text, so one
        // listener serves either menu.
        takePhotoView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                onPopupItemClick(((TextView)v).getText().toString());
            }
        });

        albumPickView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                onPopupItemClick(((TextView)v).getText().toString());
            }
        });

        // Cancel only dismisses.
        cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // A tap on the backdrop, the layout's root view, also dismisses.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Requires initPopupMenu to have run; the show methods call it through showGenderPopup or
     * showAvatarPopup just before this.
     */
    private void togglePopup() {
        if (isActivityGone()) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored at the bottom of the activity's root layout.
            popupWindow.showAtLocation(((ActivityMyDetailsBinding) activity.binding).rootLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /*
     * ======================================   点击方法   ======================================
     */
    /**
     * 执行打开设置性别的弹窗操作
     */
    public void showGenderMenu(){
        // Relabels the shared popup for gender, then opens it, or closes it if it is already
        // showing.
        if (isActivityGone()) {
            return;
        }
        showGenderPopup();
        togglePopup();
    }

    /**
     * 执行打开选择头像来源的弹窗操作
     */
    public void showAvatarMenu(){
        // Same as showGenderMenu but with the avatar-source labels.
        if (isActivityGone()) {
            return;
        }
        showAvatarPopup();
        togglePopup();
    }

    public void openNicknameModify() {
        if (isActivityGone()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("nickName", UserSession.getNickName());
        Intent intent = new Intent(activity, NicknameModifyActivity.class);
        // The current nickname goes in the "nickName" extra; the result returns with request code
        // 4.
        intent.putExtra("nickName", UserSession.getNickName());
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Logs out even when the activity is missing; only the finish call needs it.
     */
    public void logoutAndFinish(){

        UserSession.logout();
        if (activity != null){
            activity.finish();
        }
    }

    public void openBirthdayModify() {
        if (isActivityGone()) {
            return;
        }

        Intent intent = new Intent(activity, BirthdayModifyActivity.class);
        // Request code 6 marks the birthday result.
        activity.startActivityForResult(intent, 6);
    }

    public void openHometownModify() {
        if (isActivityGone()) {
            return;
        }
        Intent intent = new Intent(activity, HometownModifyActivity.class);
        // Request code 7 marks the hometown result.
        activity.startActivityForResult(intent, 7);
    }


    /**
     * 检查读取存储卡权限
     * @return true有权限
     */
    public boolean checkStoragePermission(){

        // Storage is checked before camera, and at most one permission is requested per call; true
        // only when both are held.
        PermissionUtils permission = new PermissionUtils(activity);
        if (!permission.hasStoragePermission()){
            permission.requestStoragePermission();
            return false;
        }
        if (!permission.hasCameraPermission()){
            permission.requestCameraPermission();
            return false;
        }
        return true;
    }

    /**
     * 在系统裁剪程序中裁剪图片
     * @param uri 图片地址
     */
    public void cropImage(Uri uri){
        // Asks the system crop action for a 1:1 crop scaled to 96 by 96, returned as data in the
        // result rather than as a file. The read grant lets the cropper open the source URI, and
        // request code 3 marks the result.
        if (isActivityGone()) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 96);
        intent.putExtra("outputY", 96);
        intent.putExtra("return-data", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null){
            ToastUtils.show(R.string.crop_failed);
            return;
        }

        Intent chooser = Intent.createChooser(intent, "请选择您需要打开的软件");
        activity.startActivityForResult(chooser, 3);
    }

    /*
     * =========================================   与服务器交互   =========================================
     */

    private void updateGender(final int sex){

        // Sends only {"sex": sex}. The session and the label change only after a body that does
        // not report fail(); such a body gets no toast, and only a transport failure shows one.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("sex", sex);

        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                if (response != null && response.body() != null && !response.body().fail()){
                    UserSession.setSex(sex);
                    showGenderText(sex);
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                ToastUtils.show("保存失败，请稍后重试");
            }
        }, ApiManager.create(UserService.class).editUser(maps));
    }


    /**
     * Shows loading, then uploads the file as the "headImg" part. On success the returned head URL
     * is made absolute, saved to the session and repainted.
     */
    public void uploadHeadImage(String imagePath){
        if (isActivityGone()) {
            return;
        }
        activity.showLoading();
        FileDownloader.create(NetConfig.host() + "/user/headurl.do",null)
                .upload("headImg", new File(imagePath), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A missing activity returns before hideLoading.
                        if (activity == null){
                            return;
                        }
                        activity.hideLoading();
                        if (response == null) {
                            return;
                        }
                        UserHeadUrl model = null;
                        try {
                            // A non-2xx response has a null body; the resulting exception is
                            // caught here as well, leaving model null.
                            model = GsonUtils.fromJson(response.body().string(),
                                    UserHeadUrl.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The new URL is stored only when it passes UserUtils.isUrl; otherwise the
                        // old head stays.
                        if (model != null && UserUtils.isUrl(model.getHeadUrl())){
                            UserSession.setHeadUrl(LinkRouter.toAbsoluteUrl(model.getHeadUrl()));
                            showHeadImage(UserSession.getHeadUrl());

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (activity != null) {
                            activity.hideLoading();
                        }
                        // The toast is shown even when the activity is gone.
                        ToastUtils.show(R.string.error_network);
                    }
                });

    }

    /*
     * =========================================   UI显示   =========================================
     */

    public void showHeadImage(String siteHead){
        if (isActivityGone()) {
            return;
        }
        // An empty path leaves the current image untouched rather than clearing it.
        if (TextUtils.isEmpty(siteHead)) {
            return;
        }
        String imageUrl = LinkRouter.toAbsoluteUrl(siteHead);
        if (context == null){
            return;
        }

        // Loaded at 116 by 116, the same size used on the personal-centre page.
        ImageLoader.load(((ActivityMyDetailsBinding) activity.binding).sdPortrait, imageUrl, 116, 116);
    }

    public void showGenderText(int sex){
        if (isActivityGone()) {
            return;
        }
        if (((ActivityMyDetailsBinding) activity.binding).tvGender == null){
            return;
        }
        // 1 shows male and 2 shows female; any other value, 0 for example, shows unknown.
        if (sex == 1){
            ((ActivityMyDetailsBinding) activity.binding).tvGender.setText(R.string.male);
        }
        else if(sex == 2) {
            ((ActivityMyDetailsBinding) activity.binding).tvGender.setText(R.string.female);
        }
        else{
            ((ActivityMyDetailsBinding) activity.binding).tvGender.setText(R.string.unknown);
        }
    }

    public void showNickName(String nickName){
        if (isActivityGone()) {
            return;
        }
        // An empty nickname or age keeps whatever text the view already has.
        if (((ActivityMyDetailsBinding) activity.binding).tvNickName != null && !TextUtils.isEmpty(nickName)){
            ((ActivityMyDetailsBinding) activity.binding).tvNickName.setText(nickName);
        }
    }

    public void showAge(String age){
        if (isActivityGone()) {
            return;
        }
        if (((ActivityMyDetailsBinding) activity.binding).tvBirthday != null && !TextUtils.isEmpty(age)){
            ((ActivityMyDetailsBinding) activity.binding).tvBirthday.setText(age);
        }
    }

    public void showLocationText(String province, String city){
        if (isActivityGone()) {
            return;
        }
        // Province and city are joined with no separator; "A" and "B" give "AB".
        String location = province + city;
        if (StringUtils.isEmpty(location)) {
            return;
        }
        ((ActivityMyDetailsBinding) activity.binding).tvHometown.setText(location);
    }

    /**
     * An id of 0 counts as unset. Names come from the local city table, so province 5 and city 0
     * shows only the province name. When no name is found, the current text stays.
     */
    public void showLocationById(int provinceId, int cityId) {
        if (isActivityGone()) {
            return;
        }
        String text = null;
        if (provinceId != 0) {
            City province = ProviderDataAccess.getCityById(provinceId);
            if (province != null) {
                text = province.getCityName();
            }
        }
        if (cityId != 0) {
            City city = ProviderDataAccess.getCityById(cityId);
            if (city != null) {
                text = text == null ? city.getCityName() : text + city.getCityName();
            }
        }
        if (StringUtils.isEmpty(text)) {
            return;
        }
        if(((ActivityMyDetailsBinding) activity.binding).tvHometown != null){
            ((ActivityMyDetailsBinding) activity.binding).tvHometown.setText(text);
        }
    }

    /**
     * True when the activity or its binding is null; callers treat that as no screen to draw on.
     */
    private boolean isActivityGone() {
        return activity == null || activity.binding == null;
    }
}
