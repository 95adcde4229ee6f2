package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;


import com.dallera.lzh.ScreenTests;
import com.dallera.backend.AccountEndpoints;
import com.dallera.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help: the questions the backend holds are listed under the page's header. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theQuestionsAreListed() throws Exception {
        AccountEndpoints.state().questions.add(Backend.obj("problemId", 1, "problemName", "怎么退货", "problemAnswer", "在订单里申请售后"));
        AccountEndpoints.state().questions.add(Backend.obj("problemId", 2, "problemName", "多久发货", "problemAnswer", "两天内"));
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ScreenTests.until(() -> activity.adapter.data.size() == 2, "questions not listed");
        assertEquals("多久发货", activity.adapter.data.get(1).problemName);
    }
}
