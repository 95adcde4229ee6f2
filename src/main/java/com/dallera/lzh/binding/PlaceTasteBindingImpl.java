/*
 * Binds the place taste layout by applying fixed heights and margins on its one-time pass. The
 * setters store the three variables, but no view reads them, so they set no dirty bits and request
 * no rebind. With zero observable slots, onFieldChange has nothing to handle and returns false.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallera.lzh.R;
import com.dallera.lzh.model.OtherSightModel;
import com.dallera.lzh.model.PlaceTasteDataModel;
import com.dallera.lzh.presenter.SightPresenter;

public class PlaceTasteBindingImpl extends PlaceTasteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout container;

    public PlaceTasteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // Eight slots: container 0, divider 1, subtitle 2, taste list 3, bottom divider 4, title
        // 5, flow layout 6 and flow list 7, the last filled from the one id in sViewsWithIds.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 8, sIncludes, sViewsWithIds));
    }
    private PlaceTasteBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Zero observable slots: no variable here is registered for change notification.
        super(bindingComponent, _root, 0
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.flowLayout.setTag(null);
        this.tasteRecycler.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(_root);
        // Bit 3 is the only bit executeBindings tests, so this schedules the single pass that
        // sizes the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 31 and 32 select the two data models and 4 the presenter; any other id returns false. A
     * wrong-typed value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setPlaceTaste((com.dallera.lzh.model.PlaceTasteDataModel) variable);
        }
        else if (32 == variableId) {
            setOtherSight((com.dallera.lzh.model.OtherSightModel) variable);
        }
        else if (4 == variableId) {
            setBannerPresenter((com.dallera.lzh.presenter.SightPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; executeBindings reads none of the variables, so no view depends on a
     * flag or a rebind here.
     */
    public void setPlaceTaste(@Nullable PlaceTasteDataModel placeTaste) {
        this.placeTaste = placeTaste;
    }
    public void setOtherSight(@Nullable OtherSightModel otherSight) {
        this.otherSight = otherSight;
    }
    @Override
    public void setBannerPresenter(@Nullable SightPresenter bannerPresenter) {
        this.bannerPresenter = bannerPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The values go unchanged to the adapters, which decide how to apply them.
        if ((dirtyFlags & 0x8L) != 0) {
            top.talrator.utils.BindingAdapters.setHeight(this.flowLayout, 114);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.tasteRecycler, 30);
            top.talrator.utils.BindingAdapters.setHeight(this.subtitleText, 86);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.subtitleText, 24);
            top.talrator.utils.BindingAdapters.setHeight(this.titleText, 86);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 24);
            top.talrator.utils.BindingAdapters.setHeight(this.divider, 2);
            top.talrator.utils.BindingAdapters.setHeight(this.bottomDivider, 2);
        }
    }

    /**
     * Always false: nothing is observed, so no notification can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_list, 7);
    }
}
