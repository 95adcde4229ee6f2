/*
 * Binds a product row to a GoodsDetailPresenter, mainly for taps. Three listeners with source ids
 * 1, 2 and 3 go on the icon, subtitle and label, and onPositionClick turns the id into a presenter
 * call. The presenter itself is never shown. executeBindings only applies fixed sizes, margins and
 * the listeners on the first pass, bit 0x2, and setModel's bit 0x1 changes no view.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallera.lzh.listener2.PositionClickListener;

import top.talrator.utils.BindingAdapters;

public class ProductItemBindingImpl extends ProductItemBinding2 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views: 0 root, 1 divider, 2 icon, 3 subtitle, 4 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.labelView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.dividerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so invalidating sets exactly that
                // bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setModel((com.dallera.lzh.presenter.GoodsDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dallera.lzh.presenter.GoodsDetailPresenter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, but no block reads it;
            // the new presenter is used from the next tap on.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailPresenter model = this.mModel;
        // Runs only on the first pass or after invalidateAll. The listeners are attached here, so
        // taps have no effect until this pass has run.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.labelView, mCallback3);
            BindingAdapters.setTextSize(this.labelView, 28);
            BindingAdapters.setOnClick(this.subtitleView, mCallback2);
            BindingAdapters.setWidth(this.subtitleView, 156);
            BindingAdapters.setTextSize(this.subtitleView, 22);
            BindingAdapters.setOnClick(this.iconView, mCallback1);
            BindingAdapters.setMarginLeft(this.iconView, 62);
            BindingAdapters.setMarginTop(this.iconView, 16);
            BindingAdapters.setSize(this.iconView, 32, 32);
            BindingAdapters.setHeight(this.dividerView, 1);
            BindingAdapters.setHeight(this.mboundView0, 96);
        }
    }
    /**
     * Reads mModel at tap time and does nothing while it is null. Ids 1 and 2, the icon and the
     * subtitle, both call onFavoriteClick; id 3, the label, calls onLabelClick; any other id
     * passes through the switch with no call.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        // model
        com.dallera.lzh.presenter.GoodsDetailPresenter model = mModel;



        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onFavoriteClick();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLabelClick();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onFavoriteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
