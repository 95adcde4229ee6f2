/*
 * Binds a special-sale banner item, a RelativeLayout that holds one ImageView, to a SpecialSale
 * and an IndexHeaderController. The setters and the observer callback set bits in mDirtyFlags (0x1
 * for the sale, 0x2 for the handler, 0x4 for a full invalidation) and request a rebind.
 * executeBindings takes and clears those bits, applies the fixed padding, size and click listener
 * on 0x4, and loads the sale image on 0x1 or 0x4. A click on the banner reaches onPositionClick,
 * which hands the current sale to the handler.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.SpecialSale;
import com.dallera.lzh.ui3.home.IndexHeaderController;
import top.talrator.utils.BindingAdapters;

public class SpecialSaleItemBinding extends SpecialSaleBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout banner;
    @NonNull
    private final android.widget.ImageView bannerImage;
    /**
     * -1 marks every bit as dirty until invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public SpecialSaleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        // The 2-slot array holds banner at index 0 and bannerImage at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpecialSaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, index 0, is reserved for the sale.
        super(bindingComponent, root, 1
        );
        this.banner = (android.widget.RelativeLayout) bindings[0];
        this.banner.setTag(null);
        this.bannerImage = (android.widget.ImageView) bindings[1];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // The first pass sees 0x4, so the padding, size and click listener are applied; if setSale
        // has not run yet, loadCornerImage is called with a null image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting pending bits skips nothing, because 0x4 is part of every mask that
            // executeBindings tests.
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
        // Id 3 sets the sale and id 2 sets the handler; any other id returns false so the caller
        // knows this layout ignored it.
        boolean variableSet = true;
        if (3 == variableId) {
            setSale((SpecialSale) variable);
        }
        else if (2 == variableId) {
            setHandler((IndexHeaderController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSale(@Nullable SpecialSale sale) {
        // Moves observer slot 0 to the new sale so that its notifications reach onFieldChange;
        // null unregisters the old sale.
        updateRegistration(0, sale);
        this.sale = sale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable IndexHeaderController handler) {
        this.handler = handler;
        synchronized(this) {
            // Example: 0x2 & 0x5 = 0, so a new handler on its own triggers no view update; the
            // handler is only read in onPositionClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSale((SpecialSale) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSale(SpecialSale object, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, which runs with bit 0x1 set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under the lock, so a flag set during this pass survives
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.model.SpecialSale sale = this.sale;
        java.lang.String saleImage = null;
        com.dallera.lzh.ui3.home.IndexHeaderController handler = this.handler;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null sale, saleImage stays null and is still passed to loadCornerImage below.
            if(sale != null) {
                saleImage = sale.image();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Padding, click listener and size depend on no variable, so they are set only on
                // a full invalidation.
                BindingAdapters.setPaddingTop(this.banner, 20);
                BindingAdapters.setPaddingLeft(this.banner, 20);
                BindingAdapters.setPaddingRight(this.banner, 20);
                BindingAdapters.setOnClick(this.banner, clickCallback);
                BindingAdapters.setSize(this.bannerImage, 710, 320);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The 710 by 320 size matches the setSize call above, so the two change together; 6 is
            // passed as the last argument of loadCornerImage.
            BindingAdapters.loadCornerImage(this.bannerImage, saleImage, 710, 320, 6);
        }
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // Handler and sale are read at click time; with no handler the click is ignored, while a
        // null sale is passed on as it is.
        com.dallera.lzh.model.SpecialSale sale = this.sale;
        com.dallera.lzh.ui3.home.IndexHeaderController handler = this.handler;
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.openSpecialSale(sale);
        }
    }
}
