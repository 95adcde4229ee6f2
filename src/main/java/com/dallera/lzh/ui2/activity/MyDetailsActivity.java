/*
 * Shows the user's profile for editing through ProfileEditor, which is bound as presenter and
 * reloads user info on every resume. Results from other screens come back through onActivityResult
 * and go to the editor by request code. Codes 1 and 2 pass an image URI to cropImage, and code 3
 * saves the cropped bitmap and uploads its file path. Codes 4, 6 and 7 update the nickname, age
 * and location texts.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.talrelin.fastandroiddev3.base.utils.FileUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ActivityMyDetailsBinding;
import com.dallera.lzh.presenter.ProfileEditor;
import com.dallera.lzh.utils.AppLog;

import java.io.File;

public class MyDetailsActivity extends BaseActivity<ActivityMyDetailsBinding> {

    private ProfileEditor profileEditor;

    @Override
    public void initView() {

        profileEditor = new ProfileEditor(this, getApplicationContext());
        binding.setPresenter(profileEditor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on other screens show when the user returns
        // here.
        if (profileEditor != null)
            profileEditor.loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests: 1 is image data from the returned intent, 2 is a fixed file, 3 is the crop
        // result, and 4, 6 and 7 are nickname, age, and province with city. Other codes and non-OK
        // results change nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    if (profileEditor != null)
                        profileEditor.cropImage(data.getData());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // Code 2 gives no data of its own, so the image is read from portrait.jpg at
                    // the external storage root. It is wrapped in a content URI under the
                    // "<package>.fileprovider" authority, which must match the provider declared
                    // for the app.
                    File dst = new File(Environment.getExternalStorageDirectory() + "/portrait.jpg");
                    if (profileEditor != null)
                        profileEditor.cropImage(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", dst));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK && data != null) {
                    if (data.hasExtra("data")) {
                        // The bitmap from the "data" extra is written to crop.jpg in the "lzh"
                        // folder and recycled right after saving. Only the file path is passed to
                        // uploadHeadImage.
                        Bitmap bitmap = data.getParcelableExtra("data");
                        String folder = FileUtils.getDirPath("lzh");
                        String url = folder + "/crop.jpg";
                        AppLog.info("===url===", url);
                        FileUtils.saveBitmap(bitmap, url);
                        bitmap.recycle();
                        if (profileEditor != null)
                            profileEditor.uploadHeadImage(url);
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null && profileEditor != null) {
                    String nickname = data.getExtras().getString("nickname");
                    profileEditor.showNickName(nickname);
                }
                break;
            case 6:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String age = data.getExtras().getString("age");
                    if (profileEditor != null)
                        profileEditor.showAge(age);
                }
                break;
            case 7:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String province = data.getExtras().getString("province");
                    String city = data.getExtras().getString("city");
                    if (profileEditor != null)
                        profileEditor.showLocationText(province, city);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_details;
    }
}
