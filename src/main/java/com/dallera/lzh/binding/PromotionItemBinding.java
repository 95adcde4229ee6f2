/*
 * Binds one promotion row from a GoodsPromotionModel.Promotion: a RelativeLayout root holding
 * three TextViews and a plain View. setPromotion stores the item, registers it as observed local
 * field 0, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, then applies fixed layout values through
 * BindingAdapters only for bit 0x2. It copies the promotion's tag, description and time into the
 * TextViews when either bit is set. A change reported by the observed promotion sets bit 0x1
 * again, so its text is re-read on the next pass.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.model.GoodsPromotionModel;

public class PromotionItemBinding extends BasePromotionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public PromotionItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings was asked for 5 tagged views, indices 0 to 4, with index 0 the root;
     * localFieldCount 1 reserves the single observed slot that setPromotion registers at index 0.
     */
    private PromotionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.descText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to exactly 0x2, the static-values bit, so the next pass redoes the fixed
                // layout values and, through the 0x3 mask, also rewrites the text.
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
        if (3 == variableId) {
            setPromotion((GoodsPromotionModel.Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromotion(@Nullable GoodsPromotionModel.Promotion Promotion) {
        // Registering first moves observation from the previous promotion to the new one, or to
        // none for null; later changes on the new object arrive through onFieldChange with local
        // field id 0.
        updateRegistration(0, Promotion);
        this.promotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePromotion((GoodsPromotionModel.Promotion) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotion(GoodsPromotionModel.Promotion object, int fieldId) {
        // Field id 0 signals a whole-object change and sets the promotion bit; any other field id
        // is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        GoodsPromotionModel.Promotion promotion = this.promotion;
        java.lang.String promotionPromotionTypeTag = null;
        java.lang.String promotionTime = null;
        java.lang.String promotionPromotionDesc = null;

        // The 0x3 mask covers both the promotion bit and the initial bit. Example: construction
        // leaves 0x2, and setPromotion adds 0x1, giving 0x3, so both this read and the static
        // block run. A later setPromotion alone gives 0x1: the text is refreshed but the static
        // block is skipped. With a null promotion the three strings stay null and the TextViews
        // receive null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (promotion != null) {
                    // read promotion.promotionTypeTag
                    promotionPromotionTypeTag = promotion.promotionTypeTag;
                    // read promotion.time
                    promotionTime = promotion.getTime();
                    // read promotion.promotionDesc
                    promotionPromotionDesc = promotion.promotionDesc;
                }
        }
        // Bit 0x2 is set only by invalidateAll, so these fixed dimensions are applied on the first
        // pass and after each full invalidation, not on every data change.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setMarginLeft(this.descText, 10);
            top.talrator.utils.BindingAdapters.setMarginRight(this.descText, 24);
            top.talrator.utils.BindingAdapters.setTextSize(this.descText, 26);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.mboundView0, 30);
            top.talrator.utils.BindingAdapters.setMarginTop(this.mboundView4, 30);
            top.talrator.utils.BindingAdapters.setHeight(this.mboundView4, 2);
            top.talrator.utils.BindingAdapters.setHeight(this.tagText, 30);
            top.talrator.utils.BindingAdapters.setTextSize(this.tagText, 20);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.tagText, 6);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.tagText, 6);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.tagText, 24);
            top.talrator.utils.BindingAdapters.setMarginTop(this.tagText, 6);
            top.talrator.utils.BindingAdapters.setMarginTop(this.timeText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.timeText, 20);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, promotionPromotionDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, promotionPromotionTypeTag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, promotionTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): null
    flag mapping end*/
}
