/*
 * Binds a layout of order rows and labels, which may have several top-level views, to a
 * MinePresenter held as viewModel. It fills 17 binding slots from the view tree, applies fixed
 * text sizes, margins, sizes and paddings, and attaches five click listeners; none of this depends
 * on the view model. Nothing is observed, so the only state is a two-bit dirty set: 0x2 for a full
 * refresh, the only bit executeBindings acts on, and 0x1 for a new view model. Each click reads
 * viewModel when it fires and calls openOrderList with an index, or openRefundList.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import top.talrator.utils.BindingAdapters;

/**
 * Acts as the callback of its own five listeners, which report back to onPositionClick with
 * positions 1 to 5.
 */
public class ViewFragmentMeOrderBindingImpl extends ViewFragmentMeOrderBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: nothing is included and no view is found by id alone, so all 17 slots
        // come from layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView tvPendingPay;
    /**
     * The four pending-count texts sit in slots 1, 10, 13 and 16, and only the first is styled
     * differently.
     */
    @NonNull
    private final android.widget.TextView tvPendingShip;
    @NonNull
    private final android.widget.TextView tvPendingReceive;
    @NonNull
    private final android.widget.TextView tvPendingReview;
    @NonNull
    private final android.widget.TextView tvAfterSale;
    @NonNull
    private final android.widget.ImageView ivOrderIcon;
    @NonNull
    private final android.widget.LinearLayout llOrderMore;
    @NonNull
    private final android.widget.TextView tvOrderMore;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackPay;
    /**
     * Position 4, set on receiveRow; opens order list 3.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackShip;
    /**
     * Position 5, set on reviewRow; opens the refund list.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackReceive;
    /**
     * Position 2, set on payRow; opens order list 1.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackReview;
    /**
     * Position 3, set on shipRow; opens order list 2.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackAfterSale;

    /**
     * The roots array covers every top-level view of the layout. mapBindings searches all of them
     * to fill 17 slots, indices 0 to 16, and each is cast by index below.
     */
    public ViewFragmentMeOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
    }
    private ViewFragmentMeOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root, and the 0 matches the empty onFieldChange since
        // nothing is observed. Labels come from slots 6, 9, 12 and 15, rows from 5, 8, 11 and 14,
        // and the container from slot 0.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing each tag removes the marker used to find the view, for base-class fields and
        // local fields alike.
        this.payLabel.setTag(null);
        this.shipLabel.setTag(null);
        this.receiveLabel.setTag(null);
        this.reviewLabel.setTag(null);
        this.payRow.setTag(null);
        this.shipRow.setTag(null);
        this.receiveRow.setTag(null);
        this.reviewRow.setTag(null);
        this.orderContainer.setTag(null);
        this.tvPendingPay = (android.widget.TextView) bindings[1];
        this.tvPendingPay.setTag(null);
        this.tvPendingShip = (android.widget.TextView) bindings[10];
        this.tvPendingShip.setTag(null);
        this.tvPendingReceive = (android.widget.TextView) bindings[13];
        this.tvPendingReceive.setTag(null);
        this.tvPendingReview = (android.widget.TextView) bindings[16];
        this.tvPendingReview.setTag(null);
        this.tvAfterSale = (android.widget.TextView) bindings[2];
        this.tvAfterSale.setTag(null);
        this.ivOrderIcon = (android.widget.ImageView) bindings[3];
        this.ivOrderIcon.setTag(null);
        this.llOrderMore = (android.widget.LinearLayout) bindings[4];
        this.llOrderMore.setTag(null);
        this.tvOrderMore = (android.widget.TextView) bindings[7];
        this.tvOrderMore.setTag(null);
        // Stores this binding on every root, not just roots[0].
        setRootTag(roots);
        // listeners
        callbackPay = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        callbackShip = new com.dallera.lzh.listener2.PositionClickListener(this, 4);
        callbackReceive = new com.dallera.lzh.listener2.PositionClickListener(this, 5);
        callbackReview = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        callbackAfterSale = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        // Sets the full-refresh bit so the first pass applies every layout value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because it is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so pending work is this binding's own flags only.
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
        // Id 4 is the only accepted variable; any other id returns false without touching the
        // binding.
        if (4 == variableId) {
            setViewModel((com.dallera.lzh.presenter.MinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallera.lzh.presenter.MinePresenter ViewModel) {
        // No view here is set from the view model, so the rebind this requests does not change
        // views. The listeners read this.viewModel when clicked, so the new model is used from the
        // next click on.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so the switch has no cases and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setViewModel during the pass leaves
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;

        // Runs only on a full refresh. The four labels get identical values: text size 22, left
        // margin 10, top margin -30, bottom margin -4 and size 46 by 30. All numbers go to
        // BindingAdapters as written, negative margins included.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setTextSize(this.payLabel, 22);
            BindingAdapters.setMarginLeft(this.payLabel, 10);
            BindingAdapters.setMarginTop(this.payLabel, -30);
            BindingAdapters.setMarginBottom(this.payLabel, -4);
            BindingAdapters.setSize(this.payLabel, 46, 30);
            BindingAdapters.setTextSize(this.shipLabel, 22);
            BindingAdapters.setMarginLeft(this.shipLabel, 10);
            BindingAdapters.setMarginTop(this.shipLabel, -30);
            BindingAdapters.setMarginBottom(this.shipLabel, -4);
            BindingAdapters.setSize(this.shipLabel, 46, 30);
            BindingAdapters.setTextSize(this.receiveLabel, 22);
            BindingAdapters.setMarginLeft(this.receiveLabel, 10);
            BindingAdapters.setMarginTop(this.receiveLabel, -30);
            BindingAdapters.setMarginBottom(this.receiveLabel, -4);
            BindingAdapters.setSize(this.receiveLabel, 46, 30);
            BindingAdapters.setTextSize(this.reviewLabel, 22);
            BindingAdapters.setMarginLeft(this.reviewLabel, 10);
            BindingAdapters.setMarginTop(this.reviewLabel, -30);
            BindingAdapters.setMarginBottom(this.reviewLabel, -4);
            BindingAdapters.setSize(this.reviewLabel, 46, 30);
            // Click wiring by view: payRow uses position 2 and opens order list 1, shipRow uses
            // position 3 and list 2, receiveRow uses position 4 and list 3, and reviewRow uses
            // position 5 and the refund list. tvAfterSale, below, uses position 1 and list 0.
            BindingAdapters.setOnClick(this.payRow, this.callbackReview);
            BindingAdapters.setOnClick(this.shipRow, this.callbackAfterSale);

            BindingAdapters.setOnClick(this.receiveRow, this.callbackShip);
            BindingAdapters.setOnClick(this.reviewRow, this.callbackReceive);
            BindingAdapters.setPaddingTop(this.orderContainer, 54);
            // tvPendingPay gets its own side margins and text size 32; the other three pending
            // texts share left margin 18 and text size 26.
            BindingAdapters.setMarginRight(this.tvPendingPay, 20);
            BindingAdapters.setMarginLeft(this.tvPendingPay, 30);
            BindingAdapters.setTextSize(this.tvPendingPay, 32);
            BindingAdapters.setMarginLeft(this.tvPendingShip, 18);
            BindingAdapters.setTextSize(this.tvPendingShip, 26);

            BindingAdapters.setMarginLeft(this.tvPendingReceive, 18);
            BindingAdapters.setTextSize(this.tvPendingReceive, 26);
            BindingAdapters.setMarginLeft(this.tvPendingReview, 18);
            BindingAdapters.setTextSize(this.tvPendingReview, 26);

            BindingAdapters.setMarginLeft(this.tvAfterSale, 33);
            BindingAdapters.setMarginTop(this.tvAfterSale, 62);
            // tvAfterSale carries callbackPay, so tapping it opens order list 0.
            BindingAdapters.setOnClick(this.tvAfterSale, this.callbackPay);

            BindingAdapters.setTextSize(this.tvAfterSale, 26);

            BindingAdapters.setMarginLeft(this.ivOrderIcon, 40);
            BindingAdapters.setMarginTop(this.ivOrderIcon, 30);

            BindingAdapters.setPaddingTop(this.llOrderMore, 34);

            BindingAdapters.setMarginLeft(this.tvOrderMore, 18);
            BindingAdapters.setTextSize(this.tvOrderMore, 26);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Each case copies viewModel once and does nothing when it is null; a position outside 1
        // to 5 also does nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel::openOrderList
                boolean viewModelOpenOrderListJavaLangObjectNull = false;
                // ViewModel
                viewModelOpenOrderListJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenOrderListJavaLangObjectNull) {



                    // For positions 1 to 4 the list index is the position minus one; for example,
                    // position 3, from shipRow, passes 2.
                    viewModel.openOrderList(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel::openOrderList
                boolean viewModelOpenOrderListJavaLangObjectNull = false;
                // ViewModel
                viewModelOpenOrderListJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenOrderListJavaLangObjectNull) {



                    viewModel.openOrderList(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel::openOrderList
                boolean viewModelOpenOrderListJavaLangObjectNull = false;
                // ViewModel
                viewModelOpenOrderListJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenOrderListJavaLangObjectNull) {



                    viewModel.openOrderList(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel::openOrderList
                boolean viewModelOpenOrderListJavaLangObjectNull = false;
                // ViewModel
                viewModelOpenOrderListJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenOrderListJavaLangObjectNull) {



                    viewModel.openOrderList(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel::openRefundList
                boolean viewModelOpenRefundListJavaLangObjectNull = false;
                // ViewModel
                viewModelOpenRefundListJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenRefundListJavaLangObjectNull) {


                    // Position 5 is the only one that leaves the order lists, and openRefundList
                    // takes no argument.
                    viewModel.openRefundList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): all
    flag mapping end*/
}
