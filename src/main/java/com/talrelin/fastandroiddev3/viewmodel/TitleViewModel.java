package com.talrelin.fastandroiddev3.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

/**
 * What the title bar shows: title, right text, right icon, back icon and whether the right side
 * shows.
 */
public class TitleViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> rightTitle = new ObservableField<>();
    public final ObservableInt rightIcon = new ObservableInt();
    public final ObservableInt backIcon = new ObservableInt();
    public final ObservableInt rightViewVisibility = new ObservableInt(View.VISIBLE);
}
