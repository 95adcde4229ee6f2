/*
 * Bindable page state: message text, progress and empty flags, and a status flag.
 */
package com.dallera.order.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class StateViewModel {
    public ObservableField<String> message = new ObservableField<>();
    public ObservableBoolean progressVisible = new ObservableBoolean();
    public ObservableBoolean emptyVisible = new ObservableBoolean();
    /**
     * Field initializers, including status declared below, run before this body, so both flags are
     * set on objects that already exist.
     */
    public StateViewModel(){
        progressVisible.set(false);
        emptyVisible.set(false);
    }
    public ObservableBoolean status = new ObservableBoolean();
}
