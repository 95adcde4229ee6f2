/*
 * Lists the user's coupons of one kind, paged from UserService.getCoupons using the type taken
 * from the arguments. type picks the row layout. Only type 1 shows the input area, where typing
 * toggles a clear icon and the title styling. One CouponActionHelper, created in getBindingInfo,
 * is bound to every row and, when it exists by initView, to the fragment binding as well.
 */
package com.dallera.lzh.ui2.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.BasePublishCommodityBinding;
import com.dallera.lzh.presenter.CouponActionHelper;
import com.dallera.lzh.model.RedPacketModel;

import retrofit2.Call;

public class RedPacketFragment extends BaseListFragment<BasePublishCommodityBinding, RedPacketModel.CouponsEntity, RedPacketModel> {

    private int type;
    private CouponActionHelper adapter;

    @Override
    public boolean parseArguments() {
        Bundle b = getArguments();
        // Missing arguments or a missing type key return true and leave type at 0. Otherwise the
        // result is false only for 1 to 3, so 2 gives false and 5 gives true.
        if (b == null || !b.containsKey("type"))
            return true;
        type = b.getInt("type");
        return type < 1 || type > 3;
    }

    @Override
    public BindingInfo getBindingInfo() {
        if (adapter == null) {
            adapter = new CouponActionHelper(getActivity(), this);
        }
        int res;
        // 2 selects the used layout and 3 the timed-out one; every other value, 1 and 0 included,
        // gets the plain row.
        if (type == 2) {
            res = R.layout.item_red_packets_already_used;
        } else if (type == 3) {
            res = R.layout.item_red_packets_time_out;
        } else {
            res = R.layout.item_red_packets;
        }
        return BindingInfo.create(res, 3).addVariable(4, adapter);
    }

    @Override
    public Call<RedPacketModel> requestPage(int nextPage) {
        return ApiManager.create(UserService.class).getCoupons(nextPage, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_packet;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public View getCustomView() {
        return binding == null ? null : binding.publishLayout;
    }

    @Override
    public void initView() {
        super.initView();
        if (binding == null || binding.contentLayout == null || binding.divider == null) {
            return;
        }
        // The presenter is bound only if getBindingInfo has already created the helper.
        if (adapter != null) {
            binding.setPresenter(adapter);
        }

        // Only type 1 shows the content area and divider; every other type hides both.
        if (type == 1) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }

        if (type == 1) {
            if (binding == null)
                return;
            binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the text fires onTextChanged with length 0, which hides the icon
                    // again and restores the grey styling.
                    binding.inputEdit.setText("");
                    binding.inputEdit.setHint(getResources().getString(R.string.put_code));
                    binding.icon.setVisibility(View.GONE);

                }
            });
            if (binding == null || binding.inputEdit == null)
                return;
            //设置输入监听
            binding.inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence == null)
                        return;
                    // Any text shows the clear icon and gives the title a red background with
                    // white text. Empty text hides the icon, sets grey backgrounds on the layout
                    // and title, and uses the color_999999 text colour.
                    if (charSequence.length() > 0) {
                        binding.icon.setVisibility(View.VISIBLE);
                        binding.titleText.setBackgroundResource(R.drawable.bg_red_changes);
                        binding.titleText.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        binding.icon.setVisibility(View.GONE);
                        binding.titleLayout.setBackgroundResource(R.drawable.bg_cccccc_packet_radius);
                        binding.titleText.setBackgroundResource(R.drawable.bg_f5f6f6_change);
                        binding.titleText.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }
}
