/*
 * Binds a banner item. On its one-time pass it attaches one click listener to the banner image and
 * applies fixed heights and margins to several views. The banner and presenter setters set dirty
 * bits, but no view reads either variable during binding. Both variables matter only on a click,
 * when onPositionClick reads them and hands the banner to the presenter. The banner model is
 * observed through slot 0, so its change notifications also set bit 0.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.presenter.SightPresenter;

public class FourSightBannerBindingImpl extends FourSightBannerBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout indicatorLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public FourSightBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // Eight slots, 0 to 7; the two ids in sViewsWithIds fill slots 6 and 7.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 8, sIncludes, sViewsWithIds));
    }
    private FourSightBannerBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // One observable slot, used for the banner in setBanner.
        super(bindingComponent, _root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.dallera.lzh.ui.custom.LoopViewPager) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.bannerImage.setTag(null);
        this.indexImage.setTag(null);
        this.bannerPager.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorLayout = (RelativeLayout) bindings[1];
        this.indicatorLayout.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(_root);
        // Source id 1; onPositionClick ignores the id because this binding has a single clickable
        // view.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets bit 2, so the first pass applies the click listener and the sizes.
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

    /**
     * Id 3 is the banner and 4 the presenter; any other id returns false. A value of the wrong
     * class throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBanner((com.dallera.lzh.model.FourSightDataBannerModel.Banner) variable);
        }
        else if (4 == variableId) {
            setBannerPresenter((com.dallera.lzh.presenter.SightPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable FourSightDataBannerModel.Banner banner) {
        // Points observable slot 0 at the new banner.
        updateRegistration(0, banner);
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setBannerPresenter(@Nullable SightPresenter bannerPresenter) {
        // The presenter is not observed; a replacement takes effect at the next click without any
        // view being rebound.
        this.bannerPresenter = bannerPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dallera.lzh.model.FourSightDataBannerModel.Banner) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.dallera.lzh.model.FourSightDataBannerModel.Banner Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.model.FourSightDataBannerModel.Banner banner = this.banner;
        com.dallera.lzh.presenter.SightPresenter bannerPresenter = this.bannerPresenter;

        // Only the one-time bit is tested, so a snapshot of 0x1 or 0x2 alone produces a pass that
        // changes no view. The numbers go unchanged to the adapters, which decide how to apply
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.bannerImage, this.clickListener);
            top.talrator.utils.BindingAdapters.setHeight(this.bannerImage, 340);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.bannerImage, 25);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.bannerImage, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.bannerImage, 24);
            top.talrator.utils.BindingAdapters.setMarginTop(this.bannerImage, 25);
            top.talrator.utils.BindingAdapters.setHeight(this.indexImage, 390);
            top.talrator.utils.BindingAdapters.setHeight(this.bannerPager, 310);
            top.talrator.utils.BindingAdapters.setHeight(this.indicatorLayout, 390);
            top.talrator.utils.BindingAdapters.setHeight(this.titleLayout, 390);
        }
    }

    /**
     * Both fields are copied into locals once. Only the presenter is null-checked; a null banner
     * is passed through to onBannerClicked as is.
     */
    @Override
    public final void onPositionClick(int sourceId , View view) {
        com.dallera.lzh.model.FourSightDataBannerModel.Banner banner = this.banner;
        com.dallera.lzh.presenter.SightPresenter bannerPresenter = this.bannerPresenter;
        boolean bannerPresenterJavaLangObjectNull = false;
        bannerPresenterJavaLangObjectNull = (bannerPresenter) != (null);
        if (bannerPresenterJavaLangObjectNull) {
            bannerPresenter.onBannerClicked(banner);
        }
    }
    // bit 0: banner, bit 1: bannerPresenter, bit 2: one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // This banner layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_pic, 6);
        sViewsWithIds.put(R.id.iv_banner_blur_bg, 7);
    }
}
