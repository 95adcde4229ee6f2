/*
 * Holds the views of a screen with a header image, a container, a recycler list and a title as
 * public fields; it declares no bindable variables.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

public abstract class HeaderListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final IRecyclerView list;

    @NonNull
    public final TextView title;

    /**
     * Each view argument is stored as given, and localFieldCount goes to the superclass unchanged.
     */
    protected HeaderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, RelativeLayout container, IRecyclerView list, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.list = list;
        this.title = title;
    }

}
