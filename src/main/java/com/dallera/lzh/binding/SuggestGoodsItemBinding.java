/*
 * Binds one suggested-goods tile: a LinearLayout root with an image, a name and a price, plus a
 * click on the root. setGoods and setClickHandler store their variable, set bit 0x1 or 0x2, notify
 * observers and schedule a rebind; invalidateAll sets 0x4. executeBindings reads the goods' image,
 * name, price and left padding when bit 0x1 or 0x4 is pending, and applies fixed sizes and the
 * click listener only for 0x4. mCallback5, a PositionClickListener built with this binding as its
 * callback, is attached to the root; onPositionClick forwards the goods' commodity id to the click
 * handler when both are set.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

public class SuggestGoodsItemBinding extends BaseSuggestGoodsBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView priceText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public SuggestGoodsItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All four views carry binding tags and sViewsWithIds is null, so mapBindings fills
        // indices 0 to 3 from tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SuggestGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // Runs after mCallback5 is created, so the first binding pass, driven by bit 0x4, can
        // attach a non-null listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the static-values bit; because it is part of the 0x5 mask, a full
                // invalidation also re-reads the goods.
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
        // These ids match those the setters pass to notifyPropertyChanged: 3 for goods and 2 for
        // clickHandler; any other id returns false.
        if (3 == variableId) {
            setGoods((com.dallera.lzh.model.IndexTabSuggestGoods) variable);
        }
        else if (2 == variableId) {
            setClickHandler((com.dallera.lzh.ui3.home.IndexHeaderController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.dallera.lzh.model.IndexTabSuggestGoods Goods) {
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls outside both masks in executeBindings, so setting the handler triggers no view
     * update; the handler is read only when a click arrives.
     */
    public void setClickHandler(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
        com.dallera.lzh.model.IndexTabSuggestGoods goods = this.goods;
        java.lang.String androidDatabindingAdapterTextViewSetTextGoodsPrice = null;
        java.lang.String goodsCommodityName = null;
        int goodsPaddingLeft = 0;
        java.lang.String goodsGoodsImg = null;
        com.dallera.lzh.ui3.home.IndexHeaderController clickHandler = this.clickHandler;
        java.lang.String goodsPrice = null;

        // Mask 0x5 is the goods bit (0x1) or the initial bit (0x4). Example: construction leaves
        // 0x4, and a setGoods before the pass makes it 0x5, so values are read and both blocks
        // run. setClickHandler alone leaves 0x2, and 0x2 & 0x5 is 0, so nothing here runs. With
        // null goods, padding stays 0 and the strings stay null. The price text is "¥ " followed
        // by the price, so a price of 12.50 shows as "¥ 12.50".
        if ((dirtyFlags & 0x5L) != 0) {


                if (goods != null) {
                    // read goods.goodsImg
                    goodsGoodsImg = goods.goodsImg();
                    // read goods.commodityName
                    goodsCommodityName = goods.getCommodityName();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                    // read goods.paddingLeft
                    goodsPaddingLeft = goods.paddingLeft();
                }


                // read "¥ " + goods.price
                androidDatabindingAdapterTextViewSetTextGoodsPrice = "¥ " + goodsPrice;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            top.talrator.utils.BindingAdapters.setPaddingLeft(this.mboundView0, goodsPaddingLeft);
            top.talrator.utils.BindingAdapters.loadImage(this.imageView, goodsGoodsImg, 345, 345, 6);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsCommodityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, androidDatabindingAdapterTextViewSetTextGoodsPrice);
        }
        // The constants and the click listener are applied only on the first pass and after each
        // full invalidation; the image size given here uses the same values passed to loadImage
        // above.
        if ((dirtyFlags & 0x4L) != 0) {

            top.talrator.utils.BindingAdapters.setPaddingBottom(this.mboundView0, 32);
            top.talrator.utils.BindingAdapters.setOnClick(this.mboundView0, this.mCallback5);
            top.talrator.utils.BindingAdapters.setImageSize(this.imageView, 345, 345, 1);
            top.talrator.utils.BindingAdapters.setTextSize(this.nameText, 26);
            top.talrator.utils.BindingAdapters.setMarginTop(this.nameText, 14);
            top.talrator.utils.BindingAdapters.setMarginTop(this.priceText, 8);
            top.talrator.utils.BindingAdapters.setTextSize(this.priceText, 26);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // goods
        com.dallera.lzh.model.IndexTabSuggestGoods goods = this.goods;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // goods != null
        boolean goodsJavaLangObjectNull = false;
        // clickHandler
        com.dallera.lzh.ui3.home.IndexHeaderController clickHandler = this.clickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        goodsJavaLangObjectNull = (goods) != (null);
        // position and the clicked view are unused; if either goods or the handler is null the
        // click is dropped, otherwise the handler receives goods.getCommodityId().
        if (clickHandlerJavaLangObjectNull) {
            if (goodsJavaLangObjectNull) {


                clickHandler.onGoodsClick(goods.getCommodityId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
