package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallera.lzh.model.CityRoomModel.CityShopNew;
import com.dallera.lzh.presenter.DiscoveryClickHandler;

/**
 * Base for city layouts, with two bindable variables, handler and cityShop, and no views of its
 * own.
 */
public abstract class BaseCityBinding extends ViewDataBinding {
    @Bindable
    protected DiscoveryClickHandler handler;

    @Bindable
    protected CityShopNew cityShop;

    protected BaseCityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
