/*
 * Shows a RecommendFlow banner image, loaded at 300 by 120 from the flow's absolute image URL.
 * Clicks on the root layout call the TrackingRouter's openRecommendFlow. setFlow and setHandler
 * set bit 0x1 or 0x2 and request a rebind, and invalidateAll sets 0x4. executeBindings reloads the
 * image on 0x5 and attaches the listener on 0x4. No pass depends on the handler, which is read
 * only when a click arrives.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.CrowdfundingIndexModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.TrackingRouter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class RecommendFlowBinding extends RecommendFlowBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ImageView image;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public RecommendFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots from binding tags, the root layout and the image; the base holds no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecommendFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // Gets this binding as ClickCallback with id 1; executeBindings attaches it to the
        // container.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since both masks in executeBindings include 0x4.
                mDirtyFlags = 0x4L;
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
        // 3 is the flow and 4 the handler, matching the notifyPropertyChanged ids; other ids
        // return false.
        if (3 == variableId) {
            setFlow((CrowdfundingIndexModel.RecommendFlow) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.TrackingRouter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlow((CrowdfundingIndexModel.RecommendFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlow(CrowdfundingIndexModel.RecommendFlow Flow, int fieldId) {
        // Only a whole-object change (field id 0) marks the flow dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setFlow(@Nullable CrowdfundingIndexModel.RecommendFlow Flow) {
        // Moves the change listener from the old flow to the new one.
        updateRegistration(0, Flow);
        this.flow = Flow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable TrackingRouter Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter that runs during this pass sets bits again and triggers another rebind.
            mDirtyFlags = 0;
        }
            java.lang.String FlowFlowImg = null;
            com.dallera.lzh.presenter.TrackingRouter Handler = handler;
            com.dallera.common.model.CrowdfundingIndexModel.RecommendFlow Flow = flow;
            java.lang.String FlowFlowImgToAbsoluteUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null flow leaves the image path null, and toAbsoluteUrl is called with null.
                if (Flow != null) {
                    // read flow.flowImg
                    FlowFlowImg = Flow.flowImg;
                }

                // read LinkRouter.toAbsoluteUrl(flow.flowImg)
                FlowFlowImgToAbsoluteUrl = LinkRouter.toAbsoluteUrl(FlowFlowImg);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.setOnClick(this.container, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                BaseViewModel.loadImageWithSize(this.image, FlowFlowImgToAbsoluteUrl, 300, 120);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // flow
        com.dallera.common.model.CrowdfundingIndexModel.RecommendFlow Flow = flow;
        // handler
        com.dallera.lzh.presenter.TrackingRouter Handler = handler;
        // current handler != null
        boolean HandlerJavaLangObjectNull = false;



        // Only the handler is checked; the flow is passed on as it is, null included.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {


            Handler.openRecommendFlow(Flow);
        }
    }
}
