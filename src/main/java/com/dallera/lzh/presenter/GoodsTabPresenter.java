/*
 * Shows the tab titles of GoodsTabActivity as tags in a drop-down popup under the title bar, and
 * selects the matching tab when a tag is picked. initPopup builds the popup and its tag layout
 * lazily, once. setupTags then creates the shared tag list and adapter, so setTitles or addTags
 * can run before the popup has ever been shown. Showing and hiding both go through
 * togglePopupWindow, which flips the popup's current state. The popup's bottom area and a tag
 * click both call it to close the popup.
 */
package com.dallera.lzh.presenter;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BaseScrollTagBinding;
import com.dallera.lzh.binding.BaseTitleTabBinding;
import com.dallera.lzh.ui2.activity.GoodsTabActivity;

import java.util.ArrayList;

public class GoodsTabPresenter {

    /**
     * adapter and tagNames are created together by setupTags and stay null until addTags or
     * setTitles first runs.
     */
    private BaseAdapter adapter;
    private FlowTagLayout tagLayout;
    private PopupWindow popup;
    private ArrayList<CharSequence> tagNames;
    private GoodsTabActivity activity;

    public GoodsTabPresenter(GoodsTabActivity activity) {
        this.activity = activity;
    }

    public void togglePopup () {
        initPopup();
        togglePopupWindow();
    }

    public void onPopupClick () {
        togglePopup();
    }

    private void initPopup () {
        // The guard keeps a single popup, so the tag layout captured below stays the one the
        // adapter is attached to.
        if (popup != null) {
            return;
        }
        BaseScrollTagBinding binding = (BaseScrollTagBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_goods_tab_tags, null, false);
        tagLayout = binding.tagLayout;
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPopupClick();
            }
        });
        popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a non-null background lets a touch outside or
        // the back key dismiss the popup.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
    }

    public void addTags (ArrayList<CharSequence> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        // Lazy setup builds the popup, list and adapter together on the first call.
        if (tagNames == null || adapter == null) {
            setupTags();
        }
        tagNames.addAll(tags);
        adapter.notifyDataSetChanged();
    }

    private void setupTags () {
        initPopup();
        tagNames = new ArrayList<>();
        adapter = createAdapter();
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The tag position is used directly as the tab index, so the tag order must match
                // the tab order.
                if (activity != null && activity.getTabController() != null) {
                    //选中当前的值
                    activity.getTabController().setCurrentItem(position);
                    //关闭弹出框
                    togglePopupWindow();
                }
            }
        });
    }



    private BaseAdapter createAdapter () {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return tagNames.size();
            }

            @Override
            public Object getItem(int position) {
                // Positions outside 0..size-1 yield null instead of throwing.
                if (position >= getCount() || position < 0) {
                    return null;
                }
                return tagNames.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // A new item view is inflated from item_sku only when convertView carries no
                // CommonHolder tag.
                CommonHolder holder = convertView == null ? null : (CommonHolder) convertView.getTag();
                if (holder == null) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_sku, null);
                    holder = new CommonHolder(view, activity, false);
                    holder.setText(R.id.word, String.valueOf(getItem(position)));
                }
                return holder.itemView;
            }
        };
    }

    private void togglePopupWindow () {
        // Any exception, such as from the binding cast below, is printed and swallowed, leaving
        // the popup in its previous state.
        try {
            if (popup == null) {
                initPopup();
            }
            //如果已经显示，则关闭 显示内容
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                // The popup drops down from the titleBar of the activity's BaseTitleTabBinding.
                popup.showAsDropDown(((BaseTitleTabBinding) activity.getBinding()).titleBar);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The tag popup lists the tab titles: the list is replaced, not appended to. */
    public void setTitles(ArrayList<CharSequence> titles) {
        // Clearing before adding keeps each tag position equal to its tab index. Unlike addTags,
        // titles must be non-null here, because addAll would throw on null.
        if (tagNames == null || adapter == null) {
            setupTags();
        }
        tagNames.clear();
        tagNames.addAll(titles);
        adapter.notifyDataSetChanged();
    }
}
