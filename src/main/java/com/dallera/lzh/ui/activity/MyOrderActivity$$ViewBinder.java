/*
 * Binds MyOrderActivity's label and mAppBarLayout to the views with ids label and appBar, and
 * findRequiredView fails if either view is absent. unbind clears both fields so the activity no
 * longer holds those views.
 */
package com.dallera.lzh.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dallera.lzh.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar, "field 'mAppBarLayout'");
  }

  @Override public void unbind(T target) {
    target.label = null;
    target.mAppBarLayout = null;
  }
}
