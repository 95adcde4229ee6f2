/*
 * Shows calendar entries in a ViewPager, fetching them page by page from FlowApi and appending
 * each batch to the pager data. After the first batch a hint image moves down and back up, over
 * and over, until the user leaves the first page. Leaving it stops the animation, drops the
 * handler and hides the image. Selecting one of the last two loaded items requests the next page,
 * and the loading flag keeps requests from overlapping.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.talrelin.fastandroiddev3.base.BasePagerActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.FlowApi;
import com.dallera.common.bean.CalendarBean;
import com.dallera.common.model.CalendarModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ViewPagerBinding;
import com.dallera.lzh.presenter.CalendarPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarActivity extends BasePagerActivity<ViewPagerBinding, CalendarBean> {

    @Override
    public BindingInfo getBindingInfo() {
        // Both this method and initView create the presenter only if it is missing, so whichever
        // runs first creates it and the other reuses it.
        if (adapter == null) {
            adapter = new CalendarPresenter(this);
        }

        return BindingInfo.create(R.layout.item_calendar, 3)
                .addVariable(4, adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    private CalendarPresenter adapter;

    @Override
    public ViewPager getViewPager() {
        return binding.pager;
    }

    @Override
    public void initView() {
        super.initView();
        // onPageSelected and onDestroy set this to null, and after that no new animation rounds
        // are posted.
        handler = new Handler();

        if (adapter == null) {
            adapter = new CalendarPresenter(this);
        }

        binding.setHandler(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                CalendarActivity.this.onPageSelected(position);
            }
        });

        loadCalendar();
    }

    private AnimationSet animationSet;

    private Handler handler;

    /**
     * Size of data after the last appended batch; it bounds getCurrentBean and sets the load-more
     * threshold.
     */
    private int itemCount;

    /**
     * Next server page to request; it starts at 1 and goes up only after a non-empty batch has
     * been appended.
     */
    private int pageIndex = 1;

    private boolean loading;

    /**
     * pivotYStart and pivotYEnd are Y offsets as fractions of the image's own height; after each
     * half-round they swap between 0 to 0.5 and 0.5 to 0.
     */
    private float pivotYStart = 0f;

    private float pivotYEnd = 0.5f;

    private Runnable animateRunnable = new Runnable() {
        @Override
        public void run() {

            // Each run builds a new AnimationSet from the current offsets, because the end
            // listener changes them for the next half.
            buildAnimation();
            if (binding != null) {
                binding.image.startAnimation(animationSet);
            }
        }
    };

    // moves the hint image down and back up, pausing one second between rounds
    private void buildAnimation() {

        animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation
                = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                pivotYStart, Animation.RELATIVE_TO_SELF, pivotYEnd);

        translateAnimation.setDuration(500);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // After the downward half (0 to 0.5) the upward half is posted at once; after the
                // upward half the next round waits 1000 ms. One round is therefore 500 ms down,
                // 500 ms up, then a one-second pause.
                if (pivotYStart == 0) {
                    pivotYStart = 0.5f;
                    pivotYEnd = 0f;
                    // Once the handler is null the chain stops at the next animation end.
                    if (handler != null) {
                        handler.post(animateRunnable);
                    }
                } else {
                    pivotYStart = 0f;
                    pivotYEnd = 0.5f;
                    if (handler != null) {
                        handler.postDelayed(animateRunnable, 1000);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void loadCalendar() {
        if (loading) {
            return;
        }
        loading = true;

        // The call is built with the current pageIndex, which only goes up in addCalendarRows, so
        // a failed or empty page is requested again the next time a load is triggered.
        ApiManager.enqueue(new Callback<CalendarModel>() {
            @Override
            public void onResponse(Call<CalendarModel> call, Response<CalendarModel> response) {
                // Cleared before any other check so that every response, even one that is dropped,
                // lets the next load start.
                loading = false;
                if (binding == null || response == null || response.body() == null) {
                    return ;
                }
                addCalendarRows(response.body());
            }

            @Override
            public void onFailure(Call<CalendarModel> call, Throwable t) {
                loading = false;
            }
        }, ApiManager.create(FlowApi.class).getCalendar(pageIndex));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all callbacks cancels any pending animation round before the handler is
            // dropped.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    public CalendarBean getCurrentBean() {
        if (binding == null || binding.pager == null || data == null || data.isEmpty()) {
            return null;
        }
        int p = binding.pager.getCurrentItem();
        // itemCount, updated after each batch, is the valid upper bound for the current pager
        // position.
        if (p < 0 || p >= itemCount) {
            return null;
        }

        return data.get(p);
    }

    private void addCalendarRows(CalendarModel model) {
        if (binding == null || model == null || model.rows == null || model.rows.isEmpty()) {
            return;
        }
        // If the pager data or adapter is not ready, the batch is dropped and pageIndex stays the
        // same, so the same page is requested again.
        if (data != null && pagerAdapter != null) {
            data.addAll(model.rows);
            notifyDataChanged();
            itemCount = data.size();

            // pageIndex is still 1 only while the first batch is handled, so the hint animation is
            // started at most once.
            if (pageIndex == 1 && handler != null) {
                binding.image.setVisibility(View.VISIBLE);
                handler.post(animateRunnable);
            }
        } else {
            return;
        }

        pageIndex++;
    }

    private void onPageSelected(int position) {
        // Any move off position 0 ends the hint for good on this screen; going back to 0 does not
        // restart it because the handler is gone.
        if (handler != null && position != 0) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            if (binding != null) {
                binding.image.clearAnimation();
                binding.image.setVisibility(View.GONE);
            }
        }
        // With 10 items loaded the threshold is 7, so selecting position 8 or 9 loads the next
        // page.
        if (position > itemCount - 3) {
            loadCalendar();
        }
    }
}
