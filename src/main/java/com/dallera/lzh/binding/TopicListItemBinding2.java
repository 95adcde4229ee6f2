/*
 * Binds one entry of a topic list. The topic's image is loaded from its image URL, the text
 * returned by the topic's upData() goes into the title, and fixed sizes, margins and a click
 * listener are applied to the image layout. setTopicBean observes the topic and sets bit 0x1,
 * setHandler stores the presenter and sets 0x2, and invalidateAll sets 0x4. executeBindings takes
 * and clears those bits, applies the fixed values on 0x4 and the topic values on 0x1 or 0x4. A
 * click reaches onPositionClick, which passes the current topic to the presenter's
 * openTopicDetails when a presenter is set; the topic, presenter, rootLayout and titleText fields
 * come from TopicListItemBinding.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

public class TopicListItemBinding2 extends TopicListItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout topicLayout;
    @NonNull
    private final android.widget.RelativeLayout imageLayout;
    /**
     * This private topicImage, mapped from bindings[3], is the view the topic image is loaded
     * into.
     */
    @NonNull
    private final android.widget.ImageView topicImage;
    @NonNull
    private final android.widget.ImageView arrowImage;
    @NonNull
    private final android.widget.TextView titleText2;
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * All bits are set until the constructor's call to invalidateAll() replaces them with 0x4. Bit 0x1 is the
     * topic, 0x2 the presenter, 0x4 the fixed layout values.
     */
    private long mDirtyFlags = -1L;

    public TopicListItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped. bindings[2] and bindings[5] go to the base constructor; the rest
        // are held in the fields of this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TopicListItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, which setTopicBean uses for the topic.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.topicLayout = (android.widget.RelativeLayout) bindings[0];
        this.topicLayout.setTag(null);
        this.imageLayout = (android.widget.RelativeLayout) bindings[1];
        this.imageLayout.setTag(null);
        this.topicImage = (android.widget.ImageView) bindings[3];
        this.topicImage.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[4];
        this.arrowImage.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[6];
        this.titleText2.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which passes both the 0x4 and the 0x5
                // tests on the next pass.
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
        if (3 == variableId) {
            // Id 3 takes the topic and id 4 the presenter; any other id returns false.
            setTopicBean((com.dallera.lzh.model.TopicListModel.TopicListBean) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.TopicListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicBean(@Nullable com.dallera.lzh.model.TopicListModel.TopicListBean TopicBean) {
        // Moves the observer in slot 0 onto the new topic, so change notifications from the old
        // topic no longer reach onFieldChange.
        updateRegistration(0, TopicBean);
        this.topic = TopicBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.dallera.lzh.presenter.TopicListPresenter Handler) {
        // Sets only bit 0x2, and executeBindings() tests just 0x5 and 0x4, so a new presenter updates no view.
        // The click handler reads it at click time.
        this.presenter = Handler;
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
                return onChangeTopicBean((com.dallera.lzh.model.TopicListModel.TopicListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicBean(com.dallera.lzh.model.TopicListModel.TopicListBean TopicBean, int fieldId) {
        // Only field id 0 marks the topic dirty; other property ids return false.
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
            // Taken and cleared under the lock, so a change arriving mid-pass sets a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicBeanImage = null;
        com.dallera.lzh.model.TopicListModel.TopicListBean topicBean = this.topic;
        java.lang.String topicBeanUpData = null;
        com.dallera.lzh.presenter.TopicListPresenter handler = this.presenter;

        // 0x5 covers a topic change (0x1) and the first pass after invalidateAll() (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null topic leaves both strings null, and toAbsoluteUrl is still called with
                // null.
                if (topicBean != null) {
                    // read topicBean.upData()
                    topicBeanUpData = topicBean.upData();
                    // read topicBean.topicListImg
                    topicBeanImage = topicBean.topicListImg;
                }


                // read com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(topicBean.topicListImg)
                topicBeanImage = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(topicBeanImage);
        }
        // Sizes, margins and the click listener. Only invalidateAll() sets bit 0x4, so topic or presenter
        // changes never reapply them.
        if ((dirtyFlags & 0x4L) != 0) {

                top.talrator.utils.BindingAdapters.setMarginTop(this.imageLayout, 14);
                top.talrator.utils.BindingAdapters.setWidth(this.imageLayout, 660);
                // The click target is the image layout. The one listener built in the constructor
                // is attached only on this 0x4 pass.
                top.talrator.utils.BindingAdapters.setOnClick(this.imageLayout, mCallback5);
                top.talrator.utils.BindingAdapters.setSize(this.arrowImage, 48, 46);
                top.talrator.utils.BindingAdapters.setHeight(this.titleText2, 1);
                top.talrator.utils.BindingAdapters.setSize(this.rootLayout, 660, 220);
                top.talrator.utils.BindingAdapters.setHeight(this.titleText, 40);
                top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 24);
        }
        // Comes after the fixed block, so on the first pass the sizes are applied before the image
        // loads and the title text is set.
        if ((dirtyFlags & 0x5L) != 0) {

                com.talrelin.fastandroiddev3.base.BaseViewModel.loadImage(this.topicImage, topicBeanImage);
                this.titleText.setText(topicBeanUpData);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // read topic
        com.dallera.lzh.model.TopicListModel.TopicListBean topicBean = this.topic;
        // read presenter
        com.dallera.lzh.presenter.TopicListPresenter topicPresenter = this.presenter;
        // read presenter != null
        boolean topicPresenterNotNull = (topicPresenter)!=(null);
        // if presenter != null
        if (topicPresenterNotNull) {
            // The topic is passed unchanged and may be null if none was bound.
            topicPresenter.openTopicDetails(topicBean);
        }
    }
}
