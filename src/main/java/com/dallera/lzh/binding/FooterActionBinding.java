/*
 * Binds a footer and header-controls layout to a FlowPresenter stored in the base class field
 * item. The constructor locates the views, clears their binding tags, creates two
 * PositionClickListener objects and calls invalidateAll. The first binding pass then sets fixed
 * sizes and margins and attaches the listeners to the refresh and all-flows layouts. Taps arrive
 * at onPositionClick, which calls refreshFragment or onAllFlowClick on the presenter. dirtyFlags
 * is read and written only under synchronized(this).
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPresenter;

import top.talrator.utils.BindingAdapters;

public class FooterActionBinding extends DetailBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The list is the only view found by id, in slot 11. Slots 0 to 10 come from layout tags.
        viewsWithIds.put(R.id.list, 11);
    }

    /**
     * Pending work bits: 0x1 is set by setPresenter and 0x2 by invalidateAll. The constructor
     * replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View indicator;
    @NonNull
    private final TextView title;
    @NonNull
    private final LinearLayout footer;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public FooterActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 12 slots match the highest index cast in the private constructor, which is 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }
    private FooterActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[11]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.indicator = (View) bindings[1];
        this.indicator.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.footer = (LinearLayout) bindings[6];
        this.footer.setTag(null);
        this.headerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.allFlowLayout.setTag(null);
        this.headerLabel.setTag(null);
        this.refreshText.setTag(null);
        this.allFlowText.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(root);
        // Flag 1 is attached to allFlowLayout and flag 2 to refreshLayout in executeBindings.
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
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
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 4 is accepted. Other ids return false.
            if (4 == variableId) {
                setPresenter((FlowPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FlowPresenter Item) {
        // The presenter is kept in the inherited item field, which is the field onPositionClick
        // reads.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock keeps any bits set during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlowPresenter Item = this.item;
        // Runs only after invalidateAll. A setPresenter on its own (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                    BindingAdapters.setHeight(this.indicator, 2);
                    BindingAdapters.setTextSize(this.title, 24);
                    BindingAdapters.setMarginTop(this.footer, 64);
                    BindingAdapters.setMarginBottom(this.footer, 50);
                    BindingAdapters.setMarginLeft(this.headerLayout, 24);
                    BindingAdapters.setMarginRight(this.headerLayout, 24);
                    BindingAdapters.setHeight(this.headerLayout, 86);
                    BindingAdapters.setMarginLeft(this.refreshLayout, 110);
                    // refreshLayout and allFlowLayout get their listeners here, so they do not
                    // respond to taps until the first pass after invalidateAll.
                    BindingAdapters.setOnClick(this.refreshLayout, secondClickListener);
                    BindingAdapters.setSize(this.refreshLayout, 180, 44);
                    BindingAdapters.setOnClick(this.allFlowLayout, firstClickListener);
                    BindingAdapters.setSize(this.allFlowLayout, 152, 44);
                    BindingAdapters.setMarginLeft(this.headerLabel, 10);
                    BindingAdapters.setMarginRight(this.headerLabel, 10);
                    BindingAdapters.setTextSize(this.refreshText, 24);
                    BindingAdapters.setTextSize(this.allFlowText, 24);
                    BindingAdapters.setTextSize(this.headerTitle, 28);
        }
    }
    @Override
    public final void onPositionClick(int flag, View view1) {
        // Flag 2 maps to refreshFragment and flag 1 to onAllFlowClick. Any other flag does
        // nothing.
        switch(flag) {
            case 2: {
                boolean k2RefreshFragment = false;


                // The item is read at click time. A null item makes the tap a no-op, and a later
                // setPresenter takes effect without a rebind.
                k2RefreshFragment = (FlowPresenter) this.item != null;
                if (k2RefreshFragment) {


                    ((FlowPresenter) this.item).refreshFragment();
                }
                break;
            }
            case 1: {
                boolean k2OnAllFlowClick = false;


                k2OnAllFlowClick = (FlowPresenter) this.item != null;
                if (k2OnAllFlowClick) {


                    ((FlowPresenter) this.item).onAllFlowClick();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because the field count is 0.
        return false;
    }

}
