/*
 * Assigns DiscoveryCategoryMore's leftMenu field from its required view and wires the back button
 * and the search area to the target's onClick through debouncing listeners. The back button's id
 * comes from a different package's R class.
 */
package com.dallera.lzh.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.R;

public class DiscoveryCategoryMore$$ViewBinder<T extends DiscoveryCategoryMore> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.leftMenu = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.leftMenu, "field 'leftMenu'"), R.id.leftMenu, "field 'leftMenu'");
        ((View) finder.findRequiredView(source, com.hehui.fiveplus.R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.search_area, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners stay attached to their views.
        target.leftMenu = null;
    }
}
