/*
 * Binds a time-limited purchase item to a six-view row. The begin time, minimum price and start
 * day go into three text views, and fixed text sizes, a height, paddings and margins are applied
 * once. setItem stores the item and sets bit 0x1, but the item is not observed, so only another
 * setItem call refreshes the text. executeBindings snapshots and clears the bits, updates the text
 * on 0x1 or 0x2, and applies the fixed values on 0x2 only.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TextTripleBinding extends TextTripleBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // views
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView tagText;

    /**
     * Bit 0x1 is the item and 0x2 the fixed values. The -1 lasts only until invalidateAll() in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public TextTripleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: root 0, descText 1, subtitle 2, priceText 3, nameText 4 and tag 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TextTripleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local field slots nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[5];
        this.tagText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which meets both the 0x3 and the 0x2 tests, so the
                // next pass sets the text and the fixed values.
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
        // Only id 27, the item, is accepted; any other id returns false.
        if (27 == variableId) {
            setItem((com.dallera.lzh.kotlin.LimitTimeBuy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dallera.lzh.kotlin.LimitTimeBuy Item) {
        // There is no updateRegistration call, so changes inside the item do not trigger a rebind;
        // setItem must be called again to show them.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMinPrice = null;
        java.lang.String itemFormatBeginTime = null;
        java.lang.String itemFormatStartDay = null;
        com.dallera.lzh.kotlin.LimitTimeBuy item = this.item;


        // With a null item the three strings stay null, and null is what the next block passes to
        // the text views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getFormatStartDay()
                    itemFormatStartDay = item.getFormatStartDay();
                    // read item.getFormatBeginTime()
                    itemFormatBeginTime = item.getFormatBeginTime();
                    // read item.minPrice
                    itemMinPrice = item.getMinPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // nameText gets the begin time, subtitleText the minimum price, and tagText the
                // start day.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemFormatBeginTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemMinPrice);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, itemFormatStartDay);
        }
        // Applied only when invalidateAll() has set bit 0x2, never on an item change.
        if ((dirtyFlags & 0x2L) != 0) {

                top.talrator.utils.BindingAdapters.setTextSize(this.nameText, 28);
                top.talrator.utils.BindingAdapters.setTextSize(this.descText, 34);
                top.talrator.utils.BindingAdapters.setHeight(this.rootLayout, 86);
                top.talrator.utils.BindingAdapters.setPaddingLeft(this.rootLayout, 24);
                top.talrator.utils.BindingAdapters.setPaddingRight(this.rootLayout, 24);
                top.talrator.utils.BindingAdapters.setMarginBottom(this.subtitleText, 10);
                top.talrator.utils.BindingAdapters.setTextSize(this.subtitleText, 34);
                top.talrator.utils.BindingAdapters.setMarginRight(this.tagText, 10);
                top.talrator.utils.BindingAdapters.setTextSize(this.tagText, 28);
                top.talrator.utils.BindingAdapters.setTextSize(this.priceText, 28);
        }
    }
}
