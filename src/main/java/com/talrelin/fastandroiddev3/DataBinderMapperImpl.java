/*
 * Maps a layout id plus the tag on the layout's root view to its generated binding class, and maps
 * such a tag back to its layout id. It covers two layouts, recycler_view_base and
 * title_bar_list_base, and returns null or 0 for anything else.
 */
package com.talrelin.fastandroiddev3;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.talrelin.fastandroiddev3.binding.RecyclerViewBaseBinding;

/**
 * The mapper of the fastandroiddev3 module, which the app's module mappers list as a dependency.
 * It binds the module's one bound layout, recycler_view_base.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layout id and the root's "_0" tag must both match before a binding is built.
        if (layoutId == R.layout.recycler_view_base && "layout/recycler_view_base_0".equals(view.getTag())) {
            return new RecyclerViewBaseBinding(component, view);
        }
        if (layoutId == R.layout.title_bar_list_base && "layout/title_bar_list_base_0".equals(view.getTag())) {
            return new com.talrelin.fastandroiddev3.binding.TitleBarListBaseBinding(component, view);
        }
        // Null for any other layout, or when the tag does not match.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/title_bar_list_base_0".equals(tag)) return R.layout.title_bar_list_base;
        // Unknown tags give 0.
        return "layout/recycler_view_base_0".equals(tag) ? R.layout.recycler_view_base : 0;
    }
}
