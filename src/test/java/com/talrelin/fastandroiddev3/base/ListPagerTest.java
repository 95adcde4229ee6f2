/*
 * Checks that ListPager drops an answer for a page that a refresh has overtaken. The anonymous
 * ListPager makes each Call a java.lang.reflect.Proxy whose enqueue only stores the callback by
 * page number, so the test controls when and in what order answers arrive. After page 1 shows "a",
 * loadMore asks for page 2 and refresh asks for page 1 again. The refresh's answer "b" arrives
 * before the late page 2 answer "c", and the list must end as just "b".
 */
package com.talrelin.fastandroiddev3.base;

import static org.junit.Assert.assertEquals;

import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerViewPagingTest.Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ListPagerTest {

    @SuppressWarnings("unchecked")
    @Test
    public void aNextPageOvertakenByARefreshDoesNotReplaceTheList() {
        IRecyclerView view = new IRecyclerView(RuntimeEnvironment.getApplication());
        Map<Integer, Callback<Page>> pending = new HashMap<>();
        Map<Integer, Call<Page>> calls = new HashMap<>();
        new ListPager<String, Page>(view, new BaseRecyclerAdapter<>(RuntimeEnvironment.getApplication(), new ArrayList<String>(), BindingInfo.create(0, 1))) {
            @Override
            Call<Page> call(int page) {
                // Only enqueue has an effect: its callback is kept under the page number,
                // replacing any earlier one for that page.
                Call<Page> call = (Call<Page>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class}, (proxy, method, args) -> {
                    if (method.getName().equals("enqueue")) {
                        pending.put(page, (Callback<Page>) args[0]);
                    }
                    return null;
                });
                calls.put(page, call);
                return call;
            }

            @Override
            boolean isDestroyed() {
                // The pager is told it is never destroyed, so no answer is dropped for that
                // reason.
                return false;
            }

            @Override
            boolean handleResult(Page model) {
                return true;
            }
        };

        view.refresh();
        pending.get(1).onResponse(calls.get(1), Response.success(new Page("a")));
        view.loadMore();
        // The refresh asks for page 1 again, so pending.get(1) and calls.get(1) now hold the new
        // request's callback and call.
        view.refresh();
        pending.get(1).onResponse(calls.get(1), Response.success(new Page("b")));
        // Page 2 was asked for before the refresh. Its late answer "c" must neither be appended
        // nor replace "b".
        pending.get(2).onResponse(calls.get(2), Response.success(new Page("c")));
        assertEquals(Arrays.asList("b"), view.adapter.data);
    }
}
