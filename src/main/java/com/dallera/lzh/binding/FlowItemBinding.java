/*
 * Binds a flow row: the flow's image, title, counts and type label, a thumb view whose visibility
 * the presenter decides from the flow's upTime, and two tap areas that report to the presenter.
 * The dirty bits are 0x1 for the flow, 0x2 for the presenter and 0x4 for a full invalidate.
 * executeBindings groups its work by the bits each view depends on. Fixed sizes, margins and
 * listeners are applied only on a full invalidate, text and image on flow changes, and the thumb
 * on any change. Only the flow is observed, in slot 0.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dallera.lzh.R;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class FlowItemBinding extends FlowItemBindingBase implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // line2 has no expression. Putting it at index 12 lets mapBindings pass it to the base
        // class.
        sViewsWithIds.put(R.id.line2, 12);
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

    public FlowItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FlowItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the flow. Index 11 is not passed up; this class keeps it as
        // mThumbView.
        super(bindingComponent, root, 1
            , (View) bindings[12]
            , (View) bindings[10]
            , (ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomLine.setTag(null);
        this.mainImage.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The thumb view stays private because only executeBindings touches it.
        this.mThumbView = (ImageView) bindings[11];
        this.mThumbView.setTag(null);
        this.contentLayout.setTag(null);
        this.title.setTag(null);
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
                // 0x4 alone enters every group in executeBindings, since both 0x7 and 0x5 contain
                // it.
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
        // Id 3 is the flow and id 4 the presenter. Any other id returns false.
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
        // Moves the slot 0 observer to the new flow, so field changes inside it come back through
        // onFieldChange.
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
            // The presenter bit reaches only the 0x7 group, so a new presenter recomputes the
            // thumb but leaves text and fixed sizes alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot here. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlow((com.dallera.common.model.FlowModel.FlowsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlow(com.dallera.common.model.FlowModel.FlowsEntity Flow, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the flow dirty. Other field ids are ignored and trigger no rebind.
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
            // Taking and clearing the bits under the lock lets a setter that runs during this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean thumbDisplayViewlong = false;
        int flowCommentInt = 0;
        java.lang.String mainImgInt = null;
        java.lang.String stringFormatFlowFlowTypeName = null;
        java.lang.String flowFlowTitle = null;
        int flowViewInt = 0;
        com.dallera.common.model.FlowModel.FlowsEntity Flow = this.flow;
        java.lang.String flowUpTimeAny = null;
        com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;
        int thumbDisplayViewint = 0;
        java.lang.String flowFlowTypeName = null;
        java.lang.String imageUrl = null;
        java.lang.String viewDisplayView = null;
        java.lang.String viewDisplayView1 = null;

        // The thumb depends on both the presenter and the flow's upTime, which is why the mask is
        // 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Flow != null) {
                    // read Flow.upTime
                    flowUpTimeAny = Flow.upTime;
                }


                // With no presenter the value stays false and the thumb is VISIBLE. If the
                // presenter returns true for an old upTime, the thumb becomes GONE. A null flow
                // passes a null upTime to the presenter.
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
        // Text is rebuilt only for a flow change or a full invalidate (0x1 | 0x4). A presenter
        // change alone (0x2) skips it. With a null flow, LinkRouter gets null and zeros, and the
        // type label, hidden, reads "#null".
        if ((dirtyFlags & 0x5L) != 0) {
                // Fields are copied once into locals, so every view in this pass sees the same
                // values.
                if (Flow != null) {
                    // read Flow.mainImg
                    mainImgInt = Flow.mainImg;
                    // read Flow.view
                    flowViewInt = Flow.view;
                    // read Flow.comment
                    flowCommentInt = Flow.comment;
                    // read Flow.flowTitle
                    flowFlowTitle = Flow.flowTitle;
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
        // These layout values are applied once per invalidate and are not reapplied on flow or
        // presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setHeight(this.bottomLine, 2);
            // Taps on the root report source 1, and taps on the content area report source 2.
            BindingAdapters.setOnClick(this.mRootLayout, mCallback1);
            BindingAdapters.setOnClick(this.contentLayout, mCallback2);
            BindingAdapters.setMarginLeft(this.contentLayout, 24);
            BindingAdapters.setMarginRight(this.contentLayout, 24);
            BindingAdapters.setTextSize(this.title, 28);
            BindingAdapters.setMarginLeft(this.viewLabel, 10);
            BindingAdapters.setTextSize(this.viewLabel, 22);
            BindingAdapters.setTextSize(this.viewCount, 22);
            BindingAdapters.setMarginLeft(this.separator, 10);
            BindingAdapters.setMarginRight(this.separator, 10);
            BindingAdapters.setMarginLeft(this.commentLabel, 8);
            BindingAdapters.setTextSize(this.commentLabel, 22);
            BindingAdapters.setTextSize(this.commentCount, 22);
            BindingAdapters.setPaddingLeft(this.flowType, 8);
            BindingAdapters.setHeight(this.flowType, 36);
            BindingAdapters.setMarginLeft(this.flowType, 8);
            BindingAdapters.setPaddingRight(this.flowType, 8);
            BindingAdapters.setTextSize(this.flowType, 20);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The loader receives the resolved URL, which may be null, and two fixed size
            // arguments.
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadImageWithSize(this.mainImage, imageUrl, 702,320);
            // The adapter's setText returns early when the text is unchanged, so rebinding the
            // same flow leaves the views as they were.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, flowFlowTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCount, viewDisplayView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewDisplayView1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.flowType, stringFormatFlowFlowTypeName);
            // The label's visibility is tested on the raw name, not on the "#"-prefixed text.
            this.flowType.setVisibility(com.talrelin.fastandroiddev3.base.utils.StringUtils.isEmpty(flowFlowTypeName) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the value computed in the 0x7 group, so it runs on presenter-only changes too.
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

        // Unknown source ids match no case and do nothing.
        switch(sourceId)
        {
            case 1: {
                // A null presenter turns the tap into a no-op. The flow is read at tap time and
                // may be null.
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                     presenter.onFlowClick(Flow);
                }
                break;
            }
            case 2: {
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
