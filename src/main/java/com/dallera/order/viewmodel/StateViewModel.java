package com.dallera.order.viewmodel;

import android.databinding.i;
import android.databinding.j;

public class StateViewModel {
    public j<String> message = new j<>();
    public i progressVisible = new i();
    public i emptyVisible = new i();
    public StateViewModel(){
        progressVisible.a(false);
        emptyVisible.a(false);
    }
}
