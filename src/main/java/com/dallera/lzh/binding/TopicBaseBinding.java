/*
 * Holds what topic-entry bindings share: the topic image view, set once by the constructor, and
 * the bindable topic and handler. A subclass stores these in its setters and reads them when
 * binding and on click.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.presenter.FlowPresenter;

public abstract class TopicBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView topicImage;

    protected TopicBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView topicImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topicImage = topicImage;
    }
    @Bindable
    protected IndexFragmentTopModel.TopicBean topicBean;

    @Bindable
    protected FlowPresenter handler;
}
