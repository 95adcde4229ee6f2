/*
 * Binds the brand goods screen's layout to a CouponPopupPresenter. mapBindings locates twelve view
 * slots from the inflated root; eleven are passed to TitleBarBinding's constructor, and this class
 * keeps the coupon text view. Changes are tracked in a bit mask: invalidateAll sets 0x2 and
 * setPresenter sets 0x1, each followed by a rebind request, and executeBindings consumes the mask.
 * Only the 0x2 pass touches views: it applies fixed sizes, margins and text sizes and attaches the
 * coupon click listener. A tap on the coupon text reaches onPositionClick, which reads the
 * presenter at that moment and asks it to load coupons.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.hehui.fiveplus.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.CouponPopupPresenter;

public class ActivityBrandMoreGoodsBinding extends TitleBarBinding implements PositionClickListener.ClickCallback {

    /**
     * With no included layouts, mapBindings has no nested bindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 7 to 11 of the bindings array; mapBindings fills slots 0 to 6 without
     * this table.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title_layout, 7);
        viewsWithIds.put(com.dallera.lzh.R.id.list, 8);
        viewsWithIds.put(com.dallera.lzh.R.id.noDataView, 9);
        viewsWithIds.put(com.dallera.lzh.R.id.noDataImg, 10);
        viewsWithIds.put(com.dallera.lzh.R.id.noDataMsg, 11);
    }

    @NonNull
    private final TextView couponText;
    @Nullable
    private final View.OnClickListener couponClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBrandMoreGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings returns an array of 12 view slots. The private constructor casts each slot
        // to its view type, so the slot order must match the order of the superclass constructor's
        // parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ActivityBrandMoreGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.talrelin.fastandroiddev3.ui.CommonTitleBar) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]);
        // Clears the tags mapBindings used to find each view, now that the views are held in
        // fields.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.collectImage.setTag(null);
        // Slot 5, the coupon text, is not among TitleBarBinding's views, so it goes into this
        // class's own field.
        this.couponText = (android.widget.TextView) bindings[5];
        this.couponText.setTag(null);
        this.cartLayout.setTag(null);
        this.titleText.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // listeners
        couponClickListener = new PositionClickListener(this, 1);
        // Marks the whole layout dirty, so the first executeBindings pass applies the fixed layout
        // values and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing clears the presenter's 0x1 bit; executeBindings has
                // no separate work for that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings has not yet consumed
            // the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the presenter, the same id setPresenter passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (4 == variableId) {
            setPresenter((CouponPopupPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable CouponPopupPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // A new presenter changes no view here, because onPositionClick reads mPresenter when
            // tapped. A rebind with only 0x1 set passes through executeBindings without touching
            // anything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever needs to become a
        // dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the rest of
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponPopupPresenter presenter = mPresenter;
        // These values don't depend on the presenter, so only the all-views bit applies them.
        // Example: a rebind caused by setPresenter alone has flags 0x1, and 0x1 & 0x2 is 0, so
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

                top.talrator.utils.BindingAdapters.setMarginRight(this.backImage, 40);
                top.talrator.utils.BindingAdapters.setMarginBottom(this.backImage, 136);
                top.talrator.utils.BindingAdapters.setMarginLeft(this.shareImage, 24);
                top.talrator.utils.BindingAdapters.setMarginLeft(this.collectImage, 10);
                top.talrator.utils.BindingAdapters.setMarginRight(this.collectImage, 24);
                // The listener built in the constructor is attached only here, during the
                // all-views pass.
                top.talrator.utils.BindingAdapters.setOnClick(this.couponText, this.couponClickListener);
                top.talrator.utils.BindingAdapters.setTextSize(this.couponText, 28);
                top.talrator.utils.BindingAdapters.setHeight(this.cartLayout, 90);
                top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 10);
                top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 26);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {

        // localize variables for thread safety
        CouponPopupPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // A tap with no presenter set does nothing. The position and view arguments are ignored,
        // so the listener's id of 1 has no effect on what runs.
        if (presenterJavaLangObjectNull) {

            presenter.loadCoupons(true);
        }
    }
}
