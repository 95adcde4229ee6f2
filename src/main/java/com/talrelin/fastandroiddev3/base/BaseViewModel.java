package com.talrelin.fastandroiddev3.base;

import android.databinding.BaseObservable;

/**
 * Common base of the beans and models that views bind to.
 */
public class BaseViewModel extends BaseObservable {
}
