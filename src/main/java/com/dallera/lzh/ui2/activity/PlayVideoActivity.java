/*
 * Shows a paged list of video flow entries of one type, taken from the "type" extra. Each page
 * comes from FlowApi.getFlowTypeList, and the items are bound to a FlowPresenter with tab index 4.
 * Pull-to-refresh is turned off and the title is fixed.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.FlowApi;
import com.dallera.common.model.FlowModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TitleListFragmentBinding2;
import com.dallera.lzh.presenter.FlowPresenter;

public class PlayVideoActivity extends BaseListActivity<TitleListFragmentBinding2, FlowModel.FlowsEntity, FlowModel> {

	/**
	 * Null when the "type" extra is absent, and then passed as null to the request.
	 */
	private String  videoType;
	private FlowPresenter videoAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_play_video;
	}

	@Override
	public retrofit2.Call<FlowModel> requestPage(int page) {
		return ApiManager.create(FlowApi.class).getFlowTypeList(page,videoType);
	}

	@Override
	public BindingInfo getBindingInfo() {
		// The presenter is created once and reused across calls.
		if(videoAdapter == null){
			videoAdapter = new FlowPresenter(this);
			videoAdapter.setTabIndex(4);
		}
		final com.talrelin.fastandroiddev3.irecyclerview.BindingInfo adapter = com.talrelin.fastandroiddev3.irecyclerview.BindingInfo.create(R.layout.item_play_video, 3);
		adapter.addVariable(4, videoAdapter);
		return adapter;
	}

	@Override
	public boolean parseArguments() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null && extras.containsKey("type")) videoType = extras.getString("type");
		}
		return super.parseArguments();
	}

	@Override
	public void initView() {
		iRecyclerView.setCanRefresh(false);

		binding.titleBar.getViewModel().title.set("玩故派");
	}

	@Override
	public IRecyclerView getRecyclerView() {
		// Returns null until the data binding exists.
		return binding != null ? binding.recyclerView : null;
	}
}
