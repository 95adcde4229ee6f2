/*
 * Declares the views of a region picker screen: a title bar, a label and three wheel views inside
 * a container. It also declares a bindable presenter variable stored as mRegion. The constructor
 * only keeps the references a subclass passes in, and setRegion is left for that subclass to
 * implement.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class RegionPickerBinding extends android.databinding.ViewDataBinding {

    @android.databinding.Bindable
    protected com.dallera.lzh.presenter.HometownPresenter mRegion;

    /**
     * root_ is the inflated root view handed to ViewDataBinding, while root is the RelativeLayout
     * kept in the field of the same name; they arrive as separate parameters.
     */
    protected RegionPickerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, android.widget.RelativeLayout root, android.widget.LinearLayout pickerContainer, com.dallera.lzh.ui.widget.CommonTitleBar titleBar, android.widget.TextView regionLabel, kankan.wheel.widget.WheelView provinceWheel, kankan.wheel.widget.WheelView cityWheel, kankan.wheel.widget.WheelView districtWheel) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.pickerContainer = pickerContainer;
        this.titleBar = titleBar;
        this.regionLabel = regionLabel;
        this.provinceWheel = provinceWheel;
        this.cityWheel = cityWheel;
        this.districtWheel = districtWheel;
    }

    public abstract void setRegion(@Nullable com.dallera.lzh.presenter.HometownPresenter region);

    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.LinearLayout pickerContainer;
    @NonNull
    public final com.dallera.lzh.ui.widget.CommonTitleBar titleBar;
    @NonNull
    public final android.widget.TextView regionLabel;
    @NonNull
    public final kankan.wheel.widget.WheelView provinceWheel;
    @NonNull
    public final kankan.wheel.widget.WheelView cityWheel;
    @NonNull
    public final kankan.wheel.widget.WheelView districtWheel;
}
