/*
 * Declares the eight named views and the presenter variable of the question page, so callers can
 * reach them without knowing the concrete binding class. The constructor only stores the view
 * references a subclass hands in, and that subclass decides which inflated view fills each
 * parameter.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class QuestionPageBinding extends android.databinding.ViewDataBinding {

    /**
     * Marked bindable; the subclass setter stores it here and reports the change through
     * notifyPropertyChanged.
     */
    @android.databinding.Bindable
    protected com.dallera.lzh.presenter.HelpPresenter mPresenter;

    /**
     * localFieldCount passes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register.
     */
    protected QuestionPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, android.widget.TextView titleText, android.widget.TextView subtitleText, android.view.View divider1, android.view.View divider2, android.view.View divider3, android.widget.TextView contentText, android.view.View divider4, android.widget.TextView actionText) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.contentText = contentText;
        this.divider4 = divider4;
        this.actionText = actionText;
    }

    public abstract void setPresenter(@Nullable com.dallera.lzh.presenter.HelpPresenter presenter);

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.view.View divider4;
    @NonNull
    public final android.widget.TextView actionText;
}
