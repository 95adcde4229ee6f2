/*
 * Holds typed references to a home page header's views and declares three bindable variables for a
 * concrete subclass. The subclass locates the views, passes them to the constructor in a fixed
 * order and implements the three setters. Callers then reach each view through its public final
 * field, and the subclass can read the variables back from the protected fields when it binds.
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
import android.widget.TextView;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel.BannerActivityEntity;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of IndexTopBinding2: the views it passes on and the variables it sets.
 */
public abstract class HomePageHeadBinding extends ViewDataBinding {

    @Bindable
    protected BannerActivityEntity bannerActivity;

    @Bindable
    protected FlowPresenter presenter;

    @Bindable
    protected FlowModel flowModel;

    @NonNull
    public final ImageView categoryTwoIcon;

    @NonNull
    public final ImageView categoryThreeIcon;

    @NonNull
    public final ImageView categoryOneIcon;

    @NonNull
    public final ImageView categoryFourIcon;

    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final ImageView categoryFourIconBig;

    @NonNull
    public final ImageView categoryTwoIconBig;

    @NonNull
    public final ImageView categoryOneIconBig;

    @NonNull
    public final ImageView categoryThreeIconBig;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ImageView ivTimeIcon;

    @NonNull
    public final ImageView ivTimeIconCache;

    @NonNull
    public final LinearLayout llCategorysOne;

    /**
     * The four link TextViews follow the order two, three, one, four, which is the same order as
     * the small category icons.
     */
    @NonNull
    public final TextView categoryTwoLink;

    @NonNull
    public final TextView categoryThreeLink;

    @NonNull
    public final TextView categoryOneLink;

    @NonNull
    public final TextView categoryFourLink;

    @NonNull
    public final TextView tvNews;

    /**
     * Stores each view argument in its matching field. The twelve ImageView and five TextView
     * parameters are told apart only by position, so a caller that swaps two of the same type
     * still compiles and binds the wrong view.
     */
    protected HomePageHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView categoryTwoIcon, ImageView categoryThreeIcon, ImageView categoryOneIcon, ImageView categoryFourIcon, ImageView bannerIcon, ImageView categoryFourIconBig, ImageView categoryTwoIconBig, ImageView categoryOneIconBig, ImageView categoryThreeIconBig, ImageView ivTime, ImageView ivTimeIcon, ImageView ivTimeIconCache, LinearLayout llCategorysOne, TextView categoryTwoLink, TextView categoryThreeLink, TextView categoryOneLink, TextView categoryFourLink, TextView tvNews) {
        // Java requires the super call first. localFieldCount sizes the base class's table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.categoryTwoIcon = categoryTwoIcon;
        this.categoryThreeIcon = categoryThreeIcon;
        this.categoryOneIcon = categoryOneIcon;
        this.categoryFourIcon = categoryFourIcon;
        this.bannerIcon = bannerIcon;
        this.categoryFourIconBig = categoryFourIconBig;
        this.categoryTwoIconBig = categoryTwoIconBig;
        this.categoryOneIconBig = categoryOneIconBig;
        this.categoryThreeIconBig = categoryThreeIconBig;
        this.ivTime = ivTime;
        this.ivTimeIcon = ivTimeIcon;
        this.ivTimeIconCache = ivTimeIconCache;
        this.llCategorysOne = llCategorysOne;
        this.categoryTwoLink = categoryTwoLink;
        this.categoryThreeLink = categoryThreeLink;
        this.categoryOneLink = categoryOneLink;
        this.categoryFourLink = categoryFourLink;
        this.tvNews = tvNews;
    }

    public abstract void setBannerActivity(@Nullable BannerActivityEntity bannerActivity);

    public abstract void setPresenter(@Nullable FlowPresenter presenter);

    public abstract void setFlowModel(@Nullable FlowModel flowModel);
}
