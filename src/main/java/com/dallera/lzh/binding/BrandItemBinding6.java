/*
 * Binds one brand row. setBrand and setClickHandler store their values, each sets a bit in
 * dirtyFlags and asks for a rebind, and executeBindings later reads and clears those bits to
 * choose which views to refresh. The Brand is registered as observable slot 0, so when it reports
 * a change, onFieldChange sets the same bit its setter would. Listener and size setup run only
 * when the full-invalidate bit 0x4 is set. A tap on the container goes through a
 * PositionClickListener with position 1 into onPositionClick, which reads the current brand and
 * handler at tap time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Brand;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.BrandSearchPresenter;
import com.dallera.lzh.util.LinkRouter;

public class BrandItemBinding6 extends BrandItemBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds =  null;

    /**
     * Pending-change bits: 0x1 means the brand changed, 0x2 the click handler, and 0x4 everything.
     * The field starts with all bits set, and the constructor's invalidateAll then overwrites it
     * with 0x4. Every read and write holds this object's lock, so a setter cannot lose a bit
     * between executeBindings reading the flags and clearing them.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener clickListener;


    public BrandItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the bound views into an array of size 4. With no includes and no id
        // map, slots 0 to 3 all come from binding-tagged views, and the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private BrandItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        // Removes the binding tags left on the tagged views. The root instead gets its tag through
        // setRootTag, so the binding can be found from its view.
        this.container.setTag(null);
        this.brandLogo.setTag(null);
        this.brandNameView.setTag(null);
        this.sinceView.setTag(null);

        setRootTag(root);
        // The listener calls back into onPositionClick with position 1.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets the flags to 0x4, so the first executeBindings attaches the listener, applies the
        // size and fills the brand views, even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so earlier bits are dropped. That is harmless
            // because 0x4 lies inside both masks that executeBindings tests, 0x5 and 0x4, so every
            // view is redrawn anyway.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 35 and 4 are the same ids passed to notifyPropertyChanged for brand and
        // clickHandler. Any other id returns false, which tells the caller the variable is not
        // part of this layout.
        if (35 == variableId) {
            setBrand((Brand) variable);
        }
        else if (4 == variableId) {
            setClickHandler((BrandSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(@Nullable Brand brand) {
        // Watches the new Brand in observable slot 0 in place of the previous one, so later
        // changes it reports reach onFieldChange.
        updateRegistration(0, brand);
        this.brand = brand;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so the name, year text and logo are reread on the
            // next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable BrandSearchPresenter clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x2 is inside neither 0x5 nor 0x4, so a new handler on its own redraws nothing.
            // It only matters when onPositionClick reads it at tap time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrand((Brand) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrand(Brand object, int fieldId) {
        // Field id 0 is the library's all-properties notice and marks the brand dirty. Any other
        // field id returns false and causes no redraw.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change arriving during
        // the rest of this method sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String productStatusBrandLogoImg = null;
        Brand brand = this.brand;
        BrandSearchPresenter clickHandler = this.clickHandler;
        java.lang.String stringValueOfProductStatusSince = null;
        int productStatusSince = 0;
        java.lang.String brandBrandName = null;
        java.lang.String brandProductStatusBrandLogoImg80x80 = null;

        // Mask 0x5 matches a brand change or a full invalidate. With a null brand the name and
        // logo path stay null and since stays 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (brand != null) {
                    // read brand.brandLogoImg
                    productStatusBrandLogoImg = brand.getBrandLogoImg();
                    // read brand.since
                    productStatusSince = brand.getSince();
                    // read brand.brandName
                    brandBrandName = brand.getBrandName();
                }


                // read LinkRouter.toAbsoluteUrl(brand.brandLogoImg)
                brandProductStatusBrandLogoImg80x80 = LinkRouter.toAbsoluteUrl(productStatusBrandLogoImg);





                // The year text is built even when brand is null. With since = 2008 it becomes
                // "始于2008", and the next step appends "年" to give "始于2008年". With a null brand it
                // becomes "始于0年".
                stringValueOfProductStatusSince = ("始于"+productStatusSince);

                // read ("始于"+productStatusSince)+"年"
            stringValueOfProductStatusSince = stringValueOfProductStatusSince+"年";
        }
        // Only a full invalidate attaches the click listener and passes 80 and 80 to
        // BindingAdapters.setSize for the logo.
        if ((dirtyFlags & 0x4L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.container,  this.clickListener);
            top.talrator.utils.BindingAdapters.setSize(this.brandLogo, 80, 80);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes loadCircle the URL that LinkRouter.toAbsoluteUrl produced (it was given null
            // when brand was null), along with 80, 80 and 1.
            BaseViewModel.loadCircle(this.brandLogo, brandProductStatusBrandLogoImg80x80, 80, 80, 1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameView, brandBrandName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sinceView, stringValueOfProductStatusSince);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0){
    // The fields are read at tap time, so the latest setter values apply. Nothing happens unless
    // both the handler and the brand are non-null, and then openLinkById receives the brand's id.
    Brand brand = this.brand;
    BrandSearchPresenter callBackClickHandler = this.clickHandler;
        boolean clickHandlerAndroidDatabindingDynamicUtilNull = false;
        boolean brandAndroidDatabindingDynamicUtilNull = false;




        clickHandlerAndroidDatabindingDynamicUtilNull = (callBackClickHandler) != (null);




        if (clickHandlerAndroidDatabindingDynamicUtilNull) {


                brandAndroidDatabindingDynamicUtilNull = (brand) != (null);
            if (brandAndroidDatabindingDynamicUtilNull) {




                    callBackClickHandler.openLinkById(brand.getBrandId());
            }
        }
    }
}
