/*
 * Binds one topic entry to a four-view layout. The views are an image loaded from the topic's
 * image URL, a bottom margin that depends on the topic's position, fixed sizes and margins, and a
 * click listener. Each setter stores the topic or handler, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings takes a snapshot of those bits, clears them and updates only the views
 * tied to the bits it found. A click on the content layout reaches onPositionClick, which passes
 * the current topic to the handler if one is set; the topic and handler fields live in
 * TopicBaseBinding.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

/**
 * Implements the click callback so that the listener built in the constructor, which is given this
 * binding, can route clicks back here.
 */
public class IndexTopicItemBinding extends TopicBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout topicLayout;
    @NonNull
    private final android.widget.ImageView topicImage2;
    @Nullable
    private final View.OnClickListener mCallback6;

    /**
     * All bits are set until invalidateAll() in the constructor leaves only 0x4. Bit 0x1 is topicBean, 0x2 the
     * handler, 0x4 the fixed values.
     */
    private long mDirtyFlags = -1L;

    public IndexTopicItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four views of this layout in an array indexed by binding
        // position. Both statics are null, so no included layouts or id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IndexTopicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setTopicBean uses for
        // the topic. bindings[2] becomes topicImage in the base class.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tags on the mapped views once mapBindings has used them to find those views.
        this.topicImage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.topicLayout = (android.widget.RelativeLayout) bindings[1];
        this.topicLayout.setTag(null);
        this.topicImage2 = (android.widget.ImageView) bindings[3];
        this.topicImage2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // Leaves only bit 0x4, so the first executeBindings applies both the fixed values and the
        // topic-derived values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which drops the initial -1 and
                // any pending topic or handler bits. 0x4 on its own still enters every branch of
                // executeBindings, because the 0x5 mask includes it.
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
        // Returns false for any id other than 3 or 4, so the caller can tell the variable is not
        // part of this layout. An object of the wrong type for 3 or 4 fails the cast.
        if (3 == variableId) {
            setTopicBean((com.dallera.common.model.IndexFragmentTopModel.TopicBean) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicBean(@Nullable com.dallera.common.model.IndexFragmentTopModel.TopicBean TopicBean) {
        // Moves the observer in local slot 0 onto the new topic, so later change notifications
        // from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, TopicBean);
        this.topicBean = TopicBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.dallera.lzh.presenter.FlowPresenter Handler) {
        // The handler is not observed; only onPositionClick reads it, at click time.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicBean((com.dallera.common.model.IndexFragmentTopModel.TopicBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicBean(com.dallera.common.model.IndexFragmentTopModel.TopicBean TopicBean, int fieldId) {
        // Only field id 0 marks the topic dirty. Any other property id returns false and leaves
        // the flags unchanged.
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
            // Takes the snapshot and clears it under the lock, so a setter that runs during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicBeanTopicListImg = null;
        int topicBeanPosition = 0;
        boolean topicBeanPositionEq0 = false;
        com.dallera.common.model.IndexFragmentTopModel.TopicBean topicBean = this.topicBean;
        com.dallera.lzh.presenter.FlowPresenter handler = this.handler;
        int topicBeanPositionEq024 = 0;

        // The 0x5 mask matches a topic change (0x1) or a full invalidate (0x4). With a null topic
        // this block still runs, giving a null URL and position 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (topicBean != null) {
                    // read topicBean.topicListImg
                    topicBeanTopicListImg = topicBean.topicListImg;
                }


                // read com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(topicBean.topicListImg)
                topicBeanTopicListImg = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(topicBeanTopicListImg);

                if (topicBean != null) {
                    // read topicBean.position
                    topicBeanPosition = topicBean.position;
                }


                // read topicBean.position == 0
                topicBeanPositionEq0 = (topicBeanPosition) == (0);
                // Example: position 0 gives a bottom margin of 24 below, and position 2 gives 0. A
                // null topic counts as position 0, so it also gets 24.
                if((dirtyFlags & 0x5L) != 0) {
                    if(topicBeanPositionEq0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read topicBean.position == 0 ? 24 : 0
                topicBeanPositionEq024 = ((topicBeanPositionEq0) ? (24) : (0));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Runs after every topic change, so a reused view picks up the new image and
                // margin.
                com.talrelin.fastandroiddev3.base.BaseViewModel.loadImage(this.topicImage, topicBeanTopicListImg);
                top.talrator.utils.BindingAdapters.setMarginBottom(this.topicLayout, topicBeanPositionEq024);
        }
        // Only invalidateAll() sets 0x4, so these sizes, margins and the listener are applied once, not on
        // each topic change.
        if ((dirtyFlags & 0x4L) != 0) {

                top.talrator.utils.BindingAdapters.setSize(this.topicImage, 660, 220);
                // The one listener built in the constructor is attached here, only on the 0x4
                // pass. It is not replaced when the topic or handler changes.
                top.talrator.utils.BindingAdapters.setOnClick(this.contentLayout, mCallback6);
                top.talrator.utils.BindingAdapters.setMarginRight(this.topicLayout, 24);
                top.talrator.utils.BindingAdapters.setSize(this.topicLayout, 660, 220);
                top.talrator.utils.BindingAdapters.setSize(this.topicImage2, 48, 46);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // read topicBean
        com.dallera.common.model.IndexFragmentTopModel.TopicBean topicBean = this.topicBean;
        // read handler
        com.dallera.lzh.presenter.FlowPresenter handler = this.handler;
        // read handler != null
        boolean handlerJavaLangObjectNull = (handler)!=(null);
        // if handler != null
        if (handlerJavaLangObjectNull) {
            // The topic is passed as is and may be null if none was bound.
            handler.onTopicClick(topicBean);
        }
    }
}
