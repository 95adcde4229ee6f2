/*
 * Declares the shared shape of the nickname-edit binding: three public final views and a bindable
 * NicknameModifyPresenter. Subclasses pass the views through the constructor and must supply
 * setNicknameModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.ui.ClearEditText;
import com.dallera.lzh.presenter.NicknameModifyPresenter;
import com.dallera.lzh.ui.widget.CommonTitleBar;

public abstract class TitleBarBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ClearEditText nicknameEdit;
    @NonNull
    public final CommonTitleBar titleBar;
    // variables
	@Bindable protected NicknameModifyPresenter nicknameModel;
    protected TitleBarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , ClearEditText nicknameEdit
        , CommonTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nicknameEdit = nicknameEdit;
        this.titleBar = titleBar;
    }
    /**
     * Subclasses decide whether setting the presenter also marks the binding dirty;
     * NicknameBinding only stores it.
     */
    public abstract void setNicknameModel(@Nullable NicknameModifyPresenter model);
}
