/*
 * Abstract binding base that holds the list, container and title views of a list layout and hands
 * the remaining setup to ViewDataBinding through the super call.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;
    protected BaseListBinding2(DataBindingComponent bindingComponent,
                        View root,
                        int localFieldCount,
                        RecyclerView list,
                        RelativeLayout container,
                        TextView title) {

        // localFieldCount is passed through unchanged. Subclasses here pass 0, which means no
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.container = container;
        this.title = title;
    }
}
