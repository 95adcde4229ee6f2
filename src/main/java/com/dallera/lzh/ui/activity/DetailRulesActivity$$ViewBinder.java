/*
 * Assigns DetailRulesActivity's label field from the required view with id label, which
 * ButterKnife's findRequiredView throws for if it is missing, and clears the field again on
 * unbind.
 */
package com.dallera.lzh.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallera.lzh.R;

public class DetailRulesActivity$$ViewBinder<T extends DetailRulesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.label = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'");
    }

    @Override
    public void unbind(T target) {
        target.label = null;
    }
}
