/*
 * Maps layout resources and root-view tags to binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a small local code through layoutIds. It then
 * checks the root view's tag against the expected tag string and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id. collectDependencies lists
 * the mappers of three other modules so that their layouts can be resolved as well.
 */
package com.dallera.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.common.databinding.PaymentDialogBindingImpl;
import com.dallera.common.databinding.SkuItemBinding;
import com.dallera.common.databinding.SkuItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_DIALOGPAYMENT = 1;

    private static final int LAYOUT_ITEMSKU = 2;

    private static final int LAYOUT_VIEWSELECTSKU = 3;

    /**
     * Maps a resource id to local code 1 to 3; SparseIntArray.get returns 0 for an unknown id, and
     * the > 0 checks treat that as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.dialog_payment, LAYOUT_DIALOGPAYMENT);

        layoutIds.put(R.layout.item_sku, LAYOUT_ITEMSKU);

        layoutIds.put(R.layout.view_select_sku, LAYOUT_VIEWSELECTSKU);

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layout) {
        int localizedLayoutId = layoutIds.get(layout);
        if (localizedLayoutId > 0) {
            // A root view without a tag cannot be matched, so this throws rather than returning
            // null.
            final Object tag = view.getTag();

            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {

                case LAYOUT_DIALOGPAYMENT: {
                    // The tag must match exactly; a wrong tag for a known layout throws instead of
                    // falling through to null.
                    if ("layout/dialog_payment_0".equals(tag)) {
                        return new PaymentDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
                }

                case LAYOUT_ITEMSKU: {
                    if ("layout/item_sku_0".equals(tag)) {
                        return new SkuItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sku is invalid. Received: " + tag);
                }

                case LAYOUT_VIEWSELECTSKU: {
                    if ("layout/view_select_sku_0".equals(tag)) {
                        return new SkuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_select_sku is invalid. Received: " + tag);
                }

            }
        }
        // Layouts that this mapper does not know give null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layout) {
        // For a view array, the tag of the first view is only checked for null; none of the three
        // layouts is built here, so every path that does not throw returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layout);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();

            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag maps to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the mappers of three other modules in a new list, built on each call.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
        mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.talrelin.fastandroiddev3.DataBinderMapperImpl());
        mappers.add(new top.talrator.ibase.DataBinderMapperImpl());
        return mappers;
    }

    private static class LayoutTags {
        /**
         * The reverse of layoutIds: maps a tag string to a layout resource id, filled once when
         * LayoutTags is first used.
         */
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(3);

        static {

            layoutIdByTag.put("layout/dialog_payment_0", R.layout.dialog_payment);

            layoutIdByTag.put("layout/item_sku_0", R.layout.item_sku);

            layoutIdByTag.put("layout/view_select_sku_0", R.layout.view_select_sku);

        }
    }

}
