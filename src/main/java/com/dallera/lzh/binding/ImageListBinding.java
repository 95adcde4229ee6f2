/*
 * Holds an image view and a recycler list as public fields set once in the constructor; no
 * bindable variables are declared.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final IRecyclerView recyclerView;

    /**
     * Stores the two views as given and hands localFieldCount to the superclass.
     */
    protected ImageListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, IRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.recyclerView = recyclerView;
    }

}
