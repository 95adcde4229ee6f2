/*
 * Binds one brand record to a list item (its name, a line built from its founding year and a round
 * logo) and sends taps on the item to the presenter by brand id. Each setter stores its variable,
 * sets that variable's bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views whose inputs changed. Bit 0x1 marks
 * the brand, 0x2 the presenter and 0x4 the one-time setup of the click listener and logo size.
 * Observed changes on the brand object arrive through onFieldChange and mark the brand bit again.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.listener2.PositionClickListener;

public class BrandItemBindingImpl extends BrandItemBinding4 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public BrandItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a four-slot array, indices 0 to 3, with the
        // views; nothing is looked up by resource id because viewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private BrandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 that setBrand
        // registers with updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the view tags once each view has been mapped into the array.
        this.root.setTag(null);
        this.brandLogo.setTag(null);
        this.brandName.setTag(null);
        this.sinceText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with just the setup bit and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending brand or presenter bits are dropped; the
                // brand text is still refreshed, because 0x4 & 0x5 is 0x4, which is nonzero.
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
        // Variable id 35 selects the brand and 4 the presenter; any other id changes nothing and
        // returns false, telling the caller this binding has no such variable.
        if (35 == variableId) {
            setBrand((com.dallera.common.model.DiscoverCategoryModelNew.BrandsEntity) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.IdLinkRouter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable com.dallera.common.model.DiscoverCategoryModelNew.BrandsEntity Brand) {
        // Registers the new brand as observed local field 0 before storing it, so later property
        // changes on it reach onFieldChange.
        updateRegistration(0, Brand);
        this.brand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.IdLinkRouter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The presenter is only read by the click handler, so its 0x2 bit matches neither 0x4
            // nor 0x5 in executeBindings and triggers no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBrandChanged((com.dallera.common.model.DiscoverCategoryModelNew.BrandsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onBrandChanged(com.dallera.common.model.DiscoverCategoryModelNew.BrandsEntity Brand, int fieldId) {
        switch (fieldId) {
            // Only a change reported with field id 0 marks the brand dirty; any other field id
            // returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandJavaLangStringName = null;
        java.lang.String sinceTextJavaLangObjectStringConcatenationSinceReturnJavaLangStringValue = null;
        int sinceInt = 0;
        com.dallera.common.model.DiscoverCategoryModelNew.BrandsEntity brand = this.brand;
        java.lang.String brandImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue = null;
        com.dallera.lzh.presenter.IdLinkRouter presenter = this.presenter;

        // Mask 0x5 means the brand changed or setup is pending; with a null brand the name and
        // image path stay null and the year stays 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // For since 1998 the year text is "始于" + 1998 + "年", giving "始于1998年", and a null
                // brand gives "始于0年"; the image path is passed through LinkRouter.toAbsoluteUrl
                // before loading.
                if (brand != null) {
                    // read brand.brandName
                    brandJavaLangStringName = brand.brandName;
                    // read brand.since
                    sinceInt = brand.since;
                    // read brand.brandImg
                    brandImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue = brand.brandImg;
                }


                // read ("始于") + (brand.since)
                sinceTextJavaLangObjectStringConcatenationSinceReturnJavaLangStringValue = ("始于") + (sinceInt);
                // read com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(brand.brandImg)
                brandImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(brandImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue);
                // read (("始于") + (brand.since)) + ("年")
                sinceTextJavaLangObjectStringConcatenationSinceReturnJavaLangStringValue = (sinceTextJavaLangObjectStringConcatenationSinceReturnJavaLangStringValue) + ("年");
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Setup pass only: attaches the click listener to the root and fixes the logo view at
            // 80 by 80.
            top.talrator.utils.BindingAdapters.setOnClick(this.root, callback);
            top.talrator.utils.BindingAdapters.setSize(this.brandLogo, 80, 80);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The logo is loaded as a circle at the same 80 by 80 size set on the view in the
            // setup pass.
            BaseViewModel.loadCircle(this.brandLogo, brandImgReturnContextGetStringIdDrawableImgLOGOJavaLangObjectValue, 80, 80, 1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, brandJavaLangStringName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sinceText, sinceTextJavaLangObjectStringConcatenationSinceReturnJavaLangStringValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // presenter
        com.dallera.lzh.presenter.IdLinkRouter presenter = this.presenter;
        // brand
        com.dallera.common.model.DiscoverCategoryModelNew.BrandsEntity brand = this.brand;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // brand != null
        boolean brandJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        brandJavaLangObjectNull = (brand) != (null);
        // A tap does nothing unless both presenter and brand are set; only then is the link for
        // brand.brandId opened.
        if (presenterJavaLangObjectNull) {
            if (brandJavaLangObjectNull) {


                presenter.openLinkById(brand.brandId);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
