/*
 * Abstract holder for a special-sale item binding: it keeps the bound SpecialSale and
 * IndexHeaderController for subclasses, which add the views and the binding logic, while
 * localFieldCount sizes the observer slots.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallera.lzh.model.SpecialSale;
import com.dallera.lzh.ui3.home.IndexHeaderController;

public abstract class SpecialSaleBaseBinding extends ViewDataBinding {

    @Bindable
    protected SpecialSale sale;
    @Bindable
    protected IndexHeaderController handler;

    protected SpecialSaleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }
}
