/*
 * Binds one promotion to a row with a tag label, description text and image, and sends taps on the
 * row to GoodsDetailPresenter.showPromotionPopup. Setters mark dirty bits and request a rebind.
 * When the promotion changes, or on a full rebind, executeBindings copies the bits, writes the
 * texts and shows the image. Fixed margins, text sizes, padding and the click listener are applied
 * only on a full rebind. Only the promotion is observed; the handler is read when the row is
 * tapped.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.GoodsPromotionModel;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

import top.talrator.utils.BindingAdapters;

public class GoodsPromotionBindingImpl extends GoodsPromotionBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView descText;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the promotion, bit 2 the handler and bit 4 a full rebind, all guarded by this.
     * The constructor's invalidateAll overwrites the initial -1.
     */
    private long dirtyFlags = -1L;

    public GoodsPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private GoodsPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tagged views map as 0 container, 1 tag text, 2 image and 3 description, so the super
        // constructor receives indices 2 and 1 in its image, tag order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.image.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);

        // Runs after the listener is created, so the first pass can attach it.
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 alone still passes both 5L checks below (4 & 5 = 4), so the first pass
            // writes texts as well as the fixed styling.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the promotion and id 4 the handler; unknown ids return false.
        if (3 == variableId) {
            setPromotion((GoodsPromotionModel.Promotion) variable);
        } else if (4 == variableId) {
            setHandler((GoodsDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPromotion(@Nullable GoodsPromotionModel.Promotion promotion) {
        // Observes the new promotion in slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, promotion);
        this.promotion = promotion;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable GoodsDetailPresenter handler) {
        // Registers nothing: handler changes set bit 2, which no view update checks.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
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
        // Only field id 0 marks the promotion dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock keeps changes made during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsPromotionModel.Promotion promotion = this.promotion;
        int promotionPosition = 0;
        String promotionTypeTag = null;
        final GoodsDetailPresenter handler = this.handler;
        String promotionDesc = null;
        boolean firstPromotion = false;

        if ((dirtyFlags & 5L) != 0) {
            // A null promotion leaves both texts null and the position at 0.
            if (promotion != null) {
                promotionTypeTag = promotion.promotionTypeTag;
                promotionDesc = promotion.promotionDesc;
                promotionPosition = promotion.position;
            }

            firstPromotion = promotionPosition == 0;
            if ((dirtyFlags & 5L) != 0) {
                if (firstPromotion) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // Fixed layout and the click listener are written only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 4L) != 0) {
            // listeners
            BindingAdapters.setOnClick(this.container, clickListener);
            BindingAdapters.setMarginLeft(this.descText, 10);
            BindingAdapters.setMarginRight(this.descText, 10);
            BindingAdapters.setTextSize(this.descText, 26);
            BindingAdapters.setMarginRight(this.image, 30);
            BindingAdapters.setHeight(this.tagText, 30);
            BindingAdapters.setTextSize(this.tagText, 20);
            BindingAdapters.setPaddingLeft(this.tagText, 6);
            BindingAdapters.setPaddingRight(this.tagText, 6);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.descText, promotionDesc);
            // The image is made visible on every promotion update, whatever the promotion holds.
            this.image.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.tagText, promotionTypeTag);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View view) {
        // Any tap opens the popup when a handler is set; neither the tapped promotion nor the
        // position argument is passed on.
        final GoodsDetailPresenter handler = this.handler;
        final boolean tag = handler != null;
        if (tag) {
            handler.showPromotionPopup();
        }
    }

}
