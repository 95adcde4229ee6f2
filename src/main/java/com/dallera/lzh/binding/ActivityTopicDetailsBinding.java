/*
 * Holds the topic details screen's views (header image, user row, follow text, share and back
 * icons, banner, title texts, recycler view and share panel) as public fields for a subclass. It
 * also declares two bindable variables: the topic entity shown and the presenter, named handler,
 * that handles it. Eighteen views are passed into the constructor and three more are looked up by
 * id under the root. The subclass implements both setters.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.model.TopicDetailsModel.TopicViewEntity;
import com.dallera.lzh.presenter.TopicDetailsPresenter;
import com.talrelin.fastandroiddev.ui.CircleImageView;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

/**
 * Base of TopicDetailsBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {

    @Bindable
    protected TopicViewEntity topicEntity;

    /**
     * The presenter for this screen, stored under the name handler and set through setHandler.
     */
    @Bindable
    protected TopicDetailsPresenter handler;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final RelativeLayout topicImage;

    @NonNull
    public final RelativeLayout userLayout;

    @NonNull
    public final ImageView ivCommentShareBiao;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareTopicIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final IRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final TextView tagImage;

    @NonNull
    public final TextView commentButton;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView topicTitleText;

    @NonNull
    public final TextView tvTopicDetailsShareBg;

    /**
     * The eighteen views must come in the declared order, because several share a type (eight
     * TextViews, five ImageViews); a swap would compile but wire the wrong view.
     */
    protected ActivityTopicDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CircleImageView headImage, RelativeLayout topicImage, RelativeLayout userLayout, ImageView ivCommentShareBiao, TextView followText, ImageView backIcon, ImageView shareTopicIcon, ImageView shareIcon, ImageView bannerImage, TextView titleText, IRecyclerView recyclerView, RelativeLayout rlShare, TextView tagImage, TextView commentButton, TextView tvTopic, TextView dateText, TextView topicTitleText, TextView tvTopicDetailsShareBg) {
        super(bindingComponent, root, localFieldCount);
        this.headImage = headImage;
        this.topicImage = topicImage;
        this.userLayout = userLayout;
        this.ivCommentShareBiao = ivCommentShareBiao;
        this.followText = followText;
        this.backIcon = backIcon;
        this.shareTopicIcon = shareTopicIcon;
        this.shareIcon = shareIcon;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.rlShare = rlShare;
        this.tagImage = tagImage;
        this.commentButton = commentButton;
        this.tvTopic = tvTopic;
        this.dateText = dateText;
        this.topicTitleText = topicTitleText;
        this.tvTopicDetailsShareBg = tvTopicDetailsShareBg;
        // These three are found with findViewById instead of being passed in; findViewById returns
        // null when the root holds no view with that id, so each may be null.
        this.shareNicknameText = root.findViewById(com.dallera.lzh.R.id.share_nickname_text);
        this.shareSupportText = root.findViewById(com.dallera.lzh.R.id.share_support_text);
        this.statusBarView = root.findViewById(com.dallera.lzh.R.id.status_bar_view);
    }

    /**
     * Both setters accept null, as marked.
     */
    public abstract void setTopicEntity(@Nullable TopicViewEntity topicEntity);

    public abstract void setHandler(@Nullable TopicDetailsPresenter handler);

    public final TextView shareNicknameText;
    public final TextView shareSupportText;
    public final View statusBarView;
}
