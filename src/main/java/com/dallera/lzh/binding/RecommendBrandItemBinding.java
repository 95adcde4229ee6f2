/*
 * Binds one brand cell on top of RecommendBrandBaseBinding. setBrand and setHandler store the
 * brand and the SightPresenter, set bits 0x1 and 0x2 in mDirtyFlags and request a rebind, and
 * executeBindings applies them later. The brand supplies the logo URL, the name and the since
 * text. The handler decides through getBrandItemVisibility, called with 1 and 2, whether
 * nameLayout and bottomLayout show, so those two visibilities are redone on a handler-only change.
 * Bit 0x4 from invalidateAll applies fixed sizes and margins and puts the click listener on
 * topLayout, whose clicks pass the current brand to onBrandClicked.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class RecommendBrandItemBinding extends RecommendBrandBaseBinding implements PositionClickListener.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    private final RelativeLayout bottomLayout;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final TextView ribbonText;
    @NonNull
    private final RelativeLayout nameLayout;
    @NonNull
    private final ImageView footerImage;
    @NonNull
    private final RelativeLayout footerLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Every bit starts set until invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RecommendBrandItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, 0 to 9. No view is placed by id, so the constructor takes
        // each view by fixed index, with slots 7 to 9 going to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecommendBrandItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1
                , (ImageView)views[7]
                , (TextView)views[9]
                , (TextView)views[8]
        );
        this.brandLogo.setTag(null);
        this.topLayout = (RelativeLayout)views[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (RelativeLayout)views[1];
        this.bottomLayout.setTag(null);
        this.logoImage = (ImageView)views[2];
        this.logoImage.setTag(null);
        this.ribbonText = (TextView)views[3];
        this.ribbonText.setTag(null);
        this.nameLayout = (RelativeLayout)views[4];
        this.nameLayout.setTag(null);
        this.footerImage = (ImageView)views[5];
        this.footerImage.setTag(null);
        this.footerLayout = (RelativeLayout)views[6];
        this.footerLayout.setTag(null);
        this.sinceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which also passes the 0x5 and 0x7 checks, so the next pass
                // refreshes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 select setBrand and setHandler; other ids return false, and a value of the
        // wrong type fails its cast.
        if (3 == variableId) {
            setBrand((IndexFragmentTopModel.RrecommendBrands) variable);
        }
        else if (4 == variableId) {
            setHandler((SightPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(@Nullable IndexFragmentTopModel.RrecommendBrands brand) {
        // Observes the new brand in local slot 0 so its property notices reach onFieldChange.
        updateRegistration(0, brand);
        this.brand = brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable SightPresenter handler) {
        // The handler is not observed; its bit 0x2 makes the next pass recompute only the two
        // handler-driven visibilities.
        this.handler = handler;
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
                return onChangeBrand((IndexFragmentTopModel.RrecommendBrands) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrand(IndexFragmentTopModel.RrecommendBrands Brand, int fieldId) {
        // Only property id 0 marks the brand dirty; other ids return false.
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
        // Copy and clear under the lock, so bits set during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexFragmentTopModel.RrecommendBrands brand = this.brand;
        SightPresenter handler = this.handler;
        String brandName = null;
        String brandLogoImgAgg = null;
        String stringSinceBrandSince = null;
        int handlerGetBrandItemVisibilityBrand1 = 0;
        int handlerGetBrandItemVisibilityBrand2 = 0;

        // For flags 0x2 only the handler block runs; the brand reads under 0x5 are skipped, and so
        // is their apply step.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                String brandLogoImg = null;
                String brandSince = null;

                if (brand != null) {
                    // read brand.brandName
                    brandName = brand.brandName;
                    // read brand.brandLogoImg
                    brandLogoImg = brand.brandLogoImg;
                    // read brand.since
                    brandSince = brand.since;
                }

                brandLogoImgAgg = LinkRouter.toAbsoluteUrl(brandLogoImg);
                // The fixed prefix is joined to brandSince; a null brand or a null since gives the
                // prefix followed by the text null.
                stringSinceBrandSince = ("\u59cb\u4e8e") + (brandSince);
            }

            // With a null handler both visibilities stay 0, which equals View.VISIBLE, so
            // nameLayout and bottomLayout are shown. The brand passed to getBrandItemVisibility
            // may be null.
            if (handler != null) {
                handlerGetBrandItemVisibilityBrand1 = handler.getBrandItemVisibility(brand, 1);
                handlerGetBrandItemVisibilityBrand2 = handler.getBrandItemVisibility(brand, 2);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setMarginTop(this.brandLogo, 26);
            BindingAdapters.setSize(this.brandLogo, 100, 100);
            BindingAdapters.setOnClick(this.topLayout, mCallback);
            BindingAdapters.setMarginRight(this.bottomLayout, 20);
            BindingAdapters.setSize(this.logoImage, 225, 236);
            BindingAdapters.setMarginLeft(this.ribbonText, 8);
            BindingAdapters.setTextSize(this.ribbonText, 24);
            BindingAdapters.setSize(this.ribbonText, 208, 220);
            BindingAdapters.setMarginRight(this.nameLayout, 20);
            BindingAdapters.setSize(this.footerImage, 223, 236);
            BindingAdapters.setMarginLeft(this.footerLayout, 8);
            BindingAdapters.setSize(this.footerLayout, 208, 220);
            BindingAdapters.setMarginTop(this.sinceText, 12);
            BindingAdapters.setTextSize(this.sinceText, 20);
            BindingAdapters.setMarginTop(this.nameText, 14);
            BindingAdapters.setTextSize(this.nameText, 24);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The logo is loaded at 100 by 100, matching the size set on brandLogo in the 0x4
            // step.
            BaseViewModel.loadCircle(this.brandLogo, brandLogoImgAgg, 100, 100, 1);
            TextViewBindingAdapter.setText(this.sinceText, stringSinceBrandSince);
            TextViewBindingAdapter.setText(this.nameText, brandName);
        }
        // These use mask 0x7 because the visibilities depend on both brand and handler.
        if ((dirtyFlags & 0x7L) != 0) {
            this.bottomLayout.setVisibility(handlerGetBrandItemVisibilityBrand2);
            this.nameLayout.setVisibility(handlerGetBrandItemVisibilityBrand1);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, View callbackArg_1) {
        // Brand and handler are read at click time. A null brand is still passed on, and with no
        // handler nothing happens.
        IndexFragmentTopModel.RrecommendBrands brand = this.brand;
        boolean handlerNull = false;
        SightPresenter handler = this.handler;

        // handler != null
        handlerNull = (handler) != (null);


        if (handlerNull) {


            handler.onBrandClicked(brand);
        }
    }
}
