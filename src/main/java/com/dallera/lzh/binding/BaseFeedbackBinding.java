/*
 * Abstract view holder for a feedback screen. It keeps final references to a contact field, a
 * suggestion field and a title bar that a subclass hands in. It also declares a bindable presenter
 * slot that subclasses fill through setViewModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.FeedBackPresenter;

public abstract class BaseFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etSuggestion;

    @NonNull
    public final CommonTitleBar titleBar;

    @Bindable
    protected FeedBackPresenter viewModel;

    protected BaseFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etContact
        , EditText etSuggestion
        , CommonTitleBar titleBar
    ) {
        // The binding component, root view and observed-field count go to ViewDataBinding before
        // any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.etContact = etContact;
        this.etSuggestion = etSuggestion;
        this.titleBar = titleBar;
    }
    /**
     * Implementations decide whether storing the presenter also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable FeedBackPresenter viewModel);
}
