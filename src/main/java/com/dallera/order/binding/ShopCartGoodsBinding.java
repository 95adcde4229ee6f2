/*
 * Binds one shop group in the cart: a checkbox and shop name from the ShopCartGoods model, fixed
 * sizes for the header views, and an included promotion row held in promotionList. The dirty bits
 * are 0x1 for a change reported by the included binding, 0x2 for the goods, 0x8 for the presenter
 * and 0x10 for full invalidation. invalidateAll and hasPendingBindings also reach into
 * promotionList, and every executeBindings ends by running the included binding's pending work.
 * The checkbox and the shop header forward clicks to the presenter through source ids 1 and 2.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.listener.ViewClickListener;
import com.dallera.order.model.ShopCartGoods;
import top.talrator.utils.BindingAdapters;

public class ShopCartGoodsBinding extends ShopCartGoodsBindingBase implements ViewClickListener.OnItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"view_item_buy_card_store_goods_head"}, new int[]{7}, new int[]{R.layout.view_item_buy_card_store_goods_head});
        // These views are found by id only: the category icon at 8 becomes goodsImage, and indexes
        // 9 and 10 become recyclerNoJoin and recyclerJoin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_category_icon, 8);
        sViewsWithIds.put(R.id.rv_no_join_Promotion, 9);
        sViewsWithIds.put(R.id.rv_join_Promotion, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;

    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;


    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    public ShopCartGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShopCartGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onChangeChild handles for the included
        // promotion binding.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (PromotionBindingBase) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.deleteIcon.setTag(null);
        this.shopLayout.setTag(null);
        // The root at index 0 and the divider at index 6 are kept here because the base class has
        // no fields for them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.container.setTag(null);
        this.shopNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The goods mask 0x12 includes 0x10, so a full invalidation also refreshes the
                // checkbox and shop name.
                mDirtyFlags = 0x10l;
        }
        // Invalidating the child too makes its fixed values apply again on the same pass, since
        // executeBindings runs it through executeBindingsOn.
        promotionList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, because it is executed from here.
        if (promotionList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The goods object is exposed to the layout as BindingVariables.model, so callers must set it under that
        // id.
        if (BindingVariables.model == variableId) {
            setShopCartGoods((ShopCartGoods) variable);
        }
        else if (BindingVariables.regionModel == variableId) {
            setViewModel((com.dallera.order.viewmodel.StateViewModel) variable);
        }
        else if (BindingVariables.handler == variableId) {
            setListener((com.dallera.order.action.ShopCartPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCartGoods(@Nullable ShopCartGoods shopCartGoods) {
        // The goods object is not registered for notifications, so changes inside it appear only
        // after this setter or invalidateAll runs again.
        this.shopCartGoods = shopCartGoods;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dallera.order.viewmodel.StateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setListener(@Nullable com.dallera.order.action.ShopCartPresenter listener) {
        // The presenter is read only in onItemClick, so its bit 0x8 is in no view mask.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the included promotion binding, and only its _all notifications set bit
        // 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeChild((PromotionBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChild(PromotionBindingBase child, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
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
        boolean shopCartGoodsIsSelectCheckBox = false;
        java.lang.String shopCartGoodsShopName = null;
        com.dallera.order.model.ShopCartGoods shopCartGoods = this.shopCartGoods;
        com.dallera.order.action.ShopCartPresenter listener = this.listener;

        // 0x12 is the goods bit 0x2 plus the full-invalidation bit 0x10. For example, after
        // setListener the flags are 0x8, so neither this block nor the fixed one runs and only the
        // child is rebound.
        if ((dirtyFlags & 0x12l) != 0) {


                // With no goods the checkbox ends up unchecked and the shop name is set to null.
                if (shopCartGoods != null) {
                    // read shopCartGoods.shopName
                    shopCartGoodsShopName = shopCartGoods.shopName;
                    // read shopCartGoods.isSelected()
                    shopCartGoodsIsSelectCheckBox = shopCartGoods.isSelected();
                }
            if((dirtyFlags & 0x12l) != 0) {
                if(shopCartGoodsIsSelectCheckBox) {
                        dirtyFlags |= 0x40l;
                }
                else {
                        dirtyFlags |= 0x20l;
                }
            }


                // read shopCartGoods.isSelected() ? true : false
                shopCartGoodsIsSelectCheckBox = shopCartGoodsIsSelectCheckBox ? true : false;
        }
        if ((dirtyFlags & 0x12l) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, shopCartGoodsIsSelectCheckBox);
                TextViewBindingAdapter.setText(this.shopNameText, shopCartGoodsShopName);
        }
        // The click listeners and fixed sizes are applied only on a full invalidation.
        if ((dirtyFlags & 0x10l) != 0) {
            BindingAdapters.setOnClick(this.checkBox, this.mCallback1);
            BindingAdapters.setMarginLeft(this.checkBox, 24);
            BindingAdapters.setSize(this.checkBox, 50, 50);
            BindingAdapters.setMarginTop(this.deleteIcon, 1);
            BindingAdapters.setMarginLeft(this.deleteIcon, 10);
            BindingAdapters.setSize(this.deleteIcon, 12, 20);
            BindingAdapters.setOnClick(this.shopLayout, this.mCallback2);
            BindingAdapters.setHeight(this.divider, 14);
            BindingAdapters.setHeight(this.container, 86);
            BindingAdapters.setMarginLeft(this.shopNameText, 10);
            BindingAdapters.setTextSize(this.shopNameText, 28);
        }
        // This runs on every pass whatever the flags are, so pending changes in the included
        // promotion row are applied together with this row.
        executeBindingsOn(promotionList);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is a checkbox click and passes the clicked view along; source 2 is a shop
        // header click. Both pass the goods as they are, even when null, and a null presenter
        // drops the click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean listenerNotNull = false;
                // shopCartGoods
                com.dallera.order.model.ShopCartGoods shopCartGoods = this.shopCartGoods;
                // listener
                com.dallera.order.action.ShopCartPresenter listener = this.listener;
                listenerNotNull = (listener) != (null);



                if (listenerNotNull) {


                    listener.onRegionCheckChanged(callbackArg_0, shopCartGoods);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean listenerNotNull = false;
                // shopCartGoods
                com.dallera.order.model.ShopCartGoods shopCartGoods = this.shopCartGoods;
                // listener
                com.dallera.order.action.ShopCartPresenter listener = this.listener;


                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {



                    listener.onGoodsClicked(shopCartGoods);
                }
                break;
            }
        }
    }
}
