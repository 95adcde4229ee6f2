/*
 * Handles the actions of the address list screen. Add and edit both open AddressEditFragment
 * through LinkRouter with request code REQUEST_FORM, and differ only in the type flag and whether
 * an address is attached. Delete, set-default and select work directly on the host activity: its
 * adapter's data list, its defaultAddress field and its result. Each of these guards against a
 * null activity or address, except editAddress and addAddress.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.dallera.common.bean.Address;
import com.dallera.common.ui.AddressDialog;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.api.UserApi;
import com.dallera.lzh.ui.order.AddressEditFragment;
import com.dallera.lzh.ui2.activity.MyAddressListActivity;
import com.dallera.lzh.util.LinkRouter;

/**
 * 功能：我的地址列表viewModel
 */
public class AddressListPresenter {

    /**
     * The host screen. Its adapter and defaultAddress are read and changed here, so the presenter
     * must not outlive it.
     */
    private MyAddressListActivity activity;
    //是否是选择模式
    private boolean selectMode = false;

    public AddressListPresenter(MyAddressListActivity activity, boolean selectMode) {
        this.activity = activity;
        this.selectMode = selectMode;
    }

    /**
     * 编辑地址
     */
    public void editAddress(Address address) {
        Bundle bundle = new Bundle();
        bundle.putInt(AddressEditFragment.KEY_FRAGMENT_TYPE, AddressEditFragment.TYPE_MODIFY);
        // The address goes in as a Serializable under KEY_ADDRESS, next to the modify type. The
        // form's result comes back to the activity under REQUEST_FORM, the same code addAddress
        // uses.
        bundle.putSerializable(AddressEditFragment.KEY_ADDRESS, address);
        LinkRouter.startFragmentPageForResult(activity, AddressEditFragment.class, bundle, MyAddressListActivity.REQUEST_FORM);
    }

    /**
     * 删除地址
     */
    public void deleteAddress(final Address address) {
        if (address != null && activity != null) {
            new AddressDialog(activity, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The row is removed from the adapter's list and redrawn before the request is
                    // sent. No callback is passed, so nothing here reacts to the server's reply.
                    activity.adapter.data.remove(address);
                    activity.adapter.notifyDataSetChanged();
                    UserApi.deleteAddress(null, address.getAddressId(), null);
                }
            }).show();
        }
    }

    /**
     * 添加地址
     */
    public void addAddress() {
        Bundle bundle = new Bundle();
        // This takes the same route as editAddress, but with TYPE_ADD and no address in the
        // bundle.
        bundle.putInt(AddressEditFragment.KEY_FRAGMENT_TYPE, AddressEditFragment.TYPE_ADD);
        LinkRouter.startFragmentPageForResult(activity, AddressEditFragment.class, bundle, MyAddressListActivity.REQUEST_FORM);
    }

    /**
     * 改变选中的地址
     *
     * @param address 选中的地址
     */
    public void selectAddress(Address address) {

        // Outside select mode, tapping an address does nothing here. In select mode the chosen
        // address goes back to the caller and the screen closes.
        if (selectMode && address != null && activity != null) {
            Bundle bundle = new Bundle();
            // The caller reads the address back through the keys "name", "phone", "address" and
            // "id". The id is stored as a long.
            bundle.putString("name", address.getConsignee());
            bundle.putString("phone", address.getPhone());
            bundle.putString("address", address.getFullAddress());
            bundle.putLong("id", address.getAddressId());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

    /**
     * 设置默认地址
     *
     * @param address   选中的地址
     * @param clickView
     */
    public void setDefaultAddress(Address address, View clickView) {
        if (activity != null && address != null) {
            // A click on an address that is already the default does nothing to the data. The tap
            // has just unchecked the box, so it is checked again and the method returns without a
            // request.
            if (address.getIsdefault() == 1) {
                if (clickView instanceof CheckBox) {
                    ((CheckBox) clickView).setChecked(true);
                }
                return;
            }

            address.setIsdefault(1);
            // The previous default, if the activity knows one, is cleared so that only one row
            // shows as default.
            if (activity.defaultAddress != null) {
                activity.defaultAddress.setIsdefault(0);
                activity.adapter.notifyDataSetChanged();
            }
            address.setIsdefault(1);
            activity.adapter.notifyDataSetChanged();

            // The updated address is saved to the server with null callbacks. The list has already
            // been redrawn locally.
            UserApi.saveAddress(null, address, false, null);
        }

    }

}
