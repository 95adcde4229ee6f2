package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dallera.backend.Backend;
import com.dallera.lzh.R;
import com.dallera.lzh.ScreenTests;
import com.dallera.lzh.binding.TitleRecyclerBinding;
import com.dallera.lzh.service.BrandDownService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Delivery address: added from the address list on the region wheels, saved on the backend, listed after. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void anAddressAddedFromTheListIsSavedAndListed() throws Exception {
        ScreenTests.signIn("13800005003");
        Robolectric.buildService(BrandDownService.class).create();
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        ((TitleRecyclerBinding) list.binding).titleText.performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(com.dallera.lzh.ui.reuse.ReusingActivity.class, edit).setup().get();
        View root = page.getWindow().getDecorView();
        ScreenTests.until(() -> ((android.widget.TextView) root.findViewById(R.id.et_region)).length() > 0, "no region");
        ((EditText) root.findViewById(R.id.et_consignee)).setText("Li Lei");
        ((EditText) root.findViewById(R.id.et_phone)).setText("13800005003");
        ((EditText) root.findViewById(R.id.et_address)).setText("No. 1 Tea Road");
        ScreenTests.click(root.findViewById(R.id.title_right_area));
        ScreenTests.until(page::isFinishing, "not saved");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        View listed = Robolectric.buildActivity(MyAddressListActivity.class).setup().get().getWindow().getDecorView();
        ScreenTests.await(listed, "Li Lei");
        // The row shows the region names of the catalogue's cities before the street.
        ScreenTests.await(listed, "North ProvinceHill CityTea StreetNo. 1 Tea Road");
    }
}
