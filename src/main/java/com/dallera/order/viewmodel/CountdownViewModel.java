/*
 * Bindable countdown state: hour, minute and second both as text and as ints, plus a running flag.
 */
package com.dallera.order.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class CountdownViewModel extends BaseViewModel {

    public ObservableField<String> hourText = new ObservableField<>();
    public ObservableField<String> minuteText = new ObservableField<>();
    public ObservableField<String> secondText = new ObservableField<>();

    public ObservableInt hourValue = new ObservableInt();
    public ObservableInt minuteValue = new ObservableInt();
    public ObservableInt secondValue = new ObservableInt();

    public ObservableBoolean running = new ObservableBoolean();

    public String padTwoDigits(int segment) {
        // Pads single digits with a leading zero: 5 gives "05", 10 gives "10", and 125 stays
        // "125".
        return segment < 10 ? "0" + segment : "" + segment;
    }
}
