/*
 * Holds the view references and the two bindable variables of a crowdfunding list item, and leaves
 * all binding work to a concrete subclass. That subclass resolves the views from the inflated
 * layout and hands them to the constructor. The constructor stores them in final public fields, so
 * callers reach each view directly. The flow entity and the presenter sit in protected @Bindable
 * fields, and only the abstract setters assign them.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dallera.common.model.FlowModel.FlowsEntity;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of CrowdFundingItemBinding: the views it passes on and the variables it sets.
 */
public abstract class CrowdFundingItemBindingBase extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can read the current item when it writes values into
     * the views.
     */
    @Bindable
    protected FlowsEntity flow;

    @Bindable
    protected FlowPresenter presenter;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final View line3;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView brandInfo;

    @NonNull
    public final TextView supportInfo;

    @NonNull
    public final TextView minPrice;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView finishPercent;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding, which sizes its table of observed
     * fields from it. Each view argument must be a resolved child of root, because the final
     * fields are set only here.
     */
    protected CrowdFundingItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView mainImage, View line3, ProgressBar progressBar, TextView brandInfo, TextView supportInfo, TextView minPrice, TextView title, TextView finishPercent) {
        super(bindingComponent, root, localFieldCount);
        this.mainImage = mainImage;
        this.line3 = line3;
        this.progressBar = progressBar;
        this.brandInfo = brandInfo;
        this.supportInfo = supportInfo;
        this.minPrice = minPrice;
        this.title = title;
        this.finishPercent = finishPercent;
    }

    /**
     * The parameter may be null; what the views show for a null flow is decided by the
     * implementing subclass.
     */
    public abstract void setFlow(@Nullable FlowsEntity flow);

    public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
