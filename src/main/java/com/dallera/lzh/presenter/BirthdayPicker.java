/*
 * Lets the user pick a birthday on three linked wheels and saves it to the server. The constructor
 * first builds lookup tables: the years from 1960 to the current one, the months of each year and
 * the day count of each month. It then wires the wheels held by the host activity's binding.
 * Scrolling the year wheel rebuilds the month wheel, which in turn rebuilds the day wheel.
 * selectedYear, selectedMonth and selectedDay carry the choice between these steps, and the date
 * text is rewritten when a scroll ends. The title bar's right button refuses a date after today
 * and otherwise submits the text.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.BirthdayPickerBinding;
import com.dallera.lzh.ui2.activity.BirthdayModifyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ListWheelAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 生日选择器
 */
public class BirthdayPicker implements OnWheelChangedListener, OnWheelScrollListener {

    private BirthdayModifyActivity activity;
    private Context context;

    private List<Integer> years = new ArrayList<>();
    /**
     * Month indexes 0 to 11 for each year, keyed by the year value itself.
     */
    private SparseArray<List<Integer>> monthsByYear = new SparseArray<>();
    /**
     * Zero-based day indexes of each month, keyed by year * 12 + month. The month is 0 to 11, so
     * keys never collide; for example January 1971 is key 23652 and holds 0 to 30.
     */
    private SparseArray<List<Integer>> daysByMonth = new SparseArray<>();

    /**
     * The current choice: a year value, a Calendar month (0 = January) and a zero-based day index
     * that updateDateText turns into a day of month.
     */
    protected Integer selectedYear;
    protected Integer selectedMonth;
    protected Integer selectedDay;

    public BirthdayPicker(BirthdayModifyActivity hostActivity, Context context){

        activity = hostActivity;
        this.context = context;
        // The tables must be filled before setupWheels, because the year adapter and the first
        // updateMonths call read them.
        initDateData();

        setupWheels();
    }

    public void initDateData() {

        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);

        // Every month of the current year is listed, future ones included, so a later date can be
        // picked; the right title button rejects it.
        for (int year = 1960; year <= currentYear; year++) {
            years.add(year);
            cal.set(Calendar.YEAR, year);
            for (int month = 0; month < 12; month++) {
                cal.set(Calendar.MONTH, month);
                // Passing a fresh list as the default returns the year's existing list once there
                // is one, so the months accumulate instead of being reset.
                List<Integer> months = monthsByYear.get(year, new ArrayList<Integer>());
                months.add(month);
                monthsByYear.put(year, months);

                // Setting day 1 and rolling the day back by one wraps to the last day of the same
                // month without changing month or year. The count is therefore the month length,
                // for example 29 for February 2020 and 28 for February 2021.
                cal.set(Calendar.DATE, 1);
                cal.roll(Calendar.DATE, -1);
                int count = cal.get(Calendar.DATE);
                for (int day = 0; day < count; day++) {
                    List<Integer> days = daysByMonth.get(year * 12 + month, new ArrayList<Integer>());
                    days.add(day);
                    daysByMonth.put(year * 12 + month, days);
                }
            }
        }
    }

    /**
     * Hooks up the title buttons and the wheels, then shows the starting date. yearWheel holds the
     * year list (label type 1), monthWheel the months and dayWheel the day indexes.
     */
    public void setupWheels() {

        if (isActivityGone()){
            return;
        }
        // The title bar, the wheels and the date text are each null-checked on their own, so a
        // binding that lacks one of them still gets the others wired.
        if (((BirthdayPickerBinding) activity.binding).titleBar != null){

            ((BirthdayPickerBinding) activity.binding).titleBar.setLeftBtnOnclickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    activity.goBack();
                }
            });

            ((BirthdayPickerBinding) activity.binding).titleBar.setRightBtnOnclickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (((BirthdayPickerBinding) activity.binding).birthdayText == null) return;

                    String text = ((BirthdayPickerBinding) activity.binding).birthdayText.getText().toString();
                    // The shown text is checked, not the selected fields. Both it and today go
                    // through the same yyyy-MM-dd pattern before being compared as milliseconds,
                    // so only a strictly later date is refused.
                    long time = DateUtils.toUnixMillis(DateUtils.parseDate(text, "yyyy-MM-dd"));
                    long current = DateUtils.toUnixMillis(DateUtils.getCurrentDate("yyyy-MM-dd"));
                    if (time > current){
                        ToastUtils.show("亲，这时候您还没出生呢！");
                        return;
                    }
                    submitAge(text);
                }
            });
        }

        // Index 11 of the year list is 1971 (1960 + 11), which matches the selectedYear set below;
        // updateMonths reads this index back.
        if (((BirthdayPickerBinding) activity.binding).yearWheel != null) {
            ((BirthdayPickerBinding) activity.binding).yearWheel.addChangingListener(this);
            ((BirthdayPickerBinding) activity.binding).yearWheel.addScrollingListener(this);
            ((BirthdayPickerBinding) activity.binding).yearWheel.setCurrentItem(11);
            ((BirthdayPickerBinding) activity.binding).yearWheel.setViewAdapter(new DateWheelAdapter(context, years, 1));
            ((BirthdayPickerBinding) activity.binding).yearWheel.setVisibleItems(7);
            ((BirthdayPickerBinding) activity.binding).yearWheel.setCurrentItem(11);
        }

        if (((BirthdayPickerBinding) activity.binding).monthWheel != null) {
            ((BirthdayPickerBinding) activity.binding).monthWheel.addChangingListener(this);
            ((BirthdayPickerBinding) activity.binding).monthWheel.addScrollingListener(this);
            ((BirthdayPickerBinding) activity.binding).monthWheel.setVisibleItems(7);
        }

        if (((BirthdayPickerBinding) activity.binding).dayWheel != null) {
            ((BirthdayPickerBinding) activity.binding).dayWheel.addChangingListener(this);
            ((BirthdayPickerBinding) activity.binding).dayWheel.addScrollingListener(this);
            ((BirthdayPickerBinding) activity.binding).dayWheel.setVisibleItems(7);
        }

        // Starting choice is 1 January 1971: month 0 and day index 0.
        selectedYear = 1971;
        selectedMonth = 0;
        selectedDay = 0;
        // updateMonths reads the year wheel and resets the month wheel, and updateDays rebuilds
        // the days. updateDateText is called directly because no scroll has finished yet to
        // trigger it.
        updateMonths();
        updateDays();
        updateDateText();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        if (isActivityGone()) return;

        if (((BirthdayPickerBinding) activity.binding).yearWheel != null
                && wheel == ((BirthdayPickerBinding) activity.binding).yearWheel) {
            updateMonths();
        }
        else if (((BirthdayPickerBinding) activity.binding).monthWheel != null
                && wheel == ((BirthdayPickerBinding) activity.binding).monthWheel) {
            updateDays();
        }
        else if (((BirthdayPickerBinding) activity.binding).dayWheel != null
                && wheel == ((BirthdayPickerBinding) activity.binding).dayWheel) {
            // selectedYear and selectedMonth must already be set here, because the day list is looked up by both.
            selectedDay = daysByMonth.get(selectedYear * 12 + selectedMonth).get(newValue);
        }
    }


    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The date text changes only when a scroll settles, not on each step the wheel passes.
        updateDateText();
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * Reads the year from yearWheel, resets the month to the first entry and then rebuilds the
     * days. The order is needed because updateDays looks up months by selectedYear.
     */
    private void updateMonths() {

        if (isActivityGone()){
            return;
        }

        if (((BirthdayPickerBinding) activity.binding).yearWheel != null) {
            int yearIndex = ((BirthdayPickerBinding) activity.binding).yearWheel.getCurrentItem();
            selectedYear = years.get(yearIndex);
        }

        if (selectedYear == null) return;

        List<Integer> months = monthsByYear.get(selectedYear);
        // If the year has no months, or there is no month wheel, the month and day wheels are left
        // as they were.
        if (months == null || ((BirthdayPickerBinding) activity.binding).monthWheel == null) {
            return;
        }
        ((BirthdayPickerBinding) activity.binding).monthWheel.setViewAdapter(new DateWheelAdapter(context, months, 2));
        ((BirthdayPickerBinding) activity.binding).monthWheel.setCurrentItem(0);
        updateDays();

    }

    private void updateDays() {

        if (isActivityGone()) return;

        if (((BirthdayPickerBinding) activity.binding).monthWheel != null) {
            int monthIndex = ((BirthdayPickerBinding) activity.binding).monthWheel.getCurrentItem();
            // monthsByYear must hold selectedYear at this point; updateMonths sets it from the
            // year wheel before calling here.
            selectedMonth = monthsByYear.get(selectedYear).get(monthIndex);
        }

        if (selectedMonth == null) return;

        if (isActivityGone()) return;

        List<Integer> days = daysByMonth.get(selectedYear * 12 + selectedMonth);

        if (days == null || ((BirthdayPickerBinding) activity.binding).dayWheel == null) {
            return;
        }
        ((BirthdayPickerBinding) activity.binding).dayWheel.setViewAdapter(new DateWheelAdapter(context, days, 3));
        ((BirthdayPickerBinding) activity.binding).dayWheel.setCurrentItem(0);
        selectedDay = 0;

    }

    private void updateDateText() {

        if (isActivityGone()){
            return;
        }

        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based like selectedMonth, while days of the month start at 1,
        // so day index 0 becomes the 1st. For example, 1971, 0, 0 formats as 1971-01-01.
        cal.set(selectedYear, selectedMonth, selectedDay + 1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        if (isActivityGone()){
            return;
        }

        if (((BirthdayPickerBinding) activity.binding).birthdayText != null) {
            ((BirthdayPickerBinding) activity.binding).birthdayText.setText(df.format(cal.getTime()));
        }
    }

    /**
     * Labels the wheel entries. Type 1 appends 年 to the year. Types 2 and 3 add one to the
     * zero-based month or day and append 月 or 日. Any other type shows the bare number.
     */
    private static class DateWheelAdapter extends ListWheelAdapter<Integer> {

        private int labelType = 0;

        public DateWheelAdapter(Context context, List<Integer> items, int labelType) {
            super(context, items);
            this.labelType = labelType;
        }

        @Override
        public CharSequence getItemText(int index) {
            // An index outside the list gives null, and a null entry gives an empty label.
            if (index >= 0 && index < getItemsCount() && items != null) {
                if (index >= 0 && index < getItemsCount()) {
                    Integer item = items.get(index);
                    if (item != null) {
                        if (labelType == 1) {
                            return item + "年";
                        } else if (labelType == 2) {
                            return (item + 1) + "月";
                        } else if (labelType == 3) {
                            return (item + 1) + "日";
                        } else {
                            return item.toString();
                        }
                    }
                }
                return "";
            }
            return null;
        }
    }


    /**
     * Most methods here call this first, so a null activity or binding makes them return before
     * they touch any view.
     */
    private boolean isActivityGone(){
        return activity == null || activity.binding == null;
    }

    private void submitAge(final String age){

        if (isActivityGone()){
            return;
        }
        HashMap<String, Object> datas = new HashMap<String, Object>();
        // The value sent under "age" is the yyyy-MM-dd date text.
        datas.put("age", age);

        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {

                // A missing body, or one that reports fail(), ends the request with no message and
                // leaves the screen open.
                if (response == null || response.body() == null || response.body().fail()){

                    return;
                }

                if (activity == null || activity.binding == null){
                    return;
                }

                // The caller receives the date text under the "age" extra, and UserSession stores
                // it before the screen finishes.
                Intent data = new Intent();
                data.putExtra("age", age);

                activity.setResult(Activity.RESULT_OK, data);

                UserSession.saveAge(age);
                activity.finish();
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                ToastUtils.show("保存失败，请稍后重试");
            }

        }, ApiManager.create(UserService.class).editUser(datas));
    }
}
