/*
 * Holds nine TextViews for an hours, minutes and seconds display plus rightBtn, and declares the
 * LimitTimeBuy variable that a concrete subclass binds through setItemModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.dallera.lzh.kotlin.LimitTimeBuy;

/**
 * Base of ProductItemBinding: the views it passes on and the variables it sets.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    @Bindable
    protected LimitTimeBuy itemModel;

    /**
     * Each time unit is split over a tens and a ones TextView, with a colon view after the hours
     * and after the minutes.
     */
    @NonNull
    public final TextView hourTens;

    @NonNull
    public final TextView hourOnes;

    /**
     * rightBtn comes third in the argument order, between the hour digits and hourColon, not at
     * the end.
     */
    @NonNull
    public final TextView rightBtn;

    @NonNull
    public final TextView hourColon;

    @NonNull
    public final TextView minuteTens;

    @NonNull
    public final TextView minuteOnes;

    @NonNull
    public final TextView minuteColon;

    @NonNull
    public final TextView secondTens;

    @NonNull
    public final TextView secondOnes;

    /**
     * All nine parameters are TextView, so the compiler cannot catch a reordering. Callers must
     * follow exactly this sequence.
     */
    protected ItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView hourTens, TextView hourOnes, TextView rightBtn, TextView hourColon, TextView minuteTens, TextView minuteOnes, TextView minuteColon, TextView secondTens, TextView secondOnes) {
        super(bindingComponent, root, localFieldCount);
        this.hourTens = hourTens;
        this.hourOnes = hourOnes;
        this.rightBtn = rightBtn;
        this.hourColon = hourColon;
        this.minuteTens = minuteTens;
        this.minuteOnes = minuteOnes;
        this.minuteColon = minuteColon;
        this.secondTens = secondTens;
        this.secondOnes = secondOnes;
    }

    public abstract void setItemModel(@Nullable LimitTimeBuy itemModel);
}
