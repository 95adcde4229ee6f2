/*
 * Declares the views and bindable variables for a published-material list row. An image, a
 * CircleImageView avatar, two LinearLayouts, a RecyclerView and two TextViews arrive from a
 * subclass constructor and stay final. A PublishMaterialInfo material and a
 * PublishMaterialListHelper handler are filled in by that subclass's setters and read during its
 * binding pass.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.model.PublishMaterialInfo;

import top.talrator.ui.CircleImageView;

public abstract class PublishMaterialBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @Bindable
    protected PublishMaterialInfo material;
    @Bindable
    protected com.dallera.lzh.presenter.PublishMaterialListHelper handler;

    /**
     * localFieldCount is the number of observable fields the subclass registers;
     * PublishMaterialItemBinding passes 1, for the material's showMore flag.
     */
    protected PublishMaterialBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image
        , CircleImageView avatar
        , LinearLayout contentLayout
        , LinearLayout footerLayout
        , RecyclerView recyclerView
        , TextView nameView
        , TextView timeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
        this.timeView = timeView;
    }
}
