/*
 * Abstract base for a person info binding, which keeps an avatar ImageView, a name TextView and
 * their container as public final fields. It also holds a bindable PersonInfo that a subclass's
 * setPersonInfo fills in and its bindings read.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.model.GoodsDetailModel;

public abstract class PersonInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout container;
    // variables
    @Bindable
    protected GoodsDetailModel.PersonInfo personInfo;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected PersonInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ImageView avatarImage, TextView nameText, RelativeLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.container = container;
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setPersonInfo(@Nullable GoodsDetailModel.PersonInfo personInfo);

}
