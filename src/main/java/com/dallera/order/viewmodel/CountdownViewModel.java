package com.dallera.order.viewmodel;

import android.databinding.i;
import android.databinding.j;
import android.databinding.k;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class CountdownViewModel extends BaseViewModel {

    public j<String> hourText = new j<>();
    public j<String> minuteText = new j<>();
    public j<String> secondText = new j<>();

    public k hourValue = new k();
    public k minuteValue = new k();
    public k secondValue = new k();

    public i running = new i();

    /**
     * Only values under 10 get a leading zero: 5 gives "05", 42 gives "42".
     */
    public String padTwoDigits(int segment) {
        return segment < 10 ? "0" + segment : "" + segment;
    }
}
