/*
 * Binds one flow list item, pulling text, an image and visibility from a flow entity and a
 * presenter, and routing two click targets back to that presenter. The setters and the change
 * callback record dirty bits under the object lock and request a rebind. executeBindings() takes
 * and clears those bits, then applies only the groups they select. Fixed sizes and click listeners
 * are applied only on the first pass; entity content is applied when the entity changes; the badge
 * is applied whenever any bit is set, because it depends on both the entity and the presenter.
 * Clicks arrive through onPositionClick with id 1 or 2.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

/**
 * Implementing ClickCallback lets the two PositionClickListener instances built in the constructor
 * call back into onPositionClick with their fixed ids.
 */
public class FlowItemBinding3 extends FlowItemBindingBase2 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {
    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Maps R.id.line2 to slot 12, the last of the 13 slots (0 to 12) passed to mapBindings.
        // That slot becomes the first view handed to the superclass constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.line2, 12);
    }

    /**
     * -1 keeps every bit set until invalidateAll() in the constructor replaces it with 0x4. Bits: 0x1 flow,
     * 0x2 listener, 0x4 first pass. 0x8 and 0x10 are set only on the local copy in executeBindings().
     */
    private long dirtyFlags = -1;

    // views
    @NonNull
    private final android.widget.RelativeLayout flowRoot;
    @NonNull
    private final android.widget.ImageView badge;
    @Nullable
    private final android.view.View.OnClickListener commentListener;
    @Nullable
    private final android.view.View.OnClickListener detailListener;

    /**
     * mapBindings fills a 13-entry array from the view tree under root, which the private
     * constructor then reads slot by slot.
     */
    public FlowItemBinding3(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private FlowItemBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the flow entity, handed to updateRegistration(0, ...) in setFlow and dispatched to
        // onChangeFlow.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.divider.setTag(null);
        this.mainImage.setTag(null);
        // Slot 0 is the root RelativeLayout. It is held here because it receives the item click
        // listener in executeBindings().
        this.flowRoot = (android.widget.RelativeLayout) bindings[0];
        this.flowRoot.setTag(null);
        // Slot 11 is the badge whose visibility follows the presenter's age check.
        this.badge = (android.widget.ImageView) bindings[11];
        this.badge.setTag(null);
        this.commentLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewLabel.setTag(null);
        this.viewCount.setTag(null);
        this.separatorText.setTag(null);
        this.commentLabel.setTag(null);
        this.commentCount.setTag(null);
        this.typeTag.setTag(null);
        // Each view's tag is cleared once the view is stored in a field; the root is then tagged
        // by setRootTag.
        setRootTag(root);
        // listeners
        this.commentListener = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        this.detailListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // This must come last so that every view field is already assigned before the first
        // executeBindings() reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any 0x1 or 0x2 bits are dropped. That
            // loses nothing, because the 0x7 and 0x5 checks in executeBindings() both include 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable ids: 3 flow, 4 listener
        if (3 == variableId) {
            // The unchecked cast means a value of another type throws ClassCastException here
            // instead of returning false.
            setFlow((com.dallera.common.model.FlowModel.FlowsEntity) variable);
        }
        else if (4 == variableId) {
            setListener((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFlow(@Nullable com.dallera.common.model.FlowModel.FlowsEntity Flow) {
        // Local field id 0 here is the id onFieldChange(int, Object, int) routes to onChangeFlow. It is passed
        // before the field is replaced.
        updateRegistration(0, Flow);
        this.flow = Flow;
        synchronized (this) {
            // The bit is set after the field is assigned, so the pass it triggers reads the new
            // entity.
            dirtyFlags |= 0x1L;
        }
        // 3 is the same id that setVariable maps to setFlow.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dallera.lzh.presenter.FlowPresenter Listener) {
        // Unlike setFlow, this setter registers nothing, so only replacing the presenter marks
        // 0x2. State inside the presenter does not.
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field, the entity registered in setFlow. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlow((com.dallera.common.model.FlowModel.FlowsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlow(com.dallera.common.model.FlowModel.FlowsEntity Flow, int fieldId) {
        // Only field id 0 marks the entity dirty. Changes reported under other field ids return
        // false and set no bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A setter that runs during this pass
        // then sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.common.model.FlowModel.FlowsEntity flow = this.flow;
        com.dallera.lzh.presenter.FlowPresenter listener = this.listener;
        java.lang.String flowMainImgConvert = null;
        java.lang.String flowViewConvert = null;
        java.lang.String flowCommentConvert = null;
        java.lang.String flowTypeNameString = null;
        java.lang.String flowTitle = null;
        int badgeVisibility = 0;
        // This is true for any of 0x1 (entity), 0x2 (presenter) or 0x4 (first pass), because the
        // badge needs both upTime and the presenter.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String flowUpTime = flow != null ? flow.upTime : null;
            boolean outdated = false;
            if (listener != null) {
                // With no presenter, outdated stays false and the badge ends up VISIBLE. A null
                // entity passes a null upTime to the check.
                outdated = listener.isOlderThanThreeDays(flowUpTime);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (outdated) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: if the presenter reports the upTime as older than three days, the badge
            // gets GONE; otherwise it gets VISIBLE.
            badgeVisibility = outdated ? android.view.View.GONE : android.view.View.VISIBLE;
            // A presenter-only change (0x2) skips this block. The text fields then stay null, but
            // the matching 0x5 block below is skipped as well, so the views keep their earlier
            // values.
            if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String flowMainImg = null;
                // These are primitive defaults, so a null entity shows both counts as formatted 0.
                int flowView = 0;
                int flowComment = 0;
                java.lang.String flowTypeName = null;
                if (flow != null) {
                    flowMainImg = flow.mainImg;
                    flowView = flow.view;
                    flowComment = flow.comment;
                    flowTitle = flow.flowTitle;
                    flowTypeName = flow.flowTypeName;
                }

                // When flow is null, this receives null.
                flowMainImgConvert = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(flowMainImg);
                flowViewConvert = com.dallera.lzh.util.LinkRouter.formatIntCount(flowView);
                flowCommentConvert = com.dallera.lzh.util.LinkRouter.formatIntCount(flowComment);
                // String concatenation turns a null type name into the text "#null", which is hidden below.
                flowTypeNameString = "#" + flowTypeName;
            }
        }

        // This block runs only on the pass that follows invalidateAll(). The sizes and listeners
        // are never reapplied when the entity or presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {

                    top.talrator.utils.BindingAdapters.setHeight(this.divider, 2);

                    // A tap anywhere on the item root goes through detailListener, callback 1.
                    top.talrator.utils.BindingAdapters.setOnClick(this.flowRoot, this.detailListener);

                    // A tap on the comment area goes through commentListener, callback 2. The
                    // child's own click handler takes this tap rather than the root.
                    top.talrator.utils.BindingAdapters.setOnClick(this.commentLayout, this.commentListener);

                    top.talrator.utils.BindingAdapters.setMarginLeft(this.commentLayout, 24);
                    top.talrator.utils.BindingAdapters.setMarginRight(this.commentLayout, 24);

                    top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 28);

                    top.talrator.utils.BindingAdapters.setMarginLeft(viewLabel, 10);
                    top.talrator.utils.BindingAdapters.setTextSize(viewLabel, 22);
                    top.talrator.utils.BindingAdapters.setTextSize(viewCount, 22);

                    top.talrator.utils.BindingAdapters.setMarginLeft(separatorText, 10);
                    top.talrator.utils.BindingAdapters.setMarginRight(separatorText, 10);

                    top.talrator.utils.BindingAdapters.setMarginLeft(commentLabel, 8);
                    top.talrator.utils.BindingAdapters.setTextSize(commentLabel, 22);
                    top.talrator.utils.BindingAdapters.setTextSize(commentCount, 22);

                    top.talrator.utils.BindingAdapters.setPaddingLeft(typeTag, 8);
                    top.talrator.utils.BindingAdapters.setHeight(typeTag, 36);
                    top.talrator.utils.BindingAdapters.setMarginLeft(typeTag, 8);
                    top.talrator.utils.BindingAdapters.setPaddingRight(typeTag, 8);
                    top.talrator.utils.BindingAdapters.setTextSize(typeTag, 20);
        }
        // This uses the same 0x5 test as the block that computes the values, so it only writes
        // strings produced in this same pass.
        if ((dirtyFlags & 0x5L) != 0) {

                    // The two size numbers are passed unchanged to loadImageWithSize.
                    com.talrelin.fastandroiddev3.base.BaseViewModel.loadImageWithSize(mainImage, flowMainImgConvert, 186, 210);
                    android.databinding.adapters.TextViewBindingAdapter.setText(titleText, flowTitle);
                    android.databinding.adapters.TextViewBindingAdapter.setText(viewCount, flowViewConvert);
                    android.databinding.adapters.TextViewBindingAdapter.setText(commentCount, flowCommentConvert);
                    typeTag.setText(flowTypeNameString);
                    // The check uses the raw type name, because the "#"-prefixed text is never
                    // empty. Example: a type name of "" produces the text "#", and the tag is
                    // GONE.
                    typeTag.setVisibility(com.talrelin.fastandroiddev3.base.utils.StringUtils.isEmpty(flow != null ? flow.flowTypeName : null) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // This runs under the same 0x7 test that computed badgeVisibility, so the
                    // value is always fresh.
                    this.badge.setVisibility(badgeVisibility);
        }
    }
    /**
     * The fields are read at click time, not at bind time. A click that comes after setFlow but
     * before the rebind already passes the new entity, and the entity may be null. With no
     * presenter, the click does nothing.
     */
    @Override
    public final void onPositionClick(int callbackId, android.view.View CallbackArg_0) {
        // localize variables for thread safety
        com.dallera.common.model.FlowModel.FlowsEntity flow = this.flow;
        boolean listenerJavaLangObjectNull = false;
        com.dallera.lzh.presenter.FlowPresenter listener = this.listener;

        // callback 1: item root, callback 2: comment area
        switch(callbackId) {
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFlowComment(flow);
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFlowClick(flow);
                }
                break;
            }
        }
    }
}
