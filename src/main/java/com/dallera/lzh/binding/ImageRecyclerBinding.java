/*
 * Holds an image view and a recycler list as public fields set once in the constructor, with no
 * bindable variables.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final IRecyclerView list;

    /**
     * Stores the views as given; localFieldCount is passed through to the superclass.
     */
    protected ImageRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, IRecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.list = list;
    }

}
