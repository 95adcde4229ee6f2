/*
 * Lists reward records fetched through UserApi.requestInviteDetail, under a fixed title and an
 * added header view. The list's built-in empty view is turned off, and onSuccess instead shows the
 * custom empty view only when the returned DetailRuleModel has no data. Refresh and further pages
 * are disabled after init. Each row shows a 64x64 avatar with a placeholder, a phone number and a
 * status text.
 */
package com.dallera.lzh.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserApi;
import com.dallera.lzh.model.DetailRuleModel;

import java.util.List;

public class DetailRulesActivity extends BaseListActivity<DetailRuleModel.rewardFromBean> {

    @Bind(R.id.label)
    TextView label;
    /**
     * Assigned in initView; onSuccess returns early while it is still null.
     */
    private View emptyView;

    @Override
    public Class getModelClass() {
        return DetailRuleModel.class;
    }

    @Override
    public void initView() {
        label.setText("详细规则");

        // Inflated without a parent, then added above the list rows.
        View header = LayoutInflater.from(this.context).inflate(R.layout.view_detail_rule_top, null);
        recyclerView.addHeaderView(header);
        // Built-in empty handling is turned off, so the empty view set below shows or hides only
        // when onSuccess says so.
        recyclerView.setEmptyViewEnabled(false);


        emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_detail_rule, null);
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        // Any callback data that is not a DetailRuleModel leaves the empty view as it is.
        if (!(data instanceof DetailRuleModel))
            return;
        if (emptyView == null) {
            return;
        }
        DetailRuleModel model = (DetailRuleModel) data;
        // Null and empty data are treated alike; for example, an empty list shows the empty view,
        // while one record hides it.
        emptyView.setVisibility((model.getData() == null || model.getData().isEmpty()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterInit() {
        // Marks the list as having no further pages and no pull-to-refresh, so only the requested
        // page is shown.
        recyclerView.setHasMore(false);
        recyclerView.setCanRefresh(false);
    }

    @Override
    public boolean loadData() {
        return UserApi.requestInviteDetail(getHttpTag(), pageNo, httpListener);
    }

    @Override
    public CommonAdapter<DetailRuleModel.rewardFromBean> buildAdapter(Context context, List<DetailRuleModel.rewardFromBean> objects) {
        return new RuleAdapter(objects, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_rule;
    }

    private static class RuleAdapter extends CommonAdapter<DetailRuleModel.rewardFromBean> {

        @Override
        public CommonHolder createHolder(Context context, ViewGroup parent) {
            CommonHolder holder = CommonHolder.create(R.layout.item_detail_rules, context, parent);
            // The placeholder tag is set once per holder, so reused holders keep it for every
            // later bind.
            holder.getView(R.id.header).setTag(R.string.glide_tag_placeholder, R.mipmap.my_head);
            return holder;
        }

        @Override
        public void bind(CommonHolder holder, DetailRuleModel.rewardFromBean bean) {
            // The avatar is requested at 64 by 64, with the placeholder tag set in createHolder.
            ImageLoader.load((ImageView) holder.getView(R.id.header), bean.headurl, 64, 64);
            holder.setText(R.id.phone, bean.phone);
            holder.setText(R.id.status, bean.orderFlagDesc);
        }

        public RuleAdapter(List<DetailRuleModel.rewardFromBean> datas, Context context) {
            super(datas, context);
        }
    }

}
