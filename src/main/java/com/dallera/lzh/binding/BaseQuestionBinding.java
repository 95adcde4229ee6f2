/*
 * Abstract data-binding base for a layout with a title TextView, fixed at construction. It holds
 * two bindable variables, a CommonQuestionBean and a HelpPresenter, which a concrete binding
 * assigns and reads when it binds views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dallera.common.bean.CommonQuestionBean;

public abstract class BaseQuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @Bindable
    protected CommonQuestionBean mQuestion;
    @Bindable
    protected com.dallera.lzh.presenter.HelpPresenter mPresenter;

    protected BaseQuestionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
