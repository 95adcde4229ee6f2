/*
 * Binds a NewDiscoverySort entry and passes clicks on the root layout to the
 * DiscoveryClickHandler's onSortClick. The icon is loaded at 80 by 80 from the sort's absolute
 * icon URL, and the label comes from its link name. Setters set bit 0x1 for the sort or 0x2 for
 * the handler, and invalidateAll sets 0x4. executeBindings rebinds icon and label on 0x5 and
 * attaches the listener only on 0x4. A handler change alone therefore redraws nothing and takes
 * effect at the next click.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.DiscoveryClickHandler;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;
import android.databinding.adapters.TextViewBindingAdapter;

public class DiscoverySortBinding extends DiscoverySortBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout container;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public DiscoverySortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots from binding tags: the root layout, the icon and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverySortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        clickListener = new PositionClickListener(this, 1);
        // The initial 0x4 falls inside both masks, so the first pass binds the icon, the label and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (3 == variableId) {
            // 3 is the sort and 4 the handler, the same ids passed to notifyPropertyChanged; other
            // ids return false.
            setSort((NewDiscoverySort) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.DiscoveryClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSort((NewDiscoverySort) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSort(NewDiscoverySort Sort, int fieldId) {
        // Only a whole-object change (field id 0) marks the sort dirty; single-property changes
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setSort(@Nullable NewDiscoverySort Sort) {
        // Moves the change listener from the previous sort to this one.
        updateRegistration(0, Sort);
        this.sort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable DiscoveryClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock lets a setter call made during this pass schedule a
            // fresh pass.
            mDirtyFlags = 0;
        }
            java.lang.String SortLinkName = null;
            java.lang.String SortIconImgToAbsoluteUrl = null;
            java.lang.String SortIconImg = null;
            com.dallera.lzh.presenter.DiscoveryClickHandler Handler = handler;
            com.dallera.common.bean.NewDiscoverySort Sort = sort;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null sort leaves both values null, and toAbsoluteUrl is still called, with
                // null.
                if (Sort != null) {
                    // read sort.linkName
                    SortLinkName = Sort.linkName;
                    // read sort.iconImg
                    SortIconImg = Sort.iconImg;
                }


                // read LinkRouter.toAbsoluteUrl(sort.iconImg)
                SortIconImgToAbsoluteUrl = LinkRouter.toAbsoluteUrl(SortIconImg);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                BaseViewModel.loadImageWithSize(this.icon, SortIconImgToAbsoluteUrl, 80, 80);
                TextViewBindingAdapter.setText(this.label, SortLinkName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.setOnClick(this.container, clickListener);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // sort
        com.dallera.common.bean.NewDiscoverySort Sort = sort;
        // handler
        com.dallera.lzh.presenter.DiscoveryClickHandler Handler = handler;
        // current handler != null
        boolean HandlerJavaLangObjectNull = false;



        // Only the handler is checked; the sort is passed on as it is, null included.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {


            Handler.onSortClick(Sort);
        }
    }
}
