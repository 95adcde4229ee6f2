/*
 * Binds one promotion row. The bean's promotionDesc fills the description text, isShow sets the
 * join layout's visibility, and fixed margins are applied on a full rebind. The bean is observed
 * as local field 0, so a change to its state property marks the row dirty and it rebinds without a
 * new setPromotionInfo call. The handler is only stored; no view in this binding reads it.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.ShopCartLoader;
import com.dallera.order.bean.PromotionBean;
import top.talrator.utils.BindingAdapters;

public class PromotionItemBinding extends PromotionBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 = bean set or its state changed, 4 = full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout fullCutLayout;
    @NonNull
    private final TextView descText;
    @NonNull
    private final RelativeLayout joinLayout;
    @NonNull
    private final ImageView iconView;

    static {
        // Slots 5 and 6 are found by id and passed to the base as icon and description; slots 0 to
        // 4 are found by layout tags.
        sViewsWithIds.put(R.id.icon_full_cut, 5);
        sViewsWithIds.put(R.id.tv_join_single, 6);
    }

    public PromotionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PromotionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, for the bean registered in setPromotionInfo.
        super(bindingComponent, root, 1, (ImageView) bindings[5], (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fullCutLayout = (RelativeLayout) bindings[1];
        this.fullCutLayout.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.joinLayout = (RelativeLayout) bindings[3];
        this.joinLayout.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BindingVariables.model == variableId) {
            this.setPromotionInfo((PromotionBean.PromotionInfoBean) variable);
        } else {
            if (BindingVariables.handler != variableId) {
                return false;
            }
            this.setHandler((ShopCartLoader) variable);
        }

        return true;
    }

    public void setPromotionInfo(@Nullable PromotionBean.PromotionInfoBean promotionInfo) {
        // Registering before assigning drops the observation of the earlier bean and starts
        // observing the new one as field 0; passing null only drops it.
        this.updateRegistration(0, promotionInfo);
        this.promotionInfo = promotionInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    public void setHandler(@Nullable ShopCartLoader handler) {
        // Stores the handler without setting a bit or requesting a rebind, because nothing in
        // executeBindings reads it.
        this.handler = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePromotionInfo((PromotionBean.PromotionInfoBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePromotionInfo(PromotionBean.PromotionInfoBean object, int fieldId) {
        // Only the state property marks bit 1; other property changes on the bean are ignored.
        if (fieldId == BindingVariables.state) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PromotionBean.PromotionInfoBean promotionInfo = this.promotionInfo;
        boolean promotionInfoJavaLangObjectNull = false;
        boolean promotionInfoIsShow6 = false;
        String promotionInfoPromotionDesc2 = null;
        // 5 is 1 | 4: bean replaced, its state changed, or full rebind.
        if ((5L & dirtyFlags) != 0) {
            promotionInfoJavaLangObjectNull = promotionInfo != null;
            if (promotionInfoJavaLangObjectNull) {
                promotionInfoIsShow6 = promotionInfo.isShow();
                promotionInfoPromotionDesc2 = promotionInfo.promotionDesc;
            }

            if ((5L & dirtyFlags) != 0) {
                dirtyFlags |= promotionInfoIsShow6 ? 16L : 8L;
            }

            // From here this variable holds the isShow result, not a null check; it feeds the
            // visibility choice below.
            promotionInfoJavaLangObjectNull = promotionInfoIsShow6;
        }

        boolean promotionInfoIsShowValueJavaLangObjectNullTagJavaLangObjectBooleanBooleanFalseBooleanTrueInvisibleVisible = false;
        if ((5L & dirtyFlags) != 0) {
            promotionInfoIsShowValueJavaLangObjectNullTagJavaLangObjectBooleanBooleanFalseBooleanTrueInvisibleVisible = promotionInfoJavaLangObjectNull ? true : false;
        }

        if ((4L & dirtyFlags) != 0) {
            // These fixed margins are set only on a full rebind, not when the bean or its state
            // changes.
            BindingAdapters.setBottomMargin(this.fullCutLayout, 20);
            BindingAdapters.setLeftMargin(this.fullCutLayout, 74);
            BindingAdapters.setStartMargin(this.fullCutLayout, 10);
            BindingAdapters.setLeftMargin(this.descText, 10);
            BindingAdapters.setTopMargin(this.descText, 24);
            BindingAdapters.setRightMargin(this.joinLayout, 24);
            BindingAdapters.setLeftMargin(this.iconView, 10);
        }

        if ((5L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descText, promotionInfoPromotionDesc2);
            // 8 is View.GONE and 0 is View.VISIBLE. Example: isShow() true hides the join layout;
            // false, or a null bean, shows it, and a null bean also sets the description text to
            // null.
            this.joinLayout.setVisibility(promotionInfoIsShowValueJavaLangObjectNullTagJavaLangObjectBooleanBooleanFalseBooleanTrueInvisibleVisible ? 8 : 0);
        }

    }
}
