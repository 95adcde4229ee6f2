/*
 * Binds a publish screen that extends SearchBinding. It maps the layout's views, wraps a ViewStub
 * in a ViewStubProxy so a binding inflated from the stub becomes part of this one, and makes a
 * click on the search container call PublishMaterialPresenter.showMediaPicker. setItem stores the
 * presenter and sets bit 0x1, while invalidateAll sets the full-rebind bit 0x2. executeBindings
 * attaches the click listener on a full rebind and, on every pass, also runs the stub's binding
 * once it exists.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hehui.fiveplus.R;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.PublishMaterialPresenter;

public class PublishCommodityBinding extends SearchBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are filled by resource id, drawing on the R classes of several modules;
        // only slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(com.dallera.lzh.R.id.ll_content, 3);
        sViewsWithIds.put(com.dallera.lzh.R.id.content, 4);
        sViewsWithIds.put(com.dallera.order.R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.iv_commodity, 6);
        sViewsWithIds.put(R.id.tv_commodity_title, 7);
        sViewsWithIds.put(com.dallera.lzh.R.id.publishStub, 8);
    }

    /**
     * Holds every bit until invalidateAll in the constructor sets it to 0x2; it is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mContentLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    public PublishCommodityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a 9-slot array from mapBindings, one slot per entry above plus the two tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PublishCommodityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are registered. Slot 8 is a raw ViewStub, so it is wrapped in a
        // ViewStubProxy before being handed to the base class.
        super(bindingComponent, root, 0, (EditText) bindings[4],
                (FrameLayout) bindings[1],
                (ImageView) bindings[6],
                (LinearLayout) bindings[3],
                new ViewStubProxy((ViewStub) bindings[8]),
                (RecyclerView) bindings[5],
                (CommonTitleBar) bindings[2],
                (TextView) bindings[7]);
        this.searchContainer.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[0];
        this.mContentLayout.setTag(null);
        // Links the stub to this binding so the stub's inflated layout, if any, gets its own
        // binding tied to this one.
        this.emptyStub.setContainingBinding(this);

        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone makes the next pass attach the search container's click
            // listener.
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
        // Only id 4 is handled, by setItem; any other id returns false.
        if (4 == variableId) {
            setItem((PublishMaterialPresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PublishMaterialPresenter model) {
        this.item = model;
        synchronized (this) {
            // Bit 0x1 matches no branch in executeBindings; the presenter is read when the click
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishMaterialPresenter model = item;
        // flag 0x2 marks a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.searchContainer, mCallback);
        }
        // Runs on every pass regardless of the bits. Until the stub is inflated getBinding returns
        // null and nothing happens; after that, the stub's binding is refreshed together with this
        // one.
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // model
        PublishMaterialPresenter model = item;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull1 = false;

        // If setItem was never called, the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        modelJavaLangObjectNull1 = modelJavaLangObjectNull;
        if (modelJavaLangObjectNull1) {
            model.showMediaPicker();
        }
    }
}
