/*
 * Binds one trade message row. The message supplies the title and content text, a
 * TradingMessageAdapter derives seven more labels and values from that same message, and fixed
 * paddings, margins and text sizes are applied on full invalidations. Each setter stores its
 * variable, sets its own dirty bit under the lock and requests a rebind. executeBindings() takes
 * and clears the bits and uses masks built from them to pick which groups of views to rewrite. A
 * tap on the row goes through one PositionClickListener to onPositionClick, which hands the
 * current message to the current TradeMessagePresenter.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.TradeMessageModel;
import com.dallera.lzh.presenter.TradeMessagePresenter;
import com.dallera.lzh.ui3.message.TradingMessageAdapter;

import top.talrator.utils.BindingAdapters;

public class TradeMessageBinding2 extends TradeMessageBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills all 13 slots without an id map, and the constructor
     * unpacks slots 0 to 12 by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty bits: 0x1 trade message, 0x2 listener, 0x4 view model, 0x8 everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView timeText;

    @NonNull
    private final TextView dateText;

    @NonNull
    private final TextView actionText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final LinearLayout actionLayout;

    @NonNull
    private final TextView orderText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final LinearLayout detailLayout;

    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final LinearLayout footerLayout;

    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public TradeMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TradeMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. None of the three variables is observed for its own changes,
        // so only the setters trigger rebinds.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[10];
        this.timeText.setTag(null);
        this.dateText = (TextView) bindings[11];
        this.dateText.setTag(null);
        this.actionText = (TextView) bindings[12];
        this.actionText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.orderText = (TextView) bindings[4];
        this.orderText.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[6];
        this.detailLayout.setTag(null);
        this.labelText = (TextView) bindings[7];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[8];
        this.valueText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // This listener is created with index 1, and onPositionClick ignores the index because the
        // row has only one click target. It is assigned before invalidateAll() marks everything dirty, so the
        // full pass that sets the row click handler sees it.
        this.itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * This replaces the pending bits with 0x8 instead of ORing them in. That bit alone makes every
     * branch of executeBindings() run, so no pending change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    /**
     * Returns true while any dirty bit is still set, that is, while a setter or invalidateAll() has run since
     * the last executeBindings().
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3, 4 and 2 are the ids the matching setters pass to notifyPropertyChanged. Any other
        // id returns false with no cast.
        if (3 == variableId) {
            setTradeMessage((TradeMessageModel.TradeMessage) variable);
        }
        else if (4 == variableId) {
            setTradeListener((TradeMessagePresenter) variable);
        }
        else if (2 == variableId) {
            setViewModel((TradingMessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in both the 0x9 and the 0xd masks. A new message therefore refreshes the title
     * and content, and the view model also re-derives its seven texts from it.
     */
    public void setTradeMessage(@Nullable TradeMessageModel.TradeMessage tradeMessage) {
        this.tradeMessage = tradeMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only sets bit 0x2, which no branch of executeBindings() tests. The listener is read at click time, so
     * changing it never rebinds a view.
     */
    public void setTradeListener(@Nullable TradeMessagePresenter tradeListener) {
        this.tradeListener = tradeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in 0xd but not in 0x9, so the seven adapter texts are recomputed while the title
     * and content are left as they are.
     */
    public void setViewModel(@Nullable TradingMessageAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, so any value a block does not compute is written as null;
        // for example, a null viewModel clears all seven adapter-driven texts.
        java.lang.String tradeMessageGetMsgTitle = null;
        java.lang.String viewModelLabelText = null;
        java.lang.String viewModelOrderText = null;
        java.lang.String viewModelActionText = null;
        java.lang.String tradeMessageGetMsgContent = null;
        com.dallera.lzh.model.TradeMessageModel.TradeMessage tradeMessage = this.tradeMessage;
        TradeMessagePresenter tradeListener = this.tradeListener;
        com.dallera.lzh.ui3.message.TradingMessageAdapter viewModel = this.viewModel;
        java.lang.String viewModelAmountText = null;
        java.lang.String viewModelTimeText = null;
        java.lang.String viewModelValueText = null;
        java.lang.String viewModelDateText = null;
        // 0xd is 0x1 | 0x4 | 0x8, and 0x9 is 0x1 | 0x8. After setViewModel only, dirtyFlags is
        // 0x4: 0x4 & 0xd = 0x4 runs this block, but 0x4 & 0x9 = 0, so msgTitle and msgContent are
        // not read and the title and content views are not rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (tradeMessage != null) {
                    tradeMessageGetMsgTitle = tradeMessage.msgTitle;
                    tradeMessageGetMsgContent = tradeMessage.msgContent;
                }
            }
            // Every adapter call gets the current message, which may be null. What each call
            // returns for null is decided by TradingMessageAdapter.
            if (viewModel != null) {
                viewModelLabelText = viewModel.amountLabel(tradeMessage);
                viewModelOrderText = viewModel.typeLabel(tradeMessage);
                viewModelActionText = viewModel.remark(tradeMessage);
                viewModelAmountText = viewModel.typeValue(tradeMessage);
                viewModelTimeText = viewModel.timeLabel(tradeMessage);
                viewModelValueText = viewModel.amountValue(tradeMessage);
                viewModelDateText = viewModel.timeValue(tradeMessage);
            }
        }
        // Fixed sizes and the row click listener depend on no variable, so only a full
        // invalidation (0x8) reaches them.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setPaddingLeft(this.rootLayout, 28);
            BindingAdapters.setPaddingRight(this.rootLayout, 28);
            BindingAdapters.setPaddingTop(this.rootLayout, 23);
            BindingAdapters.setPaddingBottom(this.rootLayout, 25);
            BindingAdapters.setMarginBottom(this.rootLayout, 20);
            BindingAdapters.setOnClick(this.rootLayout, this.itemClickListener);
            BindingAdapters.setTextSize(this.titleText, 32);
            BindingAdapters.setTextSize(this.timeText, 28);
            BindingAdapters.setTextSize(this.dateText, 28);
            BindingAdapters.setMarginTop(this.actionText, 17);
            BindingAdapters.setTextSize(this.actionText, 24);
            BindingAdapters.setMarginTop(this.contentText, 8);
            BindingAdapters.setTextSize(this.contentText, 24);
            BindingAdapters.setMarginTop(this.actionLayout, 18);
            BindingAdapters.setTextSize(this.orderText, 28);
            BindingAdapters.setTextSize(this.amountText, 28);
            BindingAdapters.setMarginTop(this.detailLayout, 10);
            BindingAdapters.setTextSize(this.labelText, 28);
            BindingAdapters.setTextSize(this.valueText, 28);
            BindingAdapters.setMarginTop(this.footerLayout, 10);
        }
        // Uses the same 0x9 mask as the read above, so the title and content are written only in
        // passes that also read them.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tradeMessageGetMsgTitle);
            TextViewBindingAdapter.setText(this.contentText, tradeMessageGetMsgContent);
        }
        // Matches the 0xd read block in the same way. With a null viewModel, all seven views
        // receive null.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelTimeText);
            TextViewBindingAdapter.setText(this.dateText, viewModelDateText);
            TextViewBindingAdapter.setText(this.actionText, viewModelActionText);
            TextViewBindingAdapter.setText(this.orderText, viewModelOrderText);
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountText);
            TextViewBindingAdapter.setText(this.labelText, viewModelLabelText);
            TextViewBindingAdapter.setText(this.valueText, viewModelValueText);
        }
    }
    @Override
    public final void onPositionClick(int index, View v) {
        // The presenter and the message are read at tap time, so the latest setter values are
        // used. With no presenter the tap does nothing, and a null message is passed on as it is.
        com.dallera.lzh.presenter.TradeMessagePresenter tradeListener = this.tradeListener;
        // tradeListener != null
        boolean tradeListenerJavaLangObjectNull = false;
        com.dallera.lzh.model.TradeMessageModel.TradeMessage tradeMessage = this.tradeMessage;

        tradeListenerJavaLangObjectNull = (tradeListener) != (null);
        if (tradeListenerJavaLangObjectNull) {
            tradeListener.openTradeMessage(tradeMessage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
