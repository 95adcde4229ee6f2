/*
 * A RecyclerView that sets itself up with a LinearLayoutManager when created from XML. Each
 * setData call builds a new BaseRecyclerAdapter from the given binder and list, and it replaces
 * whatever adapter was installed before.
 */
package com.dallera.common.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;

import java.util.ArrayList;

public class CommonList extends RecyclerView {

    /**
     * Kept so setData can hand a context to the adapters it builds.
     */
    private Context context;

    public CommonList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        setLayoutManager(new LinearLayoutManager(context));
    }

    public <T> void setData(BindingInfo itemViewBinder, ArrayList<T> arrayList){
        // With no binder, the current adapter stays in place.
        if (itemViewBinder == null){
            return;
        }
        BaseRecyclerAdapter<T> adapter = new BaseRecyclerAdapter<>(context, arrayList, itemViewBinder);
        setAdapter(adapter);
    }
}
