/*
 * Collects what a share action needs: title, content, link, image URL, a resource id, an optional
 * bitmap and big-picture string, the Activity and a ShareDialogView.ShareCallback. The constructor
 * takes only the Activity; every other value is set afterwards through setters, and the listener
 * can also be assigned directly because its field is public. The object keeps a strong reference
 * to that Activity for as long as it lives.
 */
package com.dallera.lzh.bean;

import android.app.Activity;
import android.graphics.Bitmap;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.ui.widget.ShareDialogView;

public class ShareParams extends BaseViewModel {
    private String mTitle;
    private String mContent;
    private String mShareUrl;
    private String mImageUrl;
    private Activity mActivity;
    /**
     * Defaults to the launcher icon mipmap, so a caller that never calls setResId still has a
     * valid resource id.
     */
    private int resId = R.mipmap.ic_launcher;
    private boolean onlyWeiXin = false;//是否只使用微信分享
    private String bigPicture;
    private Bitmap mBitmap;
    public ShareDialogView.ShareCallback mShareListener;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setOnlyWeiXin(boolean onlyWeiXin) {
        this.onlyWeiXin = onlyWeiXin;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Activity getActivity() {
        if(mActivity == null)
            return null;
        return mActivity;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    /**
     * The Activity can be supplied only here, since there is no setter, so it stays fixed for the
     * object's life.
     */
    public ShareParams(Activity activity) {
        mActivity = activity;
    }

    public void setShareListener(ShareDialogView.ShareCallback listener){
        this.mShareListener = listener;
    }
}
