package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds one row of the address list (item_my_address). The row has the same views and variables
 * as the row of the address picker (item_my_address_choose), so it binds the same way; its check
 * box also sets the default address.
 */
public class AddressItemBinding2 extends AddressItemBinding {

    public AddressItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // In the list the row's check box makes its address the default one.
        defaultCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.setDefaultAddress(address, v);
                }
            }
        });
    }
}
