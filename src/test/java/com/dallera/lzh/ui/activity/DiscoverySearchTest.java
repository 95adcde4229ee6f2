/*
 * Types "TEA" into the search screen's keyword field, clicks search, and waits until the screen's
 * dataList fills from the backend replacement. The found commodity ids are compared in order with
 * "101" and "102", so both the matching and the order of the answer are checked.
 */
package com.dallera.lzh.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dallera.lzh.ScreenTests;
import com.dallera.backend.Backend;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.DiscoveryGoods;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Goods search: a keyword typed and searched lists the catalogue's matching goods. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverySearchTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void searchListsTheMatchingGoods() throws Exception {
        DiscoverySearchActivity screen = Robolectric.buildActivity(DiscoverySearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.keyWord)).setText("TEA");
        screen.findViewById(R.id.search).performClick();
        // If the list is still empty after the rounds of ScreenTests.until, the test fails with
        // "no goods found".
        ScreenTests.until(() -> !screen.dataList.isEmpty(), "no goods found");
        List<String> ids = new ArrayList<>();
        for (DiscoveryGoods goods : screen.dataList) ids.add(goods.commodityId);
        assertEquals(Arrays.asList("101", "102"), ids);
    }
}
