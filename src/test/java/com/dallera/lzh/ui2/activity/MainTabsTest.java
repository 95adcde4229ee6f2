package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dallera.backend.Backend;
import com.dallera.lzh.R;
import com.dallera.lzh.ui2.fragment.MeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tab named by the tabId extra is the one shown. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void tabIdOpensThatTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabId", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, main.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MeFragment);
    }
}
