/*
 * Binds an action bar with chat, share, cart and add-to-cart controls to a GoodsDetailPresenter.
 * Each pass recomputes only what the flags demand. The presenter's saveMoneyText and
 * shareMoneyText observables are registered, and their current strings become the text of
 * addCartButton and cartButton. isPurchasable() picks active or greyed colours for both buttons. A
 * full invalidation reapplies fixed sizes, margins and the four click listeners. Observable
 * changes arrive through onFieldChange, which sets a bit and returns true. Clicks arrive through
 * onPositionClick carrying the id each listener was created with.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class ProductInfoBindingImpl extends ProductInfoBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means saveMoneyText changed, 0x2 shareMoneyText changed, 0x4 setGoodsInfo and 0x8
     * invalidateAll. The value stays -1 only until the constructor's invalidateAll assigns 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ProductInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives two observable slots. executeBindings registers saveMoneyText in
        // slot 0 and shareMoneyText in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.addCartButton.setTag(null);
        this.cartButton.setTag(null);
        this.titleText.setTag(null);
        this.chatButton.setTag(null);
        this.chatDivider.setTag(null);
        this.cartDivider.setTag(null);
        this.topDivider.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // The ids route clicks, traced through executeBindings and onPositionClick: chatButton 1
        // goes to onChatClick, shareButton 2 to onCartButtonClick, addCartButton 3 to
        // onAddCartClick, and cartButton 4 to onShareOrChatClick.
        mCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        mCallback3 = new com.dallera.lzh.listener2.PositionClickListener(this, 4);
        mCallback4 = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        mCallback2 = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but every mask tested in executeBindings includes 0x8, so the
                // whole bar is rebuilt.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; other ids return false, and a value of the wrong type
        // fails the cast.
        if (4 == variableId) {
            setGoodsInfo((com.dallera.lzh.presenter.GoodsDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsInfo(@Nullable com.dallera.lzh.presenter.GoodsDetailPresenter GoodsInfo) {
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            // 0x4 lies in the 0xd, 0xe and 0xc masks. A new presenter therefore re-registers both
            // observables and recomputes both texts and both colour sets, while the fixed 0x8
            // block is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds saveMoneyText and slot 1 holds shareMoneyText, so the unchecked
                // casts match what updateRegistration put there.
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            // Marks 0x1, which only the 0xd mask tests, so a saveMoneyText change rebinds just the
            // addCartButton text. Other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(android.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            // Marks 0x2, which only the 0xe mask tests, so a shareMoneyText change rebinds just
            // the cartButton text. Other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;
        boolean couponShowGoodsInfo = false;
        int cartButtonBackgroundColor = 0;
        java.lang.String goodsInfoSaveMoneyTextGet;
        int cartButtonTextColor;
        int addCartButtonBackgroundColor;
        int addCartButtonTextColor;
        java.lang.String goodsInfoShareMoneyTextGet;

        // 0xf matches any of the four bits. With none set, the else branch only gives the locals
        // values, and no later block runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                android.databinding.ObservableField<java.lang.String> goodsInfoSaveMoneyText;
                if (goodsInfo != null) {
                    // read goodsInfo.saveMoneyText
                    goodsInfoSaveMoneyText = goodsInfo.saveMoneyText;
                }
                else {
                    goodsInfoSaveMoneyText = null;
                }
                // Registers, in slot 0, whichever observable the current presenter holds. Later
                // changes to it come back as onFieldChange(0, …). Re-registering on every 0xd pass
                // keeps the slot following the current presenter.
                updateRegistration(0, goodsInfoSaveMoneyText);
                if (goodsInfoSaveMoneyText != null) {
                    // read goodsInfo.saveMoneyText.get()
                    goodsInfoSaveMoneyTextGet = goodsInfoSaveMoneyText.get();
                }
                else {
                    goodsInfoSaveMoneyTextGet = null;
                }
            }
            else {
                goodsInfoSaveMoneyTextGet = null;
            }
            // 0xc means the presenter changed or there was a full invalidation, and only then is
            // isPurchasable() consulted. Without a presenter couponShowGoodsInfo stays false, so
            // both buttons get the greyed colours.
            long couponDirtyFlags = dirtyFlags & 0xcL;
            if (couponDirtyFlags != 0) {
                if (goodsInfo != null) {
                    // read goodsInfo.couponShow()
                    couponShowGoodsInfo = goodsInfo.isPurchasable();
                }
                if (couponDirtyFlags != 0) {
                    if (couponShowGoodsInfo) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L;
                    }
                }
                // buttons use their active colours only while goodsInfo.couponShow() is true
                cartButtonBackgroundColor = couponShowGoodsInfo ? getColorFromResource(cartButton, R.color.color_CE0410) : getColorFromResource(cartButton, R.color.color_e8e8e8);
                // When isPurchasable() is true, cartButton gets color_CE0410 behind color_FFFFFF
                // text and addCartButton gets black behind color_FFFFFF. When false, both get
                // color_e8e8e8 behind color_CCCCCC. Each colour is resolved through the button it
                // is for.
                cartButtonTextColor = couponShowGoodsInfo ? getColorFromResource(cartButton, R.color.color_FFFFFF) : getColorFromResource(cartButton, R.color.color_CCCCCC);
                addCartButtonBackgroundColor = couponShowGoodsInfo ? getColorFromResource(addCartButton, R.color.black) : getColorFromResource(addCartButton, R.color.color_e8e8e8);
                addCartButtonTextColor = couponShowGoodsInfo ? getColorFromResource(addCartButton, R.color.color_FFFFFF) : getColorFromResource(addCartButton, R.color.color_CCCCCC);
            }
            else {
                // These zeros are never shown, because the colour block below also requires 0xc.
                // cartButtonBackgroundColor keeps its initial 0.
                addCartButtonBackgroundColor = 0;
                addCartButtonTextColor = 0;
                cartButtonTextColor = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                android.databinding.ObservableField<java.lang.String> goodsInfoShareMoneyText;
                if (goodsInfo != null) {
                    // read goodsInfo.shareMoneyText
                    goodsInfoShareMoneyText = goodsInfo.shareMoneyText;
                }
                else {
                    goodsInfoShareMoneyText = null;
                }
                // Same as slot 0, but for shareMoneyText in slot 1, so its changes arrive as
                // onFieldChange(1, …).
                updateRegistration(1, goodsInfoShareMoneyText);
                if (goodsInfoShareMoneyText != null) {
                    // read goodsInfo.shareMoneyText.get()
                    goodsInfoShareMoneyTextGet = goodsInfoShareMoneyText.get();
                }
                else {
                    goodsInfoShareMoneyTextGet = null;
                }
            }
            else {
                goodsInfoShareMoneyTextGet = null;
            }
        }
        else {
            // No bit is set on this path, so these assignments only satisfy Java's
            // definite-assignment rule for the locals.
            goodsInfoShareMoneyTextGet = null;
            goodsInfoSaveMoneyTextGet = null;
            addCartButtonBackgroundColor = 0;
            addCartButtonTextColor = 0;
            cartButtonTextColor = 0;
        }
        // Colours are pushed only on passes that computed them (0xc).
        if ((dirtyFlags & 0xcL) != 0) {

            top.talrator.utils.BindingAdapters.setBackgroundColor(this.addCartButton, addCartButtonBackgroundColor);
            top.talrator.utils.BindingAdapters.setTextColor(this.addCartButton, addCartButtonTextColor);
            top.talrator.utils.BindingAdapters.setBackgroundColor(this.cartButton, cartButtonBackgroundColor);
            top.talrator.utils.BindingAdapters.setTextColor(this.cartButton, cartButtonTextColor);
        }
        // Fixed layout values and click listeners are applied only on a full invalidation. A new
        // presenter does not need them reapplied, since the listeners read mGoodsInfo at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.addCartButton, mCallback4);
            top.talrator.utils.BindingAdapters.setTextSize(this.addCartButton, 28);
            top.talrator.utils.BindingAdapters.setOnClick(this.cartButton, mCallback3);
            top.talrator.utils.BindingAdapters.setTextSize(this.cartButton, 28);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.titleText, 6);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 20);
            top.talrator.utils.BindingAdapters.setSize(this.titleText, 36, 24);
            top.talrator.utils.BindingAdapters.setOnClick(this.chatButton, mCallback);
            top.talrator.utils.BindingAdapters.setWidth(this.chatButton, 104);
            top.talrator.utils.BindingAdapters.setTextSize(this.chatButton, 22);
            top.talrator.utils.BindingAdapters.setHeight(this.chatDivider, 1);
            top.talrator.utils.BindingAdapters.setWidth(this.cartDivider, 1);
            top.talrator.utils.BindingAdapters.setWidth(this.topDivider, 1);
            top.talrator.utils.BindingAdapters.setHeight(this.mboundView0, 96);
            top.talrator.utils.BindingAdapters.setOnClick(this.shareButton, mCallback2);
            top.talrator.utils.BindingAdapters.setWidth(this.shareButton, 104);
            top.talrator.utils.BindingAdapters.setTextSize(this.shareButton, 22);
        }
        // Example: after only saveMoneyText changes, the flags are 0x1. 0x1 & 0xd is nonzero while
        // 0x1 & 0xe and 0x1 & 0xc are zero, so addCartButton's text is the only thing updated.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addCartButton, goodsInfoSaveMoneyTextGet);
        }
        // shareMoneyText's current string goes to cartButton. It is set to null when there is no
        // presenter or the observable is null.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cartButton, goodsInfoShareMoneyTextGet);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        boolean goodsInfoJavaLangObjectNull = false;
        // Each case reads mGoodsInfo at click time and does nothing if none is set. Ids other than
        // 1 to 4 fall to default and are ignored.
        switch(position) {
            case 1: {
                com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;

                goodsInfoJavaLangObjectNull = (goodsInfo) != (null);
                if (goodsInfoJavaLangObjectNull) {
                    goodsInfo.onChatClick();
                }
                break;
            }
            case 2: {
                com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;

                goodsInfoJavaLangObjectNull = (goodsInfo) != (null);
                if (goodsInfoJavaLangObjectNull) {
                    goodsInfo.onCartButtonClick();
                }
                break;
            }
            case 3: {
                com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;

                goodsInfoJavaLangObjectNull = (goodsInfo) != (null);
                if (goodsInfoJavaLangObjectNull) {
                    goodsInfo.onAddCartClick();
                }
                break;
            }
            case 4: {
                com.dallera.lzh.presenter.GoodsDetailPresenter goodsInfo = mGoodsInfo;

                goodsInfoJavaLangObjectNull = (goodsInfo) != (null);
                if (goodsInfoJavaLangObjectNull) {
                    goodsInfo.onShareOrChatClick();
                }
                break;
            }
            default:
                break;
        }
    }
}
