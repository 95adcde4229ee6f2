package com.dallera.lzh.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.dallera.common.bean.Address;
import com.dallera.lzh.R;
import com.dallera.order.binding.OrderAddressBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding layouts inflated through DataBindingUtil and the module mappers: views found by tag and id, a bound value, a stub. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false);
    }

    @Test
    public void addressIsShownAndFollowsItsChanges() {
        OrderAddressBinding binding = inflate(R.layout.view_order_detail_address);
        Address address = new Address();
        address.setConsignee("Li Lei");
        address.setPhone("13800000000");
        address.setCityName("Hangzhou ");
        address.setAddress("1 West Lake Road");
        binding.setAddress(address);
        binding.executePendingBindings();
        assertEquals("Li Lei", binding.consigneeView.getText().toString());
        assertEquals("Hangzhou 1 West Lake Road", binding.fullAddressView.getText().toString());
        assertNotNull(binding.rlDis);

        address.setConsignee("Han Meimei");
        binding.executePendingBindings();
        assertEquals("Han Meimei", binding.consigneeView.getText().toString());
    }

    @Test
    public void stubInflatesItsLayoutWhenAsked() {
        GoodsDetailBinding binding = inflate(R.layout.activity_webview_goods);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertNotNull(binding.titleBar);
        assertNotNull(binding.webView);
        assertFalse(binding.viewStubProxy.isInflated());

        binding.viewStubProxy.getViewStub().inflate();
        assertNotNull(binding.viewStubProxy.getRoot().findViewById(R.id.share));
    }
}
