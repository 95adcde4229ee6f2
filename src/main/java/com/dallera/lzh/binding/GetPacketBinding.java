/*
 * Binds a coupon-claim screen. It maps the layout's views into the base class's fields and its own
 * private ones, applies fixed paddings, margins, heights and text sizes, and turns a click on the
 * title text into CouponActionHelper.receiveCoupon. setPresenter stores the helper in mModel and
 * sets bit 0x1, while invalidateAll sets the full-rebind bit 0x2. executeBindings takes and clears
 * those bits under the same lock. Nothing is observed for field changes, so the helper is read
 * only at click time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.CouponActionHelper;

public class GetPacketBinding extends BasePublishCommodityBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list and ll_by_good_get_packet views are found by id into slots 11 and 12; they
        // carry no mapping tag, which is why they are absent from the setTag(null) calls below.
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.ll_by_good_get_packet, 12);
    }

    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x2; it is accessed only
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final View mDivider;
    @NonNull
    private final TextView mCountText;
    @NonNull
    private final RelativeLayout mBottomLayout;
    @NonNull
    private final View mBottomDivider;
    @Nullable
    private final View.OnClickListener mCallback;

    public GetPacketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 13-slot array; slots 0 to 10 come from binding tags and 11 to 12
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GetPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are registered, which matches onFieldChange returning false for
        // every id.
        super(bindingComponent, root, 0, (EditText) bindings[7],
                (ImageView) bindings[8],
                (View) bindings[1],
                (IRecyclerView) bindings[11],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[2],
                (RelativeLayout) bindings[6],
                (TextView) bindings[9]);
        // Clears the mapping tags on the base class's tagged views, then on each private view as
        // it is assigned.
        this.inputEdit.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDivider = (View) bindings[10];
        this.mDivider.setTag(null);
        this.mCountText = (TextView) bindings[3];
        this.mCountText.setTag(null);
        this.mBottomLayout = (RelativeLayout) bindings[4];
        this.mBottomLayout.setTag(null);
        this.mBottomDivider = (View) bindings[5];
        this.mBottomDivider.setTag(null);
        this.publishLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, so the next pass applies every size value and
            // attaches the title click listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only id 4 is accepted, routed to setPresenter; any other id returns false.
        if (4 == variableId) {
            setPresenter((CouponActionHelper) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CouponActionHelper model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 0x1 is not tested by executeBindings, so changing the helper triggers a pass
            // that updates no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every notification is refused and never causes a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step so a concurrent setPresenter schedules a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponActionHelper model = mModel;
        // flag 0x2 marks a full rebind; sizes are applied only then
        if ((dirtyFlags & 0x2L) != 0) {
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.inputEdit, 24);
            top.talrator.utils.BindingAdapters.setTextSize(this.inputEdit, 28);
            top.talrator.utils.BindingAdapters.setMarginRight(this.icon, 10);
            top.talrator.utils.BindingAdapters.setHeight(this.divider, 121);
            top.talrator.utils.BindingAdapters.setHeight(this.mDivider, 1);
            top.talrator.utils.BindingAdapters.setMarginTop(this.mCountText, 24);
            top.talrator.utils.BindingAdapters.setHeight(this.mBottomLayout, 121);
            top.talrator.utils.BindingAdapters.setHeight(this.mBottomDivider, 1);
            top.talrator.utils.BindingAdapters.setMarginTop(this.publishLayout, 280);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleLayout, 24);
            top.talrator.utils.BindingAdapters.setSize(this.titleLayout, 520, 64);
            // The listener is attached inside the 0x2 branch, so after construction it is rebound
            // only by another invalidateAll.
            top.talrator.utils.BindingAdapters.setOnClick(this.titleText, mCallback);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText, 24);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 28);
            top.talrator.utils.BindingAdapters.setSize(this.titleText, 140, 64);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // model
        CouponActionHelper model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull1 = false;

        // Example: before setPresenter is called mModel is null, the test is false, and tapping
        // the title does nothing.
        modelJavaLangObjectNull = (model) != (null);
        modelJavaLangObjectNull1 = modelJavaLangObjectNull;
        if (modelJavaLangObjectNull1) {
            model.receiveCoupon();
        }
    }
}
