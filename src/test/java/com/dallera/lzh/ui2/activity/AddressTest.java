package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallera.backend.Backend;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.common.bean.Address;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.AddressItemBinding2;
import com.dallera.lzh.binding.TitleRecyclerBinding;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.service.BrandDownService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Delivery address: added from the address list on the region wheels, saved on the backend, listed on return; a row's check box makes it the default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void anAddressAddedFromTheListIsSavedListedOnReturnAndMadeTheDefault() throws Exception {
        ScreenTests.signIn("13800005003");
        ApiManager.create(ShopService.class).addAddress("Han Mei", "13800005003", "2 Tea Road", 1, 1, 1, 1, 1).execute();
        ServiceController<BrandDownService> download = Robolectric.buildService(BrandDownService.class).create();
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        ScreenTests.await(list.getWindow().getDecorView(), "Han Mei");
        ((TitleRecyclerBinding) list.binding).titleText.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(com.dallera.lzh.ui.reuse.ReusingActivity.class, edit).setup().get();
        View root = page.getWindow().getDecorView();
        ScreenTests.until(() -> ((android.widget.TextView) root.findViewById(R.id.et_region)).length() > 0, "no region");
        ((EditText) root.findViewById(R.id.et_consignee)).setText("Li Lei");
        ((EditText) root.findViewById(R.id.et_phone)).setText("13800005003");
        ((EditText) root.findViewById(R.id.et_address)).setText("No. 1 Tea Road");
        Thread.sleep(1000); // the save listener drops a click within 1500 ms of any click before it (one shared window)
        ScreenTests.click(root.findViewById(R.id.title_right_area));
        ScreenTests.until(page::isFinishing, "not saved");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Back on the list, the new address is listed; its check box makes it the default.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        AddressItemBinding2[] row = new AddressItemBinding2[1];
        ScreenTests.until(() -> (row[0] = row(list, "Li Lei")) != null, "Li Lei not listed");
        // The row shows the region names of the catalogue's cities before the street.
        ScreenTests.await(row[0].getRoot(), "North ProvinceHill CityTea StreetNo. 1 Tea Road");
        row[0].defaultCheck.performClick();
        ScreenTests.until(() -> isDefault("Li Lei"), "not the default");
        assertFalse(isDefault("Han Mei"));
        ScreenTests.awaitStopped(download);
    }

    /** The shown row of consignee; the list scrolls on while it is not shown. */
    private static AddressItemBinding2 row(MyAddressListActivity list, String consignee) {
        ViewGroup rows = list.iRecyclerView.recyclerView;
        rows.scrollBy(0, 200);
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (binding instanceof AddressItemBinding2 && consignee.contentEquals(((AddressItemBinding2) binding).consigneeText.getText())) {
                return (AddressItemBinding2) binding;
            }
        }
        return null;
    }

    private static boolean isDefault(String consignee) {
        try {
            for (Address a : ApiManager.create(UserService.class).getAddressList(1).execute().body().getList()) {
                if (consignee.equals(a.getConsignee())) return a.getIsdefault() == 1;
            }
            return false;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
