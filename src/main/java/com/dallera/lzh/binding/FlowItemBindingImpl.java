/*
 * Binds one flow list item layout to a FlowsEntity and a FlowPresenter. The constructor maps a
 * 14-slot view array, clears view tags, creates a click listener with callback id 1 and calls
 * invalidateAll, which schedules executeBindings. The setters store a variable, set a dirty bit
 * and request a rebind. executeBindings copies and clears the bits, rereads the entity's image,
 * title, counts and duration, and applies fixed sizes, margins and the click listener. A click on
 * itemLayout reaches onPositionClick, which forwards the current entity to the presenter;
 * mDirtyFlags is shared between setters and the binding pass under a lock on this.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;

public class FlowItemBindingImpl extends FlowItemBinding5 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout's only view with an id but no binding expression is iv_video_time; it lands
        // in slot 13 and becomes the first view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_time, 13);
    }
    /**
     * Bit 0x1 means flows changed, 0x2 the handler changed and 0x4 a full rebind; the -1 start
     * value marks everything dirty until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.RelativeLayout coverLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.RelativeLayout priceLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.RelativeLayout bottomLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FlowItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns its views as a 14-entry array indexed by slot,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FlowItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the flows entity registered in
        // setFlows.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is reset to null after lookup; setRootTag then attaches this
        // binding to the root view.
        this.itemLayout.setTag(null);
        this.coverLayout = (android.widget.RelativeLayout) bindings[1];
        this.coverLayout.setTag(null);
        this.divider = (android.view.View) bindings[12];
        this.divider.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.priceLayout = (android.widget.RelativeLayout) bindings[3];
        this.priceLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.viewLabel.setTag(null);
        this.viewCountText.setTag(null);
        this.separatorText.setTag(null);
        this.commentLabel.setTag(null);
        this.commentCountText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // Schedules the first pass; with only bit 0x4 set, both the fixed-layout block and, since
        // 0x4 & 0x5 is nonzero, the flows block run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because both binding conditions
                // (0x4 and 0x5) include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is until executeBindings has consumed them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 3 and 4 are this layout's variable ids for flows and flowHandler; any other id returns
        // false so the caller knows the variable does not exist here.
        boolean variableSet = true;
        if (3 == variableId) {
            setFlows((com.dallera.common.model.FlowModel.FlowsEntity) variable);
        }
        else if (4 == variableId) {
            setFlowHandler((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlows(@Nullable com.dallera.common.model.FlowModel.FlowsEntity Flows) {
        // Registers this binding as an observer of the entity at local field 0, so its later
        // property changes arrive through onFieldChange.
        updateRegistration(0, Flows);
        this.flows = Flows;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every entity field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setFlowHandler(@Nullable com.dallera.lzh.presenter.FlowPresenter FlowHandler) {
        // The handler is read only inside onPositionClick, so bit 0x2 selects no block in
        // executeBindings and setting it changes no view.
        this.flowHandler = FlowHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the flows entity, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlows((com.dallera.common.model.FlowModel.FlowsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlows(com.dallera.common.model.FlowModel.FlowsEntity Flows, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty and returns true; a change reported with any
            // other field id is ignored and triggers no rebind.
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
        // Flags are copied and cleared under the lock so a setter running during this pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works on one snapshot even
        // if a setter runs meanwhile.
        com.dallera.common.model.FlowModel.FlowsEntity flows = this.flows;
        com.dallera.lzh.presenter.FlowPresenter flowHandler = this.flowHandler;
        java.lang.String flowsMainImg = null;
        java.lang.String flowsFlowTitle = null;
        int flowsComment2 = 0;
        int flowsView1 = 0;
        java.lang.String flowsViewTop = null;
        java.lang.String flowsDuration1 = null;
        java.lang.String flowsCommentTop = null;

        // 0x5 covers a flows change (0x1) or a full rebind (0x4). With flows null the locals keep
        // their defaults, null strings and zero counts, and those defaults still go through the
        // LinkRouter calls.
        if ((dirtyFlags & 0x5L) != 0) {



                if (flows != null) {
                    // read flows.mainImg
                    flowsMainImg = flows.mainImg;
                    // read flows.view
                    flowsView1 = flows.view;
                    // read flows.comment
                    flowsComment2 = flows.comment;
                    // read flows.flowTitle
                    flowsFlowTitle = flows.flowTitle;
                    // read flows.duration
                    flowsDuration1 = flows.duration;
                }


                // read LinkRouter.toAbsoluteUrl(flows.mainImg)
                flowsMainImg = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(flowsMainImg);
                // read LinkRouter.formatIntCount(flows.view)
                flowsViewTop = com.dallera.lzh.util.LinkRouter.formatIntCount(flowsView1);
                // read LinkRouter.formatBadge(flows.comment)
                flowsCommentTop = com.dallera.lzh.util.LinkRouter.formatBadge(flowsComment2);
        }
        // Runs only on a full rebind, since these values never change; for example a flows-only
        // change leaves flags at 0x1, and 0x1 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.itemLayout, this.clickListener);
            top.talrator.utils.BindingAdapters.setHeight(this.coverLayout, 320);
            top.talrator.utils.BindingAdapters.setHeight(this.divider, 2);
            top.talrator.utils.BindingAdapters.setHeight(this.coverImage, 320);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.coverImage, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.coverImage, 24);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.coverImage, 24);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.priceLayout, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.priceLayout, 24);
            top.talrator.utils.BindingAdapters.setHeight(this.priceLayout, 80);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleView, 28);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleView, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleView, 44);

            top.talrator.utils.BindingAdapters.setHeight(this.bottomLayout, 86);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.bottomLayout, 24);
            top.talrator.utils.BindingAdapters.setMarginRight(this.bottomLayout, 24);
            top.talrator.utils.BindingAdapters.setMarginTop(this.viewLabel, 22);
            top.talrator.utils.BindingAdapters.setMarginTop(this.viewCountText, 22);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.separatorText, 10);
            top.talrator.utils.BindingAdapters.setMarginRight(this.separatorText, 10);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.commentLabel, 8);
            top.talrator.utils.BindingAdapters.setMarginTop(this.commentLabel, 22);
            top.talrator.utils.BindingAdapters.setMarginTop(this.commentCountText, 22);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.durationText, 8);
            top.talrator.utils.BindingAdapters.setMarginTop(this.durationText, 22);
        }
        // Same mask as the read block, so values are always written in the pass that computed
        // them; the cover image is loaded at a fixed 702 by 320.
        if ((dirtyFlags & 0x5L) != 0) {

            BaseViewModel.loadImageWithSize(this.coverImage, flowsMainImg, 702, 320);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, flowsFlowTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, flowsViewTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, flowsCommentTop);
            // durationText receives the raw duration string through setText directly, not through
            // the text adapter.
            this.durationText.setText(flowsDuration1);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        com.dallera.common.model.FlowModel.FlowsEntity flow = flows;
        com.dallera.lzh.presenter.FlowPresenter flowHandler = this.flowHandler;

        boolean flowHandlerJavaLangObjectNull = false;



        flowHandlerJavaLangObjectNull = (flowHandler) != (null);
        if (flowHandlerJavaLangObjectNull) {




            // flows is passed as is, so the presenter receives null if no entity was set.
            flowHandler.onFlowClick(flow);
        }
    }
}
