/*
 * Drives IRecyclerView's paging by hand. A DataListener subclass records each page number passed
 * to requestPage, and the test feeds the answers itself through onSuccess and onFailed. Page is a
 * minimal ListModel, a list of strings, and ListPagerTest uses it too. The first test checks that
 * paging starts at 1, stops after an empty page, and that refresh starts again at 1 and replaces
 * the data. The second checks that a failed page is asked for again.
 */
package com.talrelin.fastandroiddev3.irecyclerview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IRecyclerViewPagingTest {

    public static class Page extends ListModel<String> {
        final ArrayList<String> items;

        public Page(String... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
        }

        @Override
        public ArrayList<String> getList() {
            return items;
        }
    }

    @Test
    public void pagesFromOneUntilAnEmptyAnswerAndRefreshStartsOver() {
        IRecyclerView view = new IRecyclerView(RuntimeEnvironment.getApplication());
        view.bindData(BindingInfo.create(0, 1), new ArrayList<String>());
        final List<Integer> asked = new ArrayList<>();
        IRecyclerView.DataListener<Page> listener = new IRecyclerView.DataListener<Page>(view) {
            @Override
            public void requestPage(int page) {
                asked.add(page);
            }
        };
        view.dataListener = listener;

        // A loadMore before any refresh asks for nothing. The first request, page 1, comes from
        // the refresh.
        view.loadMore();
        view.refresh();
        listener.onSuccess(new Page("a", "b"));
        view.loadMore();
        listener.onSuccess(new Page("c"));
        view.loadMore();
        // The empty page 3 ends the paging, so the next loadMore does not ask for page 4.
        listener.onSuccess(new Page());
        view.loadMore();
        assertEquals(Arrays.asList(1, 2, 3), asked);
        assertEquals(Arrays.asList("a", "b", "c"), view.adapter.data);

        // Refresh asks for page 1 again, and its answer replaces a, b and c with just d.
        view.refresh();
        listener.onSuccess(new Page("d"));
        assertEquals(Arrays.asList(1, 2, 3, 1), asked);
        assertEquals(Arrays.asList("d"), view.adapter.data);
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        IRecyclerView view = new IRecyclerView(RuntimeEnvironment.getApplication());
        view.bindData(BindingInfo.create(0, 1), new ArrayList<String>());
        final List<Integer> asked = new ArrayList<>();
        IRecyclerView.DataListener<Page> listener = new IRecyclerView.DataListener<Page>(view) {
            @Override
            public void requestPage(int page) {
                asked.add(page);
            }
        };
        view.dataListener = listener;

        view.refresh();
        listener.onSuccess(new Page("a"));
        view.loadMore();
        // After page 2 fails, the next loadMore asks for page 2 again. The list keeps only "a".
        listener.onFailed();
        view.loadMore();
        assertEquals(Arrays.asList(1, 2, 2), asked);
        assertEquals(Arrays.asList("a"), view.adapter.data);
    }
}
