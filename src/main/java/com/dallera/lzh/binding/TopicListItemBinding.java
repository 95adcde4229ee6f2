/*
 * Abstract binding for a topic list row: it keeps the row's RelativeLayout and title TextView,
 * passed in by a subclass constructor, along with the bindable topic and presenter for subclasses
 * to set and bind. localFieldCount sizes the observer slots of the base ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallera.lzh.model.TopicListModel;
import com.dallera.lzh.presenter.TopicListPresenter;

public abstract class TopicListItemBinding extends ViewDataBinding {

    @Bindable
    protected TopicListModel.TopicListBean topic;
    @Bindable
    protected TopicListPresenter presenter;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;

    protected TopicListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
