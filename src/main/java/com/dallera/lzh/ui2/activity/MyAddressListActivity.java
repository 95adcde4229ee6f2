/*
 * Lists the user's addresses on a single page. When the "select" extra is true it uses a choosing
 * row layout. AddressListPresenter is built with that mode and bound to both the rows and the
 * page. While rows bind, defaultAddress follows the row marked as default. A RESULT_OK from the
 * address form under REQUEST_FORM reloads the list.
 */
package com.dallera.lzh.ui2.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.Address;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.TitleRecyclerBinding;
import com.dallera.lzh.model.NewUserAddressList;
import com.dallera.lzh.presenter.AddressListPresenter;

import retrofit2.Call;

public class MyAddressListActivity extends BaseListActivity<TitleRecyclerBinding, Address, NewUserAddressList> {

    public Address defaultAddress;
    /**
     * Must be set by parseArguments before getBindingInfo first runs, since the row layout and the
     * presenter's mode both come from it there.
     */
    private boolean selectMode;
    private AddressListPresenter addressAdapter;

    @Override
    public BindingInfo getBindingInfo() {
        if (addressAdapter == null) {
            addressAdapter = new AddressListPresenter(this, selectMode);
        }

        return BindingInfo.create(selectMode ? R.layout.item_my_address_choose : R.layout.item_my_address, 3)
                .addVariable(4, addressAdapter)
                .setOnBindListener(new BindingInfo.OnBindListener() {
                    @Override
                    public <T> void onBind(T t, int pos, ViewDataBinding binding) {

                        // defaultAddress becomes the last bound row with isdefault 1. It is only
                        // set while rows bind and is cleared when the first page is requested.
                        if (t instanceof Address) {

                            Address item = (Address) t;
                            if (item.getIsdefault() == 1)
                                defaultAddress = item;
                        }
                    }
                });
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        // A missing key or no extras leaves selectMode false.
        if (bundle != null && bundle.containsKey("select"))
            selectMode = bundle.getBoolean("select");
        return false;
    }

    @Override
    public Call<NewUserAddressList> requestPage(int Page) {

        // the address list has a single page
        if (Page != 1) {
            // Any later page is reported as loaded with null and no call is returned. onDataLoaded
            // then turns off further paging.
            onDataLoaded((NewUserAddressList) null);
            return null;
        }
        // Cleared before each first-page request, so a list with no default row leaves it null
        // rather than an old address.
        defaultAddress = null;
        return ApiManager.create(UserService.class).getAddressList(Page);
    }

    @Override
    public void onDataLoaded(NewUserAddressList data) {
        // The data is not read here. The only effect is to tell the list there are no more pages.
        iRecyclerView.setHasMore(false);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void initView() {
        hasTitleBar = true;
        binding.setPresenter(addressAdapter);
    }

    @Override
    public synchronized View getEmptyView() {
        if (context == null || binding == null || binding.stateView == null)
            return null;
        if (emptyView == null) {
            emptyView = binding.stateView.getViewStub().inflate();
            setEmptyImage(R.mipmap.empty_comment);
            setEmptyText("暂无收货地址\n心仪的宝贝，将要何去何从？");
        }
        return emptyView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address_list;
    }

    /** The address form, opened from a row or the add button; a saved address reloads the list. */
    public static final int REQUEST_FORM = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FORM && resultCode == RESULT_OK) {
            iRecyclerView.refresh();
        }
    }
}
