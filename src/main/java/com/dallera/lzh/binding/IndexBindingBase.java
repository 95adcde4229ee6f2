package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

/**
 * Base for the index layout binding. Each view field is final and assigned once in the constructor
 * from what the subclass casts out of its binding array.
 */
public abstract class IndexBindingBase extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final ActionBaseBinding header;
    @NonNull
    public final IRecyclerView list;
    @NonNull
    public final View emptyView;

    protected IndexBindingBase(android.databinding.DataBindingComponent bindingComponent,
                               android.view.View root,
                               int localFieldCount,
                               ImageView image,
                               ActionBaseBinding header,
                               IRecyclerView list,
                               View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.header = header;
        // The included header is passed to setContainedBinding() right after it is assigned, before the plain views.
        // HomeBindingBase treats its included bindings the same way.
        setContainedBinding(this.header);

        this.list = list;
        this.emptyView = emptyView;
    }
}
