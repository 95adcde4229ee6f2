/*
 * Binds one recommended-brand item view to a RrecommendBrands model and a SightMoreBrandPresenter.
 * setBrand, setHandler and onChangeBrand set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits in one synchronized step and pushes only the
 * affected values into the views. Bit 0x1 stands for the brand, 0x2 for the handler and 0x4 for a
 * full invalidation, which also applies the fixed sizes and margins. Clicks on topLayout come back
 * through onPositionClick, which reads the current handler and brand at click time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.SightMoreBrandPresenter;
import top.talrator.utils.BindingAdapters;

public class RecommendBrandItemBinding2  extends BrandItemBinding5 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.RelativeLayout logoContainer;
    @NonNull
    private final android.widget.ImageView bannerImage;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.ImageView arrowImage;
    @NonNull
    private final android.widget.TextView sinceText;
    @NonNull
    private final android.widget.TextView descText;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty before invalidateAll
     * narrows it to 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built with this binding as its callback and id 1, and kept for the life of the binding; it
     * is attached to topLayout only when bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public RecommendBrandItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        // mapBindings fills a 10-slot array (indices 0 to 9) from the root's views; the private
        // constructor casts each slot to a fixed view type, so every index must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecommendBrandItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and updateRegistration uses slot 0 for the
        // brand. Slots 4 and 7 go to the superclass constructor; the other eight slots are kept as
        // private fields here.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored, so the tag is free for other code.
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.logoContainer = (android.widget.RelativeLayout) bindings[2];
        this.logoContainer.setTag(null);
        this.bannerImage = (android.widget.ImageView) bindings[3];
        this.bannerImage.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[5];
        this.logoImage.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[6];
        this.arrowImage.setTag(null);
        this.sinceText = (android.widget.TextView) bindings[8];
        this.sinceText.setTag(null);
        this.descText = (android.widget.TextView) bindings[9];
        this.descText.setTag(null);
        this.brandLayout.setTag(null);
        this.brandTitle.setTag(null);
        // Links this binding to its root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // Schedules the first pass with bit 0x4, which applies the fixed layout values; if
        // setBrand has not run by then, the brand views receive null values and the arrow is
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of ORing them, which drops pending 0x1 and 0x2 bits;
        // nothing is skipped, because every mask that executeBindings tests includes 0x4.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 maps to the brand and id 4 to the handler; any other id returns false, so a caller
        // setting variables by id can tell that this layout ignored it.
        boolean variableSet = true;
        if (3 == variableId) {
            setBrand((IndexFragmentTopModel.RrecommendBrands) variable);
        }
        else if (4 == variableId) {
            setHandler((SightMoreBrandPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable IndexFragmentTopModel.RrecommendBrands brand) {
        // Moves observer slot 0 to the new brand so that its change notifications reach
        // onFieldChange with localFieldId 0; passing null unregisters the old brand.
        updateRegistration(0, brand);
        this.brand = brand;
        synchronized(this) {
            // Example: with no pending work, mDirtyFlags becomes 0x1; executeBindings sees 0x1 &
            // 0x5 = 0x1 and rebinds the brand views, but 0x1 & 0x4 = 0, so the fixed sizes are not
            // applied again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable maps to the brand.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable SightMoreBrandPresenter handler) {
        // Only bit 0x2 is set, and 0x2 & 0x5 = 0, so a new handler on its own redraws nothing;
        // onPositionClick reads the handler when a click arrives instead.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the brand, is the only registered observable; any other slot returns false and
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBrand((IndexFragmentTopModel.RrecommendBrands) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrand(IndexFragmentTopModel.RrecommendBrands object, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding request a rebind; any other field id returns
            // false, so a change to a single brand property does not refresh the views by itself.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so bits that a setter sets
            // during this pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandName = null;
        // The fields are copied into locals once, so the whole pass works on one brand and one
        // handler.
        com.dallera.common.model.IndexFragmentTopModel.RrecommendBrands brand = this.brand;
        int pickBackground = 0;
        java.lang.String logoUrl = null;
        java.lang.String since = null;
        boolean isUnion = false;
        java.lang.String desc = null;
        int arrowVisibility = 0;
        java.lang.String bannerUrl = null;
        java.lang.String descContent = null;
        java.lang.String logoContent = null;
        com.dallera.lzh.presenter.SightMoreBrandPresenter handler = this.handler;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null brand every value keeps its default: null strings, position 0 and
            // isUnion false, so the arrow ends up INVISIBLE and pickBackground receives 0.
            if (brand != null) {
                brandName = brand.brandName;
                logoContent = brand.brandLogoImg;
                isUnion = brand.isUnion();
                desc = brand.brandDesc;
                since = brand.since;
                bannerUrl = brand.brandImg;
                pickBackground = brand.position;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(isUnion) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            logoUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(logoContent);

            // INVISIBLE rather than GONE keeps the arrow's space, so the layout around it does not
            // shift between union brands and other brands.
            arrowVisibility = isUnion ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            descContent = desc;

            bannerUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(bannerUrl);

            // Puts a fixed prefix in front of the since text before it is shown in sinceText.
            since = "始于" + since;

            // The brand's position is turned into the background value that setBackground applies
            // to bottomLayout below.
            pickBackground = com.dallera.lzh.util.LinkRouter.BackgroundPicker.pickBackground(pickBackground);

        }
        if ((dirtyFlags & 0x4L) != 0) {
                // These values depend on no variable, so they run only on a full invalidation (bit
                // 0x4) and not on each brand change.
                BindingAdapters.setOnClick(this.topLayout, clickCallback);
                BindingAdapters.setSize(this.bottomLayout, 360, 296);
                BindingAdapters.setHeight(this.logoContainer, 216);
                // The 360 by 216 size matches the width and height passed to loadWithCorner below;
                // change both together.
                BindingAdapters.setSize(this.bannerImage, 360, 216);
                // The 80 by 80 size matches the size passed to loadCircle below.
                BindingAdapters.setSize(this.logoImage, 80, 80);
                BindingAdapters.setMarginTop(this.arrowImage, 60);
                BindingAdapters.setMarginTop(this.sinceText, 20);
                BindingAdapters.setTextSize(this.sinceText, 24);
                BindingAdapters.setMarginTop(this.descText, 20);
                BindingAdapters.setHeight(this.brandLayout, 80);
                BindingAdapters.setMarginRight(this.brandLayout, 20);
                BindingAdapters.setMarginTop(this.brandLayout, 20);
                BindingAdapters.setMarginLeft(this.brandLayout, 30);
                BindingAdapters.setMarginTop(this.brandTitle, 20);
                BindingAdapters.setTextSize(this.brandTitle, 26);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on a brand change or a full invalidation; every value used here was computed
            // under the same mask in the first block.
            BindingAdapters.setBackground(this.bottomLayout, pickBackground);
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadWithCorner(this.bannerImage, bannerUrl, 360, 216, 12, 1);
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadCircle(this.logoImage, logoUrl, 80, 80, 1);
            this.arrowImage.setVisibility(arrowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sinceText, since);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, descContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandTitle, brandName);
        }
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // Handler and brand are read at click time, so a handler set after binding still receives
        // clicks. With no handler the click is dropped, and a null brand is passed on as it is.
        com.dallera.common.model.IndexFragmentTopModel.RrecommendBrands brand = this.brand;
        com.dallera.lzh.presenter.SightMoreBrandPresenter handler = this.handler;
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.openBrandLink(brand);
        }
    }
}
