/*
 * Concrete binding for the tab screen layout. It maps six views, sends clicks on the container to
 * SightPresenter.showTagPopup, and sizes that container to 114 by 64 through BindingAdapters. A
 * long of dirty bits records what changed: setHandler and view-model changes set a bit and ask for
 * a pass, and executeBindings takes and clears the bits under the lock before it touches any view.
 * The click listener is a PositionClickListener built once in the constructor. It calls back into
 * onPositionClick, which reads the handler at click time, so a new handler works without a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import top.talrator.utils.BindingAdapters;

public class MainTabLayoutBinding extends MainTabBinding  implements PositionClickListener.ClickCallback {

    // bit 0: viewModel, bit 1: handler, bit 2: initial bind
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.RelativeLayout container4;

    public MainTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root RelativeLayout, 1 the container, 2 titleBar, 3 icon, 4
        // tabLayout and 5 viewPager. Slots 2 to 5 come from viewsWithIds; slots 0 and 1 are the
        // views not listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MainTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model, which
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TabLayout) bindings[4]
            , (CommonTitleBar) bindings[2]
            , (ViewPager) bindings[5]);
        this.container4 = (RelativeLayout) bindings[0];
        this.container4.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the pass that call schedules attaches this listener
        // rather than null; the 1 comes back as the position argument.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit is set, so the next pass reapplies the click listener
                // and the size.
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.lzh.presenter.SightPresenter handler = this.handler;
        // The listener and the 114 x 64 size are constants, so they are applied only on passes
        // that carry bit 0x4, that is the first bind and any later invalidateAll. For example,
        // flags 0x2 from setHandler give 0x2 & 0x4 = 0, and this block is skipped.
        if ((dirtyFlags & 0x4l) != 0) {
                BindingAdapters.setOnClick(this.container, (android.view.View.OnClickListener)mCallback1);
                BindingAdapters.setSize(this.container, 114, 64);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // The handler is read when the click happens; a null handler turns the click into a no-op.
        com.dallera.lzh.presenter.SightPresenter handler = this.handler;
        if (handler != null) {

            handler.showTagPopup();
        }
    }
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only these four ids get slots; the root and the container are mapped without entries
        // here.
        viewsWithIds.put(R.id.titleBar, 2);
        viewsWithIds.put(R.id.icon, 3);
        viewsWithIds.put(R.id.tabLayout, 4);
        viewsWithIds.put(R.id.viewPager, 5);
    }
    @Nullable
    private final View.OnClickListener mCallback1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // Variable ids 3 and 4 go to the typed setters, where a value of the wrong type throws
            // ClassCastException at the cast; any other id returns false.
            case 3 :
                setViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) variable);
                return true;
            case 4 :
                setHandler((com.dallera.lzh.presenter.SightPresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.talrelin.fastandroiddev3.base.BaseViewModel viewModel) {
        // Stores the model only: no dirty bit is set and no pass is requested.
        this.viewModel = viewModel;
    }
    @Override
    public void setHandler(@Nullable com.dallera.lzh.presenter.SightPresenter Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 records the handler change, but executeBindings tests only 0x4, so the pass
            // it requests changes no view.
            dirtyFlags |= 0x2l;
        }
        // Tells observers of this binding that property 4 changed, then schedules a pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model's observer slot.
                return onChangeViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talrelin.fastandroiddev3.base.BaseViewModel viewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
}
