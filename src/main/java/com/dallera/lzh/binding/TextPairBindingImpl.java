/*
 * Binds a two-text row whose root layout is clickable. It sets fixed padding, width, margins and
 * text sizes once per invalidateAll() and sends taps on the root to the presenter's onBuyNow().
 * The presenter is kept in the base field and read only when a tap arrives; setModel() marks flag
 * 0x1, but executeBindings() acts only on 0x2, the flag that invalidateAll() sets.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TextPairBindingImpl extends TextPairBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public TextPairBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's firstText comes from slot 2 and secondText from slot 1; swapping these casts
        // would change which view gets the end margin below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only id 4 is accepted; any other id returns false.
            if (4 == variableId) {
                setModel((com.dallera.lzh.presenter.GoodsDetailPresenter) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1 and requests a rebind; no block of executeBindings() tests that bit, so the
     * presenter is used only later, when a tap reads this.model.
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

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setModel() during the pass is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailPresenter model = this.model;

        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after the constructor's invalidateAll() the flags are 0x2, so the root gets
            // padding 14, width 90, start and top margins of 30 and the click listener, and both
            // texts get size 26.
            top.talrator.utils.BindingAdapters.setPadding(this.rootLayout, 14);
            top.talrator.utils.BindingAdapters.setWidth(this.rootLayout, 90);
            top.talrator.utils.BindingAdapters.setOnClick(this.rootLayout, this.clickListener);
            top.talrator.utils.BindingAdapters.setMarginStart(this.rootLayout, 30);
            top.talrator.utils.BindingAdapters.setMarginTop(this.rootLayout, 30);
            top.talrator.utils.BindingAdapters.setTextSize(this.firstText, 26);
            top.talrator.utils.BindingAdapters.setTextSize(this.secondText, 26);
            top.talrator.utils.BindingAdapters.setMarginEnd(this.secondText, 30);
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



            // The presenter is read when the tap happens; with none set, the tap is ignored.
            if (modelJavaLangObjectNull) {







                model.onBuyNow();
            }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
