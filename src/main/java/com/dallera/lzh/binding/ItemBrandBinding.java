/*
 * Binds one brand row: a Brand supplies logos, name, title, dates and a background colour, and a
 * BrandListPresenter receives the row click. Each setter records which input changed in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears those flags. It derives
 * display values from the brand only when the brand changed or a full invalidation is pending, and
 * applies fixed sizes only on full invalidation. The brand is registered as an observable, so a
 * whole-object change notice also triggers a rebind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Brand;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.BrandListPresenter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class ItemBrandBinding extends BrandItemBinding8 implements PositionClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the brand changed, 0x2 the view model changed, and 0x4 a full invalidation.
     * The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final RelativeLayout mBrandLayout;

    @Nullable
    private final View.OnClickListener mCallback10;

    public ItemBrandBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBrandBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The observed-field count is 1 because the brand is watched as local field 0. Slots 0 and
        // 5 stay here as private views, and the other nine go to the superclass fields.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // With no id map, all eleven views were found by binding tags, so each tag is cleared once
        // its view is mapped.
        this.container.setTag(null);
        this.imageA.setTag(null);
        this.infoRow.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mBrandLayout = (RelativeLayout) bindings[5];
        this.mBrandLayout.setTag(null);
        this.imageB.setTag(null);
        this.imageC.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        this.textD.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 1);
        // Runs last so the click listener exists before the first bind attaches it.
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
        // Ids 3 and 4 are the ones setBrand and setViewModel report through notifyPropertyChanged.
        // Any other id returns false.
        if (3 == variableId) {
            setBrand((Brand) variable);
        }
        else if (4 == variableId) {
            setViewModel((BrandListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable Brand x0) {
        // Moves the observer from any previous brand to the new one as local field 0, so later
        // notices from this brand reach onFieldChange.
        updateRegistration(0, x0);
        this.brand = x0;
        synchronized(this) {
            // Bit 0x1 makes the next bind recompute and reapply every brand-derived value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BrandListPresenter x1) {
        this.viewModel = x1;
        synchronized(this) {
            // Bit 0x2 alone matches neither branch in executeBindings. The presenter is used only
            // when a click reads this.viewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the brand registered in setBrand, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBrand((Brand) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrand(Brand BrandObj, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the binding to rebind. A notice for a single property returns
            // false and leaves the row as it is.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Brand brand = this.brand;
        BrandListPresenter viewModel = this.viewModel;
        // Nonzero when the brand changed (0x1) or on full invalidation (0x4). For example, after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so brand values are derived even if
        // no brand is set yet.
        long brandDirtyFlags = dirtyFlags & 0x5L;
        int unionBadgeVisibility = View.VISIBLE;
        String brandBigLogoImg = null;
        String brandLogoImgUrl;
        int brandColor;
        String brandFormatSince;
        String brandBrandTitle;
        String brandBigLogoUrl;
        String stringValueOfBrandSince;
        String brandBrandName;
        if (brandDirtyFlags != 0) {
            String brandBrandLogoImg;
            int brandSince;
            boolean brandIsUnion;
            int brandPosition;
            // With no brand, every text and URL input becomes null, since becomes 0 and isUnion
            // false, so the views are cleared rather than keeping old values.
            if (brand != null) {
                // read brand.bigLogoImg
                brandBigLogoImg = brand.getBigLogoImg();
                // read brand.formatSince
                brandFormatSince = brand.getFormatSince();
                // read brand.brandName
                brandBrandName = brand.getBrandName();
                // read brand.brandLogoImg
                brandBrandLogoImg = brand.getBrandLogoImg();
                // read brand.since
                brandSince = brand.getSince();
                // read brand.isUnion
                brandIsUnion = brand.isUnion();
                // read brand.brandTitle
                brandBrandTitle = brand.getBrandTitle();
                // read brand.position
                brandPosition = brand.position;
            } else {
                brandFormatSince = null;
                brandBrandName = null;
                brandBrandLogoImg = null;
                brandBrandTitle = null;
                brandPosition = 0;
                brandSince = 0;
                brandIsUnion = false;
            }

            // Records the union choice as bit 0x10 or 0x8 in the local copy of the flags only.
            // mDirtyFlags is not touched.
            if(brandDirtyFlags != 0) {
                if(brandIsUnion) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read LinkRouter.toAbsoluteUrl(brand.bigLogoImg)
            brandBigLogoUrl = LinkRouter.toAbsoluteUrl(brandBigLogoImg);
            // read LinkRouter.toAbsoluteUrl(brand.brandLogoImg)
            brandLogoImgUrl = LinkRouter.toAbsoluteUrl(brandBrandLogoImg);
            // read String.valueOf(brand.since)
            stringValueOfBrandSince = String.valueOf(brandSince);
            // the badge is only visible for union brands
            if (!brandIsUnion) {
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift between union and non-union brands.
                unionBadgeVisibility = View.INVISIBLE;
            }
            // read BackgroundPicker.pickBackground(brand.position)
            brandColor = LinkRouter.BackgroundPicker.pickBackground(brandPosition);
        } else {
            // These defaults never reach a view, because the 0x5 block below runs only when
            // brandDirtyFlags was nonzero.
            brandLogoImgUrl = null;
            brandBrandName = null;
            brandBigLogoUrl = null;
            stringValueOfBrandSince = null;
            brandFormatSince = null;
            brandBrandTitle = null;
            brandColor = 0;
        }
        // The click listener, sizes and margins are set only on full invalidation, so a brand
        // change alone, with flags 0x1, skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.container, mCallback10);
            BindingAdapters.setMarginLeft(this.imageA, 440);
            BindingAdapters.setMarginTop(this.imageA, 32);
            BindingAdapters.setHeight(this.infoRow, 210);
            BindingAdapters.setWidth(this.mBrandLayout, 190);
            BindingAdapters.setSize(this.imageB, 540, 340);
            BindingAdapters.setMarginLeft(this.imageC, 40);
            BindingAdapters.setMarginTop(this.imageC, 286);
            BindingAdapters.setSize(this.imageC, 108, 108);
            BindingAdapters.setMarginLeft(this.textA, 170);
            BindingAdapters.setMarginTop(this.textA, 20);
            BindingAdapters.setMarginLeft(this.textB, 50);
            BindingAdapters.setMarginRight(this.textB, 50);
            BindingAdapters.setMarginTop(this.textB, 22);
            BindingAdapters.setMarginLeft(this.textC, 18);
            BindingAdapters.setMarginTop(this.textC, 22);
        }
        // Runs for 0x1 or 0x4 and pushes the values derived above. A change to the view model
        // alone (0x2) updates nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setBackground(this.container, brandColor);
            this.imageA.setVisibility(unionBadgeVisibility);
            BaseViewModel.loadWithCorner(this.imageB, brandBigLogoUrl, 540, 340, 12, 1);
            BaseViewModel.loadCircle(this.imageC, brandLogoImgUrl, 108, 108, 1);
            TextViewBindingAdapter.setText(this.textA, brandBrandName);
            TextViewBindingAdapter.setText(this.textB, brandBrandTitle);
            TextViewBindingAdapter.setText(this.textC, brandFormatSince);
            TextViewBindingAdapter.setText(this.textD, stringValueOfBrandSince);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // brand
        Brand brand = this.brand;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BrandListPresenter viewModel = this.viewModel;

        // The position is ignored because this row has one listener. The brand and presenter are
        // read into locals at click time, and a null brand is still passed to onBrandClick when a
        // presenter is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.onBrandClick(brand);
        }

    }
}
