/*
 * Feeds a ListView of SortModel entries grouped by sort letter, with a letter header above the
 * first entry of each group. SectionIndexer is implemented by treating a section as the character
 * code of the first sort letter. getSectionForPosition reads that code, and getPositionForSection
 * scans for the first entry whose uppercased first letter matches it. getView calls both to decide
 * whether a row opens its group, while getSections returns null.
 */
package com.dallera.lzh.logistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dallera.common.bean.SortModel;
import com.dallera.lzh.R;

import java.util.ArrayList;
import java.util.List;

public class SortModelAdapter extends BaseAdapter implements SectionIndexer {

	private List<SortModel> models = new ArrayList<SortModel>();
	private Context context;

	public SortModelAdapter(Context context, List<SortModel> models) {
		this.context = context;
		this.models = models;
	}

	// 当ListView数据发生变化时,调用此方法来更新ListView
	public void updateModels(List<SortModel> lists) {

		// The list reference is replaced, not copied, and the view is refreshed at once.
		models = lists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return this.models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {

		ViewHolder viewHolder;
		final SortModel mContent = models.get(position);
		if (view == null) {
			// New rows keep their two TextViews in a ViewHolder tag, so recycled rows skip the
			// lookups.
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.alphabet_list_item, null);

			viewHolder.titleView = (TextView) view.findViewById(R.id.title);
			viewHolder.catalogView = (TextView) view.findViewById(R.id.catalog);

			view.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) view.getTag();
		}
		
		int section = getSectionForPosition(position);

		// Example: sort letters A, A, B give sections 65, 65, 66. Position 1 maps back to 0, so
		// only positions 0 and 2 show a header.
		if (position == getPositionForSection(section)) {

			viewHolder.catalogView.setVisibility(View.VISIBLE);
			viewHolder.catalogView.setText(mContent.getSortLetters());
		} else {

			viewHolder.catalogView.setVisibility(View.GONE);
		}

		viewHolder.titleView.setText(this.models.get(position).getName());

		return view;
	}

	static final class ViewHolder {

		TextView catalogView;
		TextView titleView;
	}

	@Override
	public int getSectionForPosition(int position) {

		// Returns the raw first char. A lowercase letter never equals an uppercased one in the
		// scan below, so its row gets -1 and no header.
		return models.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类首字母的Char ascii值获取其第一次出现的位置
	 * */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = models.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		// -1 means no entry starts with that section.
		return -1;
	}

	@Override
	public Object[] getSections() {

		return null;
	}
}
