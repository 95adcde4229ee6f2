/*
 * Holds typed references to seven views of a layout built around a DanMuView, plus two bindable
 * variables: a TopicViewEntity and a TopicDetailsPresenter. The views are fixed at construction.
 * The variables change only through the abstract setters, which a subclass implements to mark
 * dirty bits and schedule a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.presenter.TopicDetailsPresenter;
import com.dallera.lzh.ui.danmu.DanMuView;

public abstract class TopicDanMuBinding extends ViewDataBinding {

    @NonNull
    public final DanMuView danMuView;

    @NonNull
    public final ImageView topicImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout topicLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Source of the image, title and description in the subclass's binding pass; null is allowed
     * and leaves them null.
     */
    @Bindable
    protected TopicDetailsModel.TopicViewEntity topicEntity;
    /**
     * Used by the subclass to truncate the description text.
     */
    @Bindable
    protected TopicDetailsPresenter handler;

    protected TopicDanMuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                DanMuView danMuView, ImageView topicImage, LinearLayout contentLayout, RelativeLayout topicLayout, RelativeLayout footerLayout, RelativeLayout shareLayout, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.danMuView = danMuView;
        this.topicImage = topicImage;
        this.contentLayout = contentLayout;
        this.topicLayout = topicLayout;
        this.footerLayout = footerLayout;
        this.shareLayout = shareLayout;
        this.emptyText = emptyText;
    }
    /**
     * Implemented with no change observation on the presenter, unlike the entity setter.
     */
    public abstract void setHandler(@Nullable TopicDetailsPresenter handler);

    public abstract void setTopicEntity(@Nullable TopicDetailsModel.TopicViewEntity topicEntity);

}
