/*
 * Holds the four views of a brand list item and two bindable variables: a click router and a brand
 * record. A concrete subclass reads these when it binds the item.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.common.model.DiscoverCategoryModelNew;
import com.dallera.lzh.presenter.IdLinkRouter;

public abstract class BrandItemBinding4 extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView sinceText;

    //variables
    @Bindable
    protected IdLinkRouter presenter;

    @Bindable
    protected DiscoverCategoryModelNew.BrandsEntity brand;

    /**
     * The plain View root goes to the superclass as the binding root, while the LinearLayout root1
     * is what the public field root holds; localFieldCount sizes the superclass's table of
     * observed objects.
     */
    protected BrandItemBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout root1, ImageView brandLogo, TextView brandName, TextView sinceText) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.brandLogo = brandLogo;
        this.brandName = brandName;
        this.sinceText = sinceText;
    }

}
