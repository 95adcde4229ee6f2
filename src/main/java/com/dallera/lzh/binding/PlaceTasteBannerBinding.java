/*
 * Base binding for a layout that pairs a banner image with an IRecyclerView; the subclass supplies
 * both views to the constructor.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.model.PlaceTasteNotOnlineCityModel;
import com.dallera.lzh.presenter.SightPresenter;

/**
 * Holds a banner image and a list. mBanner and mPresenter are bindable, but no setter is
 * declared here.
 */
public abstract class PlaceTasteBannerBinding extends ViewDataBinding {


    @NonNull
    public final ImageView bannerImage;

    /**
     * Bindable field for subclasses; nothing in this class assigns it.
     */
    @Bindable
    protected PlaceTasteNotOnlineCityModel.Banner mBanner;

    @Bindable
    protected SightPresenter mPresenter;

    @NonNull
    public final IRecyclerView recyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable objects the
     * subclass can register.
     */
    protected PlaceTasteBannerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView bannerImage, IRecyclerView recyclerView) {
        super(bindingComponent, root_, localFieldCount);
        this.bannerImage = bannerImage;
        this.recyclerView = recyclerView;
    }
}
