/*
 * Binds one flow item layout to a FlowsEntity and a FlowPresenter. The setters and the observable
 * callback set bits in mDirtyFlags; executeBindings takes and clears those bits, then writes the
 * title, time, counts, type tag and three images for the parts that changed. Bit 0x1 stands for
 * the entity, 0x2 for the presenter and 0x4 for a full pass. A full pass also applies fixed
 * margins, heights and text sizes and attaches two PositionClickListener instances. Clicks on
 * those views come back through onPositionClick, which hands the current entity to the presenter.
 */
package com.dallera.lzh.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class FlowItemBinding4 extends FlowItemBindingBase3 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have no binding expression, keyed by their id. mapBindings places them at
     * slots 19, 20 and 21 of the 22-slot bindings array, where the constructor picks them up by
     * index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainImg, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.point, 21);
    }

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces that with 0x4.
     * Every read and write happens under the instance lock.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    private final android.widget.ImageView mboundView1;

    @NonNull
    private final android.view.View mboundView10;

    @NonNull
    private final android.widget.ImageView mboundView2;

    @NonNull
    private final android.widget.ImageView mboundView3;

    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mCallback1 is built with position 2 and attached to commentLayout; mCallback2 is built with
     * position 1 and attached to the root layout, so the callback number and the position differ.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FlowItemBinding4(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 22-element array with each tagged
        // or id-listed view; the private constructor then casts the entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FlowItemBinding4(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot; slot 0 is used for the flows entity
        // in setFlows and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tag
        // free for other use.
        this.commentLayout.setTag(null);
        this.commentText.setTag(null);
        this.upTimeText.setTag(null);
        this.lineView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewLabelText.setTag(null);
        this.viewCountText.setTag(null);
        this.dividerText.setTag(null);
        this.commentLabelText.setTag(null);
        this.commentCountText.setTag(null);
        this.typeText.setTag(null);
        this.viewText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        // Forces the first executeBindings to run both the setup block and the data block, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped. That
                // loses nothing, because 0x4 alone passes both the 0x4 test and the 0x5 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, that is, until
            // executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the flows entity and id 4 the presenter. Any other id returns false so
        // the caller can tell the variable was not accepted; a value of the wrong type fails at
        // the cast.
        if (3 == variableId) {
            setFlows((com.dallera.common.model.FlowModel.FlowsEntity) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlows(@Nullable com.dallera.common.model.FlowModel.FlowsEntity Flows) {
        // Moves the slot 0 observer from the previous entity to the new one, so later changes to
        // the entity reach onFieldChange; a null entity only removes the old observer.
        updateRegistration(0, Flows);
        this.flows = Flows;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 3 changed, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter Presenter) {
        // The presenter is read only at click time in onPositionClick, so no view update in
        // executeBindings tests bit 0x2.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFlows((com.dallera.common.model.FlowModel.FlowsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlows(com.dallera.common.model.FlowModel.FlowsEntity Flows, int fieldId) {
        // Only fieldId 0, the notification for the entity as a whole, marks the entity dirty;
        // changes reported for a single property return false and leave the views as they are.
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
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits, and those bits lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.common.model.FlowModel.FlowsEntity Flows = this.flows;
        com.dallera.lzh.presenter.FlowPresenter Presenter = this.presenter;
        java.lang.String FlowsUpTime = null;
        java.lang.String FlowsGetImg0 = null;
        java.lang.String FlowsGetImg1 = null;
        java.lang.String FlowsGetImg2 = null;
        int FlowsView = 0;
        int FlowsComment = 0;
        java.lang.String FlowsFlowTitle = null;
        java.lang.String FlowsGetLeftImgNum = null;
        java.lang.String FlowsFlowTypeName = null;
        java.lang.String mainImageUrl = null;
        java.lang.String viewCount = null;
        java.lang.String commentCount = null;
        java.lang.String secondImageUrl = null;
        java.lang.String thirdImageUrl = null;
        java.lang.String typeTag = null;
        int typeVisibility = 0;

        // Mask 0x5 matches a new or changed entity (0x1) or a full pass (0x4). With a null entity
        // every raw value stays null or 0, and those values still go through the LinkRouter
        // formatters.
        if ((dirtyFlags & 0x5L) != 0) {
                if (Flows != null) {
                    FlowsUpTime = Flows.upTime;
                    FlowsGetImg0 = Flows.getImg(0);
                    FlowsView = Flows.view;
                    FlowsComment = Flows.comment;
                    FlowsFlowTitle = Flows.flowTitle;
                    FlowsGetImg1 = Flows.getImg(1);
                    FlowsGetLeftImgNum = Flows.getLeftImgNum();
                    FlowsFlowTypeName = Flows.flowTypeName;
                    FlowsGetImg2 = Flows.getImg(2);
                }

                // getImg is asked for slots 0, 1 and 2, and each result is turned into an absolute
                // URL for one of the three image views.
                mainImageUrl = LinkRouter.toAbsoluteUrl(FlowsGetImg0);
                viewCount = LinkRouter.formatIntCount(FlowsView);
                commentCount = LinkRouter.formatBadge(FlowsComment);
                secondImageUrl = LinkRouter.toAbsoluteUrl(FlowsGetImg1);
                boolean typeNameEmpty = StringUtils.isEmpty(FlowsFlowTypeName);
                typeTag = "#" + FlowsFlowTypeName;
                thirdImageUrl = LinkRouter.toAbsoluteUrl(FlowsGetImg2);
            if((dirtyFlags & 0x5L) != 0) {
                if(typeNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // mboundView10 is hidden with GONE when the type name is empty and shown
                // otherwise.
                typeVisibility = typeNameEmpty ? View.GONE : View.VISIBLE;
        }

        // These fixed sizes are applied only on a pass that carries 0x4, which means the first
        // pass and any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // commentLayout gets position 2 (comment action) and the root layout gets position 1
            // (item click), as mapped in onPositionClick.
            BindingAdapters.setOnClick(this.commentLayout, mCallback1);
            BindingAdapters.setHeight(this.lineView, 2);
            BindingAdapters.setOnClick(this.mboundView0, mCallback2);
            BindingAdapters.setMarginLeft(this.contentLayout, 24);
            BindingAdapters.setMarginRight(this.contentLayout, 24);
            BindingAdapters.setTextSize(this.titleText, 28);
            BindingAdapters.setMarginLeft(this.viewLabelText, 10);
            BindingAdapters.setTextSize(this.viewLabelText, 22);
            BindingAdapters.setTextSize(this.viewCountText, 22);
            BindingAdapters.setMarginLeft(this.dividerText, 10);
            BindingAdapters.setMarginRight(this.dividerText, 10);
            BindingAdapters.setMarginLeft(this.commentLabelText, 8);
            BindingAdapters.setTextSize(this.commentLabelText, 22);
            BindingAdapters.setTextSize(this.commentCountText, 22);
            BindingAdapters.setPaddingLeft(this.typeText, 8);
            BindingAdapters.setHeight(this.typeText, 36);
            BindingAdapters.setMarginLeft(this.typeText, 8);
            BindingAdapters.setPaddingRight(this.typeText, 8);
            BindingAdapters.setTextSize(this.typeText, 20);
        }
        // Each formatted value is written to every view that shows it: commentCount goes to
        // commentText and commentCountText, and viewCount goes to viewCountText and viewText.
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.commentText, commentCount);

                TextViewBindingAdapter.setText(this.upTimeText, FlowsUpTime);
                // The main image is loaded at 496 by 320, and the second and third images below at
                // 202 by 158 each.
                BaseViewModel.loadImageWithSize(this.mboundView1, mainImageUrl, 496, 320);

                this.mboundView10.setVisibility(typeVisibility);

                BaseViewModel.loadImageWithSize(this.mboundView2, secondImageUrl, 202, 158);

                BaseViewModel.loadImageWithSize(this.mboundView3, thirdImageUrl, 202, 158);

                TextViewBindingAdapter.setText(this.mboundView4, FlowsGetLeftImgNum);

                TextViewBindingAdapter.setText(this.titleText, FlowsFlowTitle);

                TextViewBindingAdapter.setText(this.viewCountText, viewCount);

                TextViewBindingAdapter.setText(this.commentCountText, commentCount);

                // typeText is set through a plain setText call rather than TextViewBindingAdapter,
                // so it is written on every matching pass even when the tag is unchanged.
                this.typeText.setText(typeTag);

                TextViewBindingAdapter.setText(this.viewText, viewCount);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Each branch reads flows and presenter at click time, so a click always uses the latest
        // values set.
        switch (position) {
            case 1: {
                com.dallera.common.model.FlowModel.FlowsEntity Flows = this.flows;
                com.dallera.lzh.presenter.FlowPresenter Presenter = this.presenter;
                // A click made before a presenter is set does nothing. The entity may still be
                // null and is passed on as it is.
                if (Presenter != null) {
                    Presenter.onFlowClick(Flows);
                }

                break;
            }
            case 2: {
                com.dallera.common.model.FlowModel.FlowsEntity Flows = this.flows;
                com.dallera.lzh.presenter.FlowPresenter Presenter = this.presenter;
                if (Presenter != null) {
                    Presenter.onFlowComment(Flows);
                }

                break;
            }
        }
    }

}
