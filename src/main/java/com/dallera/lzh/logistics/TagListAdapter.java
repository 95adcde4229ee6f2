/*
 * Shows a list of tag strings in an adapter view. Each row inflates item_goods_tag once and keeps
 * a CommonHolder in the view's tag, so recycled rows only receive new text.
 */
package com.dallera.lzh.logistics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.dallera.lzh.R;

import java.util.ArrayList;

public class TagListAdapter extends BaseAdapter {

    private ArrayList<String> items;
    private Activity activity;

    public TagListAdapter(ArrayList<String> items, Activity context){

        this.items = items;
        activity = context;
    }

    @Override
    public int getCount() {

        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {

        // Out-of-range positions give null instead of throwing.
        if(position < 0 || position >= getCount()){

            return null;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CommonHolder commonHolder = null;

        if(null != convertView) {

            commonHolder = (CommonHolder) convertView.getTag();
        }

        // A missing or untagged convertView leads to a fresh inflation and a new holder.
        if(commonHolder == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_tag, null);
            commonHolder = new CommonHolder(convertView, activity, false);

            convertView.setTag(commonHolder);
        }

        // String concatenation turns a null entry into the text "null".
        commonHolder.setText(R.id.word, getItem(position) + "");

        return commonHolder.itemView;
    }
}
