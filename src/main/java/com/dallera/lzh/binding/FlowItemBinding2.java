/*
 * Binds one feed item layout to a FlowModel.FlowsEntity and a FlowPresenter. setFlow registers the
 * entity as observed field 0, so a full change notification on it marks the flow bit dirty.
 * executeBindings then reads the title, image, counts and duration, formats them through
 * LinkRouter, and writes them into the views. The fixed layout values and the two click listeners
 * are applied only on passes triggered by invalidateAll. Clicks come back through onPositionClick,
 * which reads the presenter and flow fields at tap time.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.FlowModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class FlowItemBinding2 extends FlowBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 18 is found by id. Slots 0 to 17 come from layout tags and have their tags
        // cleared below.
        viewsWithIds.put(R.id.iv_video_time, 18);
    }

    /**
     * Pending work bits: 0x1 means the flow changed, 0x2 means the presenter changed, and 0x4
     * comes from invalidateAll. The initial -1 is replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener coverClickListener;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView itemTitle;
    @NonNull
    private final RelativeLayout leftPanel;
    @NonNull
    private final RelativeLayout rightPanel;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final RelativeLayout coverPanel;
    @NonNull
    private final ImageView thumbnail;
    @NonNull
    private final RelativeLayout footerPanel;

    public FlowItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }
    private FlowItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observer slot 0, which setFlow uses for the flow entity.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (ImageView) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
        );
        this.headerIcon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.itemTitle = (TextView) bindings[10];
        this.itemTitle.setTag(null);
        this.leftPanel = (RelativeLayout) bindings[11];
        this.leftPanel.setTag(null);
        this.rightPanel = (RelativeLayout) bindings[2];
        this.rightPanel.setTag(null);
        this.subtitle = (TextView) bindings[6];
        this.subtitle.setTag(null);
        this.coverPanel = (RelativeLayout) bindings[7];
        this.coverPanel.setTag(null);
        this.thumbnail = (ImageView) bindings[8];
        this.thumbnail.setTag(null);
        this.footerPanel = (RelativeLayout) bindings[9];
        this.footerPanel.setTag(null);
        this.viewLabel.setTag(null);
        this.viewCountText.setTag(null);
        this.dotText.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        this.commentLabel.setTag(null);
        this.commentCountText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Flag 1 is attached to the container and flag 2 to the subtitle in executeBindings.
        coverClickListener = new PositionClickListener(this, 1);
        itemClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits. 0x4 alone is enough to run both
                // blocks, because it is included in the 0x5 mask as well.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 3 routes to setFlow, id 4 routes to setPresenter, and any other id returns false.
            if (3 == variableId) {
                setFlow((FlowModel.FlowsEntity) variable);
            }
            else if (4 == variableId) {
                setPresenter((FlowPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFlow(@Nullable FlowModel.FlowsEntity Flow) {
        // The registration happens before the field is assigned, so property changes on the new
        // entity reach onFieldChange with local id 0.
        updateRegistration(0, Flow);
        this.flow = Flow;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable FlowPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onFlowChange((FlowModel.FlowsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onFlowChange(FlowModel.FlowsEntity Flow, int fieldId) {
        // Only an _all notification marks the flow dirty. A notification for a single property
        // returns false and leaves the views unchanged.
        if (fieldId == com.dallera.lzh.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what reach LinkRouter and the views when the flow is null: a null
        // image, zero counts, and null title and duration.
        int commentCount = 0;
        String mainImg = null;
        int viewCount = 0;
        String flowTitle = null;
        String flowViewCount = null;
        String absoluteUrl = null;
        String formatBadge = null;
        String duration = null;
        FlowModel.FlowsEntity Flow = this.flow;
        FlowPresenter Presenter = this.presenter;

        // The mask 0x5 covers the flow bit and the invalidate bit. Example: setFlow gives 0x1, and
        // 0x1 & 0x5 is 1, so the values are recomputed, while 0x1 & 0x4 is 0, so the layout block
        // is skipped. A presenter-only change (0x2) skips both blocks.
        if ((dirtyFlags & 0x5L) != 0) {



            if (Flow != null) {
                mainImg = Flow.mainImg;
                viewCount = Flow.view;
                commentCount = Flow.comment;
                flowTitle = Flow.flowTitle;
                duration = Flow.duration;
            }


            // The URL and both count strings are derived even when the flow is null, from the
            // defaults above.
            absoluteUrl = LinkRouter.toAbsoluteUrl(mainImg);
            flowViewCount = LinkRouter.formatIntCount(viewCount);
            formatBadge = LinkRouter.formatBadge(commentCount);
        }
        // The fixed layout values and the listener wiring run only on passes triggered by
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                    BindingAdapters.setMarginLeft(this.headerIcon, 8);
                    BindingAdapters.setOnClick(this.container, coverClickListener);
                    BindingAdapters.setHeight(this.divider, 2);
                    BindingAdapters.setMarginTop(this.itemTitle, 20);
                    BindingAdapters.setMarginLeft(this.itemTitle, 44);
                    BindingAdapters.setTextSize(this.itemTitle, 28);
                    BindingAdapters.setHeight(this.leftPanel, 86);
                    BindingAdapters.setMarginLeft(this.leftPanel, 24);
                    BindingAdapters.setMarginRight(this.leftPanel, 24);
                    BindingAdapters.setHeight(this.rightPanel, 86);
                    BindingAdapters.setPaddingLeft(this.rightPanel, 24);
                    BindingAdapters.setPaddingRight(this.rightPanel, 24);
                    BindingAdapters.setOnClick(this.subtitle, itemClickListener);
                    BindingAdapters.setTextSize(this.subtitle, 24);
                    BindingAdapters.setHeight(this.coverPanel, 320);
                    BindingAdapters.setHeight(this.thumbnail, 320);
                    BindingAdapters.setMarginLeft(this.thumbnail, 24);
                    BindingAdapters.setMarginRight(this.thumbnail, 24);
                    BindingAdapters.setMarginRight(this.footerPanel, 24);
                    BindingAdapters.setMarginLeft(this.footerPanel, 24);
                    BindingAdapters.setHeight(this.footerPanel, 80);
                    BindingAdapters.setTextSize(this.viewLabel, 22);
                    BindingAdapters.setTextSize(this.viewCountText, 22);
                    BindingAdapters.setMarginLeft(this.dotText, 10);
                    BindingAdapters.setMarginRight(this.dotText, 10);
                    BindingAdapters.setTextSize(this.nameText, 28);
                    BindingAdapters.setMarginLeft(this.infoText, 14);
                    BindingAdapters.setTextSize(this.infoText, 24);
                    BindingAdapters.setMarginLeft(this.commentLabel, 8);
                    BindingAdapters.setTextSize(this.commentLabel, 22);
                    BindingAdapters.setTextSize(this.commentCountText, 22);
                    BindingAdapters.setMarginLeft(this.durationText, 8);
                    BindingAdapters.setTextSize(this.durationText, 22);
        }
        // This uses the same mask as the computation above, so the values written here are always
        // the ones computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {
                    TextViewBindingAdapter.setText(this.itemTitle, flowTitle);
                    // The image is requested at a fixed 702 by 320 size, whatever the view
                    // measures.
                    BaseViewModel.loadImageWithSize(this.thumbnail, absoluteUrl, 702, 320);
                    TextViewBindingAdapter.setText(this.viewCountText, flowViewCount);
                    TextViewBindingAdapter.setText(this.commentCountText, formatBadge);
                    this.durationText.setText(duration);
        }
    }
    @Override
    public final void onPositionClick(int flag, View view1) {
        // Flag 2 comes from the subtitle and flag 1 from the container. Any other flag does
        // nothing.
        switch(flag) {
            case 2: {
                boolean n2OnVideoClick = false;


                    n2OnVideoClick = (FlowPresenter) this.presenter != null;
                if (n2OnVideoClick) {


                    ((FlowPresenter) this.presenter).onVideoClick();
                }
                break;
            }
            case 1: {
                boolean n2OnShareFlow = false;
                // The flow is read at tap time, so onShareFlow receives whatever flow is current,
                // which may be null. Only the presenter is checked for null.
                FlowModel.FlowsEntity Flow = this.flow;


                    n2OnShareFlow = (FlowPresenter) this.presenter != null;
                if (n2OnShareFlow) {



                    ((FlowPresenter) this.presenter).onShareFlow(Flow);
                }
                break;
            }
        }
    }

}
