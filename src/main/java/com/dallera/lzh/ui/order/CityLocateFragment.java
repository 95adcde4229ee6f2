/*
 * Lets the user choose a city, stores it through UserSession.saveCity and closes with
 * releaseActivity. A background task loads cities from ProviderDataAccess, turns them into
 * SortModel rows keyed by the first pinyin letter, and sorts them. The UI thread then builds the
 * adapter and a header that holds a nationwide option and hot-city buttons fetched from the
 * network. Search and the letter side bar work on the same adapter, and mCities is shared between
 * the background tasks and the UI callbacks that display it. mHandler lives from onCreate to
 * onDestroyView, and mLocateRunnable treats its absence as the page being gone.
 */
package com.dallera.lzh.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.ui.ClearEditText;
import com.dallera.common.bean.City;
import com.dallera.common.bean.SortModel;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.common.util.DensityUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.ui.BaseFragment;
import com.dallera.lzh.logistics.SortModelAdapter;
import com.dallera.lzh.model.CityList;
import com.dallera.lzh.ui.widget.FlowLayout;
import com.dallera.lzh.ui.widget.SideBar;
import com.dallera.lzh.ui.widget.SortModelComparator;
import com.dallera.lzh.utils.ResourceUtils;
import com.dallera.lzh.api.BrandApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityLocateFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locate;
    }

    /**
     * Created only after the initial load finishes. Search results and side-bar jumps do nothing
     * while it is null.
     */
    private SortModelAdapter mAdapter;
    private ListView mCityList;
    private ClearEditText mSearchBox;
    private SortModelComparator mPinyinComparator;
    /**
     * Latest list of rows. The initial load and each search replace it on a background thread, and
     * onPostExecute reads it on the UI thread.
     */
    private List<SortModel> mCities = new ArrayList<>();
    private BDLocation mLocation;
    /**
     * Non-null from onCreate until onDestroyView; mLocateRunnable reads null as a destroyed view.
     */
    private Handler mHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views are optional in the inflated layout, so listeners go only to those present.
        View backView = findViewFromRoot(com.hehui.fiveplus.R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(this);
        }

        View searchView = findViewFromRoot(R.id.search);
        if (searchView != null) {
            searchView.setOnClickListener(this);
        }

        // Also finds mSearchBox, which performSearch reads, so it runs before any search tap can
        // be handled.
        loadCityList();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();

        if (id == com.hehui.fiveplus.R.id.iv_back) {
            exitPage();
        } else if (id == R.id.search) {
            performSearch();
        }
    }

    private List<SortModel> searchCities(String text) {
        // Matches come from the provider and are converted to rows. They are sorted with the same
        // comparator as the full list, which is created on first use by whichever task needs it.
        ArrayList<City> cities = ProviderDataAccess.searchCities(text);
        List<SortModel> result = new ArrayList<>();
        result.addAll(toSortModels(cities));

        if (mPinyinComparator == null) {
            mPinyinComparator = new SortModelComparator();
        }
        Collections.sort(result, mPinyinComparator);
        return result;
    }

    /**
     * A null list gives an empty result. The sort letter is the upper-cased first pinyin character
     * when it is A to Z, otherwise "#". Pinyin "shanghai" gives "S"; empty pinyin or a leading
     * digit gives "#".
     */
    private List<SortModel> toSortModels(List<City> cities) {
        List<SortModel> result = new ArrayList<>();
        if (cities == null) {
            return result;
        }

        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            SortModel model = new SortModel();
            model.setName(city.getCityName());
            model.setId(city.getCityId());
            String pinyin = "#";
            if (!TextUtils.isEmpty(city.pinyin)) {
                pinyin = city.pinyin.substring(0, 1).toUpperCase();
            }
            if (pinyin.matches("[A-Z]")) {
                model.setSortLetters(pinyin.toUpperCase());
            } else {
                model.setSortLetters("#");
            }
            result.add(model);
        }
        return result;
    }

    private void performSearch() {
        // Empty input returns without touching the shown list, so the previous rows stay.
        final String text = MapNavigation.getText(mSearchBox);
        if (StringUtils.isEmpty(text)) {
            return;
        }
        new BaseAsyncTask<Integer, Integer, Integer>() {

            @Override
            protected Integer doInBackground(Integer... params) {
                // Results replace mCities off the UI thread. If mAdapter does not exist yet,
                // onPostExecute shows nothing.
                mCities = searchCities(text);
                return super.runTask(params);
            }

            @Override
            protected void onPostExecute(Integer val) {
                showSearchResult(val);
            }

            protected void showSearchResult(Integer val) {
                if (mAdapter != null) {
                    mAdapter.updateModels(mCities);
                }
            }

        }.execute();
    }

    private void loadCityList() {
        mSearchBox = (ClearEditText) findViewFromRoot(R.id.search_box1);
        mCityList = (ListView) findViewFromRoot(R.id.city_list);
        mCityList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
                        // Positions count header views, so the header count is subtracted to get
                        // the adapter index. With one header, position 3 is item 2, and a tap on
                        // the header itself gives -1 and is ignored.
                        int fixed = position - mCityList.getHeaderViewsCount();
                        if (fixed >= 0 && fixed < mAdapter.getCount()) {
                            SortModel model = (SortModel) mAdapter.getItem(fixed);
                            UserSession.saveCity(model.getId(), model.getName());
                            releaseActivity();
                        }
                    }
                }
        );

        SideBar sidebar = (SideBar) findViewFromRoot(R.id.sidebar);
        TextView dialog = (TextView) findViewFromRoot(R.id.tv_dialog);
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        //该字母首次出现的位置
                        if (mAdapter == null) {
                            return;
                        }
                        // The adapter index of the letter's first row is shifted by the header
                        // count to get a ListView position; with one header, index 0 becomes 1. A
                        // result outside the item rows leaves the list unscrolled.
                        int position = mAdapter.getPositionForSection(s.charAt(0));
                        position += mCityList.getHeaderViewsCount();
                        if (position >= mCityList.getHeaderViewsCount()
                                && position < mAdapter.getCount() + mCityList.getHeaderViewsCount()) {
                            mCityList.setSelection(position);
                        }
                    }
                }
        );

        new BaseAsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... params) {
                // Runs off the UI thread: it loads, converts and sorts the cities before the UI
                // step builds the adapter.
                ArrayList<City> cities = ProviderDataAccess.queryCitiesWithBrand();
                mCities = toSortModels(cities);

                if (mPinyinComparator == null) {
                    mPinyinComparator = new SortModelComparator();
                }
                Collections.sort(mCities, mPinyinComparator);
                return super.runTask(params);
            }

            @Override
            protected void onPostExecute(Integer val) {
                showCities(val);
            }

            protected void showCities(Integer val) {
                // Wraps mCities as it stands after the sort; later searches swap its rows through
                // updateModels.
                mAdapter = new SortModelAdapter(getContext(), mCities);
                View header = View.inflate(getContext(), R.layout.hotcity, null);
                TextView tv = (TextView) header.findViewById(R.id.hot_city_all);
                tv.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // This header option saves id 0 with the nationwide label instead of a
                        // real city.
                        UserSession.saveCity(0, ResourceUtils.getString2(R.string.quanguo));
                        releaseActivity();
                    }
                });
                // The header is added before setAdapter, which older ListView versions require.
                // Without the list view neither is attached, but the hot cities still load into
                // the header.
                if (mCityList != null) {
                    mCityList.addHeaderView(header);
                    mCityList.setAdapter(mAdapter);
                }
                loadHotCities(header);
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Clearing pending callbacks and nulling the handler stops a queued mLocateRunnable
            // from reaching views after they are gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Shows the text of mLocation.getCity() in tv_city and makes tapping it save the matching city. It
     * returns at once without a location, after onDestroyView, or when tv_city is absent.
     */
    private Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLocation == null || mHandler == null) {
                return;
            }
            // Drops every other pending callback and message on this handler, including queued
            // posts of this runnable.
            mHandler.removeCallbacksAndMessages(null);

            TextView locate = (TextView) findViewFromRoot(R.id.tv_city);
            if (locate == null) {
                return;
            }
            locate.setText(mLocation.getCity());
            locate.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    try {
                        // The city is looked up again by name at tap time. No match leaves the
                        // page open; any exception is printed and the page also stays open.
                        City model = ProviderDataAccess.getCityByName(mLocation.getCity());
                        if (model == null) {
                            return;
                        }
                        UserSession.saveCity(model.getCityId(), mLocation.getCity());
                        releaseActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private void loadHotCities(final View rootView) {
        // Hot cities come from BrandApi.getHotCities. A null response or body, a failed result or
        // a null list leaves the header's flow area empty, and onFailure does the same.
        ApiManager.enqueue(new Callback<CityList>() {

            @Override
            public void onResponse(Call<CityList> call, Response<CityList> response) {
                if (response == null || response.body() == null || response.body().fail()) {
                    return;
                }
                List<City> cities = response.body().getDatas();
                if (cities == null) {
                    return;
                }
                FlowLayout rootFlow = (FlowLayout) rootView.findViewById(R.id.hot_city);
                // Each button is 80 by 40 dp with a 5 dp margin on every side, styled through a
                // ContextThemeWrapper with HotCityBtn.
                int size = DensityUtils.dpToPx(getContext(), 5.0F);
                for (final City city : cities) {
                    TextView button = new TextView(new ContextThemeWrapper(getContext(), R.style.HotCityBtn));
                    button.setText(city.getCityName());
                    FlowLayout.FlowLayoutParams params = new FlowLayout.FlowLayoutParams(
                            DensityUtils.dpToPx(getContext(), 80.0F), DensityUtils.dpToPx(getContext(), 40.0F));
                    params.setMargins(size, size, size, size);
                    button.setLayoutParams(params);
                    button.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // As with the list rows, a tap saves the city's id and name and closes
                            // the page.
                            UserSession.saveCity(city.getCityId(), city.getCityName());
                            releaseActivity();
                        }
                    });
                    rootFlow.addView(button);
                }
                rootFlow.invalidate();
            }

            @Override
            public void onFailure(Call<CityList> call, Throwable t) {
            }
        }, ApiManager.create(BrandApi.class).getHotCities());
    }
}
