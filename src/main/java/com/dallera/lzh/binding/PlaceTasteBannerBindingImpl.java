/*
 * Binds a banner image. When the banner changes or everything is invalidated, it resolves
 * banner.img through LinkRouter.toAbsoluteUrl and loads the result at 750 by 1126. A full
 * invalidation also sets the image size and click listener. Bits in mDirtyFlags are 0x1 for
 * setBanner, 0x2 for setPresenter and 0x4 for invalidateAll. The presenter plays no part in
 * binding: onPositionClick reads both the presenter and the banner when clicked and passes the
 * banner to onPlaceTasteBannerClicked.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class PlaceTasteBannerBindingImpl extends PlaceTasteBannerBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list view is found by id, at index 2. Indexes 0 and 1 are the root
        // RelativeLayout and the banner image, making 3 slots.
        sViewsWithIds.put(R.id.list, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public PlaceTasteBannerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlaceTasteBannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[2]
            );
        this.bannerImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A single listener with id 1, reused across passes.
        mCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the banner and id 4 the presenter; any other id returns false. A value of
        // the wrong type fails its cast.
        if (3 == variableId) {
            setBanner((com.dallera.lzh.model.PlaceTasteNotOnlineCityModel.Banner) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.SightPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable com.dallera.lzh.model.PlaceTasteNotOnlineCityModel.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // 0x1 causes the URL lookup and image load on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.SightPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 alone produces a pass with no visible change, since the presenter is only read
            // when the banner is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.model.PlaceTasteNotOnlineCityModel.Banner banner = mBanner;
        java.lang.String bannerImgUrl = null;
        com.dallera.lzh.presenter.SightPresenter bannerPresenter = mPresenter;

        // 0x5 means the banner changed (0x1) or there was a full invalidation (0x4). With a null
        // banner the URL stays null, and null is what toAbsoluteUrl receives.
        if ((dirtyFlags & 0x5L) != 0) {


                if (banner != null) {
                    // read banner.img
                    bannerImgUrl = banner.img;
                }
                // read LinkRouter.toAbsoluteUrl(banner.img)
                bannerImgUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(bannerImgUrl);
        }
        // Only a full invalidation reapplies the click listener and the 750 by 1126 size.
        if ((dirtyFlags & 0x4L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.bannerImage, mCallback);
            top.talrator.utils.BindingAdapters.setSize(this.bannerImage, 750, 1126);
        }
        // This uses the same 0x5 test as the URL step, so bannerImgUrl is always computed before
        // this load uses it.
        if ((dirtyFlags & 0x5L) != 0) {

            com.talrelin.fastandroiddev3.base.BaseViewModel.loadImageWithSize(this.bannerImage, bannerImgUrl, 750, 1126);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Both fields are read at click time. The banner is passed even when null, and nothing
        // happens without a presenter.
        com.dallera.lzh.model.PlaceTasteNotOnlineCityModel.Banner banner = mBanner;
        boolean bannerPresenterJavaLangObjectNull = false;
        com.dallera.lzh.presenter.SightPresenter bannerPresenter = mPresenter;



        bannerPresenterJavaLangObjectNull = (bannerPresenter) != (null);
        if (bannerPresenterJavaLangObjectNull) {
            bannerPresenter.onPlaceTasteBannerClicked(banner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable ever reports a change here.
        return false;
    }
}
