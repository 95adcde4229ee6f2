/*
 * Binds the goods list screen: a goods model supplies the subtotal and notice texts, and taps on
 * the checkout button reach the cart helper. Setters OR bits into dirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears the bits, applies the fixed margins and the
 * click listener only on a full rebind, and rewrites the two texts when the goods model is
 * replaced. No property of the model is observed, so edits inside an existing goods model show
 * only after setGoods or invalidateAll is called again.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.GoPromotionCartHelper;
import com.dallera.order.listener.ViewClickListener;
import com.dallera.order.model.GoPromotionGoodsModel;
import top.talrator.utils.BindingAdapters;

public class GoodsListBinding extends GoodsListBaseBinding implements ViewClickListener.OnItemClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 = goods set, 2 = handler set, 4 = full rebind. The constructor's invalidateAll
     * overwrites the initial -1 with 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final RelativeLayout bottomLayout;
    @NonNull
    private final View divider;
    @Nullable
    private final View.OnClickListener callback;

    static {
        // Views with ids go into slots 6 to 8 of the nine-slot bindings array; slots 0 to 5 are
        // found by layout tags.
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }

    public GoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 8, the view with the bottom id, as its rootLayout, while
        // slot 0, the layout root, stays here as headerLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[8], (IRecyclerView) bindings[7], (CommonTitleBar) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.checkoutButton.setTag(null);
        this.subtotalText.setTag(null);
        this.noticeText.setTag(null);
        this.setRootTag(root);
        // There is only one listener, with id 1, and onItemClick ignores its position argument.
        this.callback = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 on its own makes every block in executeBindings run, because masks 5 and 4 both
            // include it.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.goodsModel == variableId) {
            this.setGoods((GoPromotionGoodsModel) variable);
        } else {
            // An unknown variable id returns false and leaves the binding unchanged.
            if (BindingVariables.handler != variableId) {
                return false;
            }
            this.setHandler((GoPromotionCartHelper) variable);
        }

        return true;
    }

    public void setGoods(@Nullable GoPromotionGoodsModel goods) {
        this.goods = goods;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BindingVariables.goodsModel);
        super.requestRebind();
    }

    public void setHandler(@Nullable GoPromotionCartHelper presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No block in executeBindings tests bit 2; the helper is read only in onItemClick when
            // a tap happens.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GoPromotionGoodsModel goods = this.goods;
        GoPromotionCartHelper presenter = this.presenter;
        String goodsNotice3 = null;
        String goodsJavaLangObjectNullTagJavaLangStringJavaLangStringLength11GoodsTotalJavaLangObjectNull10 = null;
        // 5 is 1 | 4: goods replaced, or full rebind.
        if ((5L & dirtyFlags) != 0) {
            if (goods != null) {
                goodsNotice3 = goods.notice;
                goodsJavaLangObjectNullTagJavaLangStringJavaLangStringLength11GoodsTotalJavaLangObjectNull10 = goods.total;
            }

            // Example: a total of "25.00" becomes the fixed prefix, then a space, then "25.00".
            goodsJavaLangObjectNullTagJavaLangStringJavaLangStringLength11GoodsTotalJavaLangObjectNull10 = "小计:￥" + " " + goodsJavaLangObjectNullTagJavaLangStringJavaLangStringLength11GoodsTotalJavaLangObjectNull10;
        }

        if ((4L & dirtyFlags) != 0) {
            // These fixed values are applied only on a full rebind, not when goods or the handler
            // change.
            BindingAdapters.setLeftMargin(this.bottomLayout, 24);
            BindingAdapters.setEndMargin(this.divider, 2);
            BindingAdapters.setOnClick(this.checkoutButton, this.callback);
            BindingAdapters.setTopMargin(this.subtotalText, 28);
            BindingAdapters.setTopMargin(this.noticeText, 24);
            BindingAdapters.setStartMargin(this.noticeText, 10);
        }

        if ((5L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtotalText, goodsJavaLangObjectNullTagJavaLangStringJavaLangStringLength11GoodsTotalJavaLangObjectNull10);
            TextViewBindingAdapter.setText(this.noticeText, goodsNotice3);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        GoPromotionCartHelper presenter = this.presenter;
        boolean presenterJavaLangObjectNull = presenter != null;
        if (presenterJavaLangObjectNull) {
            presenter.closeActivity();
        }
    }
}
