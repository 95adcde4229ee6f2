/*
 * Binds one published-material list row to a PublishMaterialInfo and a PublishMaterialListHelper.
 * The setters store a variable, set a dirty bit and request a rebind. executeBindings copies and
 * clears mDirtyFlags, rereads the material, and derives visibility, drawable, text colour and
 * enabled state from isExpand and type. It also re-registers the material's showMore
 * ObservableBoolean, so a flip of that flag alone redoes only the body text. Three click listeners
 * with ids 1, 2 and 3 route through onPositionClick to the handler's hideItem, openGoodsDetail and
 * showPreviewDialog.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.model.PublishMaterialInfo;

import top.talrator.ui.CircleImageView;

public class PublishMaterialItemBinding extends PublishMaterialBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 11);
        // Neither view has a binding expression. They are only looked up, at slots 11 and 12 of
        // the 13-slot bindings array, and recyclerView's id comes from the com.dallera.order R
        // class.
        sViewsWithIds.put(com.dallera.order.R.id.recyclerView, 12);
    }
    /**
     * Bit 0x1 is the showMore flag, 0x2 the material, 0x4 the handler and 0x8 a full rebind;
     * higher bits are only ORed into the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView createTimeView;
    @NonNull
    private final TextView expandView;
    @NonNull
    private final TextView commodityTitleView;
    @NonNull
    private final Button auditButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener auditClickListener;
    @Nullable
    private final android.view.View.OnClickListener expandClickListener;
    @Nullable
    private final android.view.View.OnClickListener commodityClickListener;

    public PublishMaterialItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into a 13-entry array indexed by slot, with slots
        // 11 and 12 taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PublishMaterialItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 holds the showMore ObservableBoolean registered during
        // executeBindings, not the material itself.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Views handed to the superclass are only tagged here, after the super call has assigned
        // them.
        this.image.setTag(null);
        this.avatar.setTag(null);
        this.footerLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[10];
        this.statusIcon.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[3];
        this.createTimeView.setTag(null);
        this.expandView = (android.widget.TextView) bindings[5];
        this.expandView.setTag(null);
        this.commodityTitleView = (android.widget.TextView) bindings[8];
        this.commodityTitleView.setTag(null);
        this.auditButton = (android.widget.Button) bindings[9];
        this.auditButton.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        auditClickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        expandClickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        commodityClickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        // Called last because the first binding pass reads every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices: every mask tested in executeBindings (0x8, 0xa and 0xb)
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 4 are this layout's variable ids for material and handler; an unknown id returns
        // false.
        if (3 == variableId) {
            setMaterial((PublishMaterialInfo) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.PublishMaterialListHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaterial(@Nullable PublishMaterialInfo Material) {

        // No updateRegistration here: the material as a whole is not observed, only its showMore
        // flag, and that registration happens in executeBindings.
        this.material = Material;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.dallera.lzh.presenter.PublishMaterialListHelper Handler) {
        // The handler is read only by onPositionClick, so its bit 0x4 matches none of the masks
        // 0x8, 0xa or 0xb in executeBindings.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showMore ObservableBoolean; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMore((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMore(android.databinding.ObservableBoolean ShowMore, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, which reaches only the 0xb blocks. Example: flipping
            // showMore with nothing else dirty gives flags 0x1; since 0x1 & 0xa is 0, only the
            // text and nameView are redone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock so bits set by a setter during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishMaterialInfo material = this.material;
        com.dallera.lzh.presenter.PublishMaterialListHelper handler = this.handler;
        boolean materialShowMore = false;
        boolean materialIsExpand = false;
        int expandVisibility = 0;
        int materialTypeValue = 0;
        int statusIconVisibility = 0;
        java.lang.String materialCommodityImgUrl = null;
        java.lang.String materialHeadUrl = null;
        java.lang.String materialNickName = null;
        java.lang.String materialText = null;
        Drawable statusDrawable = null;
        java.lang.String materialCommodityTitle = null;
        java.lang.String materialCreateTime = null;
        int auditButtonTextColor = 0;
        java.lang.Integer materialType = null;
        boolean materialTypeIsOne = false;
        boolean materialTypeIsZero = false;
        android.databinding.ObservableBoolean materialShowMore2 = null;

        // 0xb covers a showMore change (0x1), a material change (0x2) and a full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

            // Material-derived values are recomputed only for a material change or a full rebind.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (material != null) {
                        // read material.isExpand
                        materialIsExpand = material.isExpand();
                        // read material.commodityImgUrl
                        materialCommodityImgUrl = material.getCommodityImgUrl();
                        // read material.createTime
                        materialCreateTime = material.getCreateTime();
                        // read material.nickName
                        materialNickName = material.getNickName();
                        // read material.commodityTitle
                        materialCommodityTitle = material.getCommodityTitle();
                        // read material.type
                        materialType = material.getType();
                        // read material.headUrl
                        materialHeadUrl = material.getHeadUrl();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(materialIsExpand) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read material.isExpand() ? View.VISIBLE : View.GONE
                    expandVisibility = ((materialIsExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read LinkRouter.toAbsoluteUrl(material.commodityImgUrl)
                    materialCommodityImgUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(materialCommodityImgUrl);

                    // read ViewDataBinding.safeUnbox(material.type)
                    materialTypeValue = ViewDataBinding.safeUnbox(materialType);

                    // read ViewDataBinding.safeUnbox(material.type) == 1
                    materialTypeIsOne = (materialTypeValue) == (1);
                    // read ViewDataBinding.safeUnbox(material.type) == 0
                    materialTypeIsZero = (materialTypeValue) == (0);
                if((dirtyFlags & 0xaL) != 0) {
                    if(materialTypeIsOne) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(materialTypeIsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // Type 1 selects color_CE0410 and any other type color_999999. A null type
                    // unboxes to 0 through safeUnbox, so a material without a type shows the
                    // visible ic_audit icon and a disabled grey button.
                    auditButtonTextColor = ((materialTypeIsOne) ? (getColorFromResource(this.auditButton, R.color.color_CE0410)) : (getColorFromResource(this.auditButton, R.color.color_999999)));
                    // read ViewDataBinding.safeUnbox(material.type) == 1 ? View.GONE : View.VISIBLE
                    statusIconVisibility = ((materialTypeIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // Type 0 picks ic_audit and any other value ic_not_pass; the icon is shown
                    // only when type is not 1, per statusIconVisibility.
                    statusDrawable = ((materialTypeIsZero) ? (getDrawableFromResource(this.statusIcon, R.drawable.ic_audit)) : (getDrawableFromResource(this.statusIcon, R.drawable.ic_not_pass)));
            }
            // read material.getShowMore
            materialShowMore2 = (material != null) ? material.getShowMore() : null;
            // Re-registering on every pass moves the observer to the current material's showMore;
            // when material is null the value passed is null and materialShowMore stays false.
            updateRegistration(0, materialShowMore2);
            if (materialShowMore2 != null) {
                // read material.getShowMore.get()
                materialShowMore = materialShowMore2.get();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(materialShowMore) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // showMore true shows cutText() and false the full getText(); with no material the text is
        // null either way.
        if ((dirtyFlags & 0xbL) != 0) {
            // read material.getShowMore.get() ? material.cutText() : material.getText()
            materialText = (materialShowMore) ? ((material != null) ? material.cutText() : null) : ((material != null) ? material.getText() : null);
        }
        // Runs only for 0xa, so a showMore-only change leaves images, status icon and button
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            BaseViewModel.loadImage(this.image, materialCommodityImgUrl);
            BaseViewModel.loadImage(this.avatar, materialHeadUrl);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
            this.statusIcon.setVisibility(statusIconVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, materialCreateTime);
            this.expandView.setVisibility(expandVisibility);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commodityTitleView, materialCommodityTitle);

            // The audit button is enabled only when type is 1.
            this.auditButton.setEnabled(materialTypeIsOne);
            top.talrator.utils.BindingAdapters.setTextColor(this.auditButton, auditButtonTextColor);

            // timeView shows the nickname, while createTimeView above shows the creation time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, materialNickName);
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.footerLayout, this.commodityClickListener);
            top.talrator.utils.BindingAdapters.setOnClick(this.expandView, this.expandClickListener);
            top.talrator.utils.BindingAdapters.setOnClick(this.auditButton, this.auditClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // nameView gets the body text computed above, on every showMore, material or
            // full-rebind pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, materialText);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        PublishMaterialInfo material = this.material;
        com.dallera.lzh.presenter.PublishMaterialListHelper handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull2 = false;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // material != null
        boolean materialJavaLangObjectNull = false;

        switch(callbackArg_0) {
            case 1: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                        // Case 1 forwards the material even when it is null.
                        handler.hideItem(material,callbackArg_1);
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull1 = (handler) != (null);

                materialJavaLangObjectNull = (material) != (null);
                // Case 2 reads the commodity id from the material, so it does nothing unless both
                // handler and material are set.
                if ((handlerJavaLangObjectNull1) && (materialJavaLangObjectNull)) {


                    handler.openGoodsDetail(material.getCommodityId());
                }
                break;
            }
            case 3: {

                handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {



                        // Case 3 passes material as is, which may be null.
                        handler.showPreviewDialog(material);
                }
                break;
            }
        }
    }
}
