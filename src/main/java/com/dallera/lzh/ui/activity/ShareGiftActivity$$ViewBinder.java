/*
 * Looks up the required view with id title_layout and casts it into ShareGiftActivity's
 * commonTitleBar; unbind sets that field back to null.
 */
package com.dallera.lzh.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hehui.fiveplus.R;

public class ShareGiftActivity$$ViewBinder<T extends com.dallera.lzh.ui.activity.ShareGiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.title_layout, "field 'commonTitleBar'");
  }

  @Override public void unbind(T target) {
    target.commonTitleBar = null;
  }
}
