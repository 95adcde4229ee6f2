/*
 * Binds the bottom bar layout. It fills the view fields from the inflated tree, applies fixed
 * sizes and a click listener on the first pass and after each invalidateAll(), and forwards taps
 * on the image to the presenter. One dirty-flag word carries the state: setModel() and
 * invalidateAll() set bits under the object lock and request a rebind, and executeBindings() takes
 * and clears them before acting. The presenter is read only when the image is clicked, and both
 * stubs have their own bindings run at the end of each pass once they are inflated.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class BottomBarBindingImpl extends BottomBarBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that are found by id rather than by tag go to slots 3 and 4 of the bindings array,
        // where the constructor expects the two ViewStubs; a different slot here would cast the
        // wrong view.
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.taobao_bottom, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public BottomBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of 5 slots: indexes 0 to 2 come from the
        // layout's tagged views, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        // Clears the tags that mapBindings read, once each view has been placed in its field.
        this.image.setTag(null);
        this.bottomStub.setContainingBinding(this);
        this.list.setTag(null);
        this.rootLayout.setTag(null);
        this.taobaoStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.clickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // Sets flag 0x2 and requests the first rebind, so the sizes and click listener are applied
        // even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending model bit is dropped;
            // executeBindings() never tests 0x1, so that bit has no effect there.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setModel((com.dallera.lzh.presenter.GoodsDetailPresenter) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x1, but executeBindings() tests only 0x2, so the rebind
     * it requests changes no views beyond running the stubs; taps read the new presenter directly.
     */
    @Override
    public void setModel(@Nullable com.dallera.lzh.presenter.GoodsDetailPresenter Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setModel() from another thread during the
     * pass marks a new rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailPresenter model = this.model;

        if ((dirtyFlags & 0x2L) != 0) {

            // Example: on the first pass the flags are 0x2, and 0x2 & 0x2 is non-zero, so the
            // image gets the listener and the values 136 and 40, and the list gets 96; a later
            // setModel() leaves only 0x1 and skips this block.
            top.talrator.utils.BindingAdapters.setOnClick(this.image, this.clickListener);
            top.talrator.utils.BindingAdapters.setHeight(this.image, 136);
            top.talrator.utils.BindingAdapters.setMarginEnd(this.image, 40);
            top.talrator.utils.BindingAdapters.setHeight(this.list, 96);
        }
        // run the bindings of the stubs once they are inflated
        if (this.bottomStub.getBinding() != null) {
            executeBindingsOn(this.bottomStub.getBinding());
        }
        if (this.taobaoStub.getBinding() != null) {
            executeBindingsOn(this.taobaoStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
            // com.dallera.lzh.presenter.GoodsDetailPresenter model
            com.dallera.lzh.presenter.GoodsDetailPresenter model = this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model != null
            modelJavaLangObjectNull = (model) != (null);



            // Runs when the image's listener, built with this binding and id 1, fires; the
            // presenter is read at tap time, and with none set the tap does nothing.
            if (modelJavaLangObjectNull) {







                model.scrollToTop();
            }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
