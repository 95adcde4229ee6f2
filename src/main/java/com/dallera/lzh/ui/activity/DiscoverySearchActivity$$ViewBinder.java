/*
 * Attaches DiscoverySearchActivity's annotated fields to views in its layout by resource id, and
 * routes clicks on the search text and the back icon to the activity's onClick. The bind method
 * must run after the content view exists, because each lookup requires its view. The unbind method
 * later clears the stored fields.
 */
package com.dallera.lzh.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hhl.library.FlowTagLayout;
import com.talrelin.fastandroiddev3.ui.ClearEditText;
import com.dallera.lzh.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DiscoverySearchActivity$$ViewBinder<T extends DiscoverySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is not in the layout.
    // castView then checks the view's type and reports a mismatch using the same description.
    target.suggestTag = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.suggest_tag, "field 'suggestTag'"), R.id.suggest_tag, "field 'suggestTag'");
    target.viewStub = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.history, "field 'viewStub'"), R.id.history, "field 'viewStub'");
    // Plain View fields need no cast, so only the required lookup is made.
    target.suggestHotWord = (View) finder.findRequiredView(source, R.id.suggestHotWord, "field 'suggestHotWord'");
    target.otherView = (View) finder.findRequiredView(source, R.id.otherView, "field 'otherView'");
    target.edit = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.keyWord, "field 'edit'"), R.id.keyWord, "field 'edit'");
    target.mAutoLinearLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_bg, "field 'mAutoLinearLayout'"), R.id.search_bg, "field 'mAutoLinearLayout'");
    target.mBackTopImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_top, "field 'mBackTopImageView'"), R.id.back_top, "field 'mBackTopImageView'");
    View view;
    // The search view is both stored in a field and given a click listener, so its lookup
    // description names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = (TextView) finder.castView(view, R.id.search, "field 'mSearch'");
    // DebouncingOnClickListener drops a click that follows another before the main thread posts
    // its reset. It then passes the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon only gets a listener and no field. Its id comes from another module's R class.
    view = (View) finder.findRequiredView(source, com.hehui.fiveplus.R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every bound field is set to null, but the click listeners set in bind stay on the views.
    target.suggestTag = null;
    target.viewStub = null;
    target.suggestHotWord = null;
    target.otherView = null;
    target.edit = null;
    target.mAutoLinearLayout = null;
    target.mBackTopImageView = null;
    target.mSearch = null;
  }
}
