/*
 * Binds the compact flow row, which has no title view. It shows the image, view and comment counts
 * and a type label, hides or shows a thumb based on the presenter's check of upTime, and sends
 * taps on two areas to the presenter. Bit 0x1 means the flow changed, 0x2 the presenter and 0x4 a
 * full invalidate. executeBindings refreshes fixed layout values only on 0x4, text and image on
 * 0x5, and the thumb on 0x7. Only the flow is observed, in slot 0.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dallera.lzh.R;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class FlowItemCompactBinding extends FlowItemCompactBindingBase implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // line2 has no expression. This entry places it at index 11 so mapBindings can hand it to
        // the base class.
        sViewsWithIds.put(R.id.line2, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final ImageView mThumbView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FlowItemCompactBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11. There is one fewer than the full row because there is no
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FlowItemCompactBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the flow. Index 10 is kept privately as mThumbView rather than
        // passed up.
        super(bindingComponent, root, 1
            , (View) bindings[11]
            , (View) bindings[9]
            , (ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.bottomLine.setTag(null);
        this.mainImage.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mThumbView = (ImageView) bindings[10];
        this.mThumbView.setTag(null);
        this.contentLayout.setTag(null);
        this.viewLabel.setTag(null);
        this.viewCount.setTag(null);
        this.separator.setTag(null);
        this.commentLabel.setTag(null);
        this.commentCount.setTag(null);
        this.flowType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        mCallback2 = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the single full-invalidate bit, which every group's mask includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 maps to the flow and id 4 to the presenter. Any other id is rejected with false.
        if (3 == variableId) {
            setFlow((com.dallera.common.model.FlowModel.FlowsEntity) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlow(@Nullable com.dallera.common.model.FlowModel.FlowsEntity Flow) {
        // Re-points the slot 0 observer at this flow and drops the previous one.
        updateRegistration(0, Flow);
        this.flow = Flow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Only the thumb group, 0x7, reacts to a new presenter. The counts and labels are not
            // rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered. Other slots return false.
                return onChangeFlow((com.dallera.common.model.FlowModel.FlowsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlow(com.dallera.common.model.FlowModel.FlowsEntity Flow, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the flow bit. Other field ids return false and no rebind
            // follows.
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
        synchronized(this) {
            // The snapshot-and-clear under the lock keeps bits that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean thumbDisplayViewlong = false;
        java.lang.String stringFormatFlowFlowTypeName = null;
        int flowCommentInt = 0;
        java.lang.String mainImgInt = null;
        com.dallera.common.model.FlowModel.FlowsEntity Flow = this.flow;
        java.lang.String flowUpTimeAny = null;
        com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;
        int thumbDisplayViewint = 0;
        java.lang.String flowFlowTypeName = null;
        int flowViewInt = 0;
        java.lang.String imageUrl = null;
        java.lang.String viewDisplayView = null;
        java.lang.String viewDisplayView1 = null;

        // The thumb result needs the presenter and the flow's upTime, so any of the three bits
        // recomputes it.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Flow != null) {
                    // read Flow.upTime
                    flowUpTimeAny = Flow.upTime;
                }


                // The result resets to false, so a missing presenter leaves the thumb VISIBLE.
                // True from the presenter makes it GONE.
                thumbDisplayViewlong = false;
                if (presenter != null) {
                    // read presenter.isOlderThanThreeDays(Flow.upTime)
                    thumbDisplayViewlong = presenter.isOlderThanThreeDays(flowUpTimeAny);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(thumbDisplayViewlong) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read presenter.isOlderThanThreeDays(Flow.upTime) ? View.GONE : View.VISIBLE
            thumbDisplayViewint = ((thumbDisplayViewlong) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A presenter change alone (0x2) does not rebuild text. A null flow yields "#null" for the
        // type label (then hidden) and null or zero inputs to LinkRouter.
        if ((dirtyFlags & 0x5L) != 0) {
                // Values are copied into locals once, so the views in this pass agree even if the
                // flow changes meanwhile.
                if (Flow != null) {
                    // read Flow.mainImg
                    mainImgInt = Flow.mainImg;
                    // read Flow.view
                    flowViewInt = Flow.view;
                    // read Flow.comment
                    flowCommentInt = Flow.comment;
                    // read Flow.flowTypeName
                    flowFlowTypeName = Flow.flowTypeName;
                }


            // read LinkRouter.toAbsoluteUrl(Flow.mainImg)
            imageUrl = LinkRouter.toAbsoluteUrl(mainImgInt);
            // read LinkRouter.buildView(Flow.view)
            viewDisplayView = LinkRouter.buildView(flowViewInt);
            // read LinkRouter.buildComment(Flow.comment)
            viewDisplayView1 = LinkRouter.buildComment(flowCommentInt);


            // read ("#") + (Flow.flowTypeName)
            stringFormatFlowFlowTypeName = ("#") + (flowFlowTypeName);
        }
        // Fixed layout values and listeners are applied only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setHeight(this.bottomLine, 2);
            BindingAdapters.setOnClick(this.mRootLayout, mCallback1);
            BindingAdapters.setOnClick(this.contentLayout, mCallback2);
            BindingAdapters.setMarginLeft(this.contentLayout, 24);
            BindingAdapters.setMarginRight(this.contentLayout, 24);
            BindingAdapters.setMarginLeft(this.viewLabel, 10);
            BindingAdapters.setTextSize(this.viewLabel, 22);
            BindingAdapters.setTextSize(this.viewCount, 22);
            BindingAdapters.setMarginLeft(this.separator, 10);
            BindingAdapters.setMarginRight(this.separator, 10);
            BindingAdapters.setMarginLeft(this.commentLabel, 8);
            BindingAdapters.setTextSize(this.commentLabel, 22);
            BindingAdapters.setTextSize(this.commentCount, 22);
            BindingAdapters.setHeight(this.flowType, 36);
            BindingAdapters.setMarginLeft(this.flowType, 8);
            BindingAdapters.setPaddingLeft(this.flowType, 8);
            BindingAdapters.setPaddingRight(this.flowType, 8);
            BindingAdapters.setTextSize(this.flowType, 20);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The loader is called with the resolved URL and two fixed size arguments.
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadImageWithSize(this.mainImage, imageUrl, 702,320);
            // The adapter's setText returns early when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCount, viewDisplayView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewDisplayView1);
            // This calls setText directly, so the label's text is set again on every flow change,
            // even when it is the same.
            this.flowType.setText(stringFormatFlowFlowTypeName);
            // Visibility follows the raw type name, not the prefixed text.
            this.flowType.setVisibility(com.talrelin.fastandroiddev3.base.utils.StringUtils.isEmpty(flowFlowTypeName) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applies the thumb value from the 0x7 group on any change, including presenter-only
            // ones.
            this.mThumbView.setVisibility(thumbDisplayViewint);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // flow
        com.dallera.common.model.FlowModel.FlowsEntity Flow = this.flow;
        // presenter
        com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;

        switch(sourceId)
        {
            case 1: {
                // Source 1 opens the flow. Without a presenter the tap does nothing.
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                     presenter.onFlowClick(Flow);
                }
                break;
            }
            case 2: {
                // Source 2 goes to onFlowComment. The flow is read at tap time and may be null.
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                     presenter.onFlowComment(Flow);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
