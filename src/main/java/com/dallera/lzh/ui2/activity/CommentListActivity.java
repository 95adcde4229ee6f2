/*
 * Lists comments for a target given by the "type" and "id" extras; CommentType.fromType supplies
 * the paged request and the title label. A header above the list shows a label and a count. If the
 * first page has hot comments, the header starts with the hot label and count and switches to the
 * latest label and total when they are scrolled past. Otherwise it shows the latest label and
 * total. The comment input at the bottom is pointed at the same target id and type.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.dallera.common.action.CommentType;
import com.dallera.common.bean.Comment;
import com.dallera.common.model.CommentListModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BaseCommentListBinding;
import com.dallera.lzh.presenter.CommentPresenter;

import retrofit2.Call;

public class CommentListActivity extends BaseListActivity<BaseCommentListBinding, Comment, CommentListModel> {

	private CommentPresenter adapter;

	/**
	 * Set in parseArguments and used by requestPage and initView.
	 */
	public CommentType commentRepository;

	/**
	 * hotCount is the size of the first page's hot list and latestCount is its records value; both
	 * feed the header text.
	 */
	private int hotCount;
	private int latestCount;
	private int commentType;
	private long commentId;
	private int currentPage;

	@Override
	public int getLayoutId() {
		return R.layout.activity_comment_list;
	}

	@Override
	public Call<CommentListModel> requestPage(int page) {
		// Recorded so onDataLoaded can tell the first page from later ones.
		currentPage = page;
		return commentRepository.loadComments(commentId, page);
	}

	@Override
	public BindingInfo getBindingInfo() {

		if (adapter == null) {
			adapter = new CommentPresenter(this);
		}

		return BindingInfo.create(R.layout.item_comment, 34)
				.addVariable(4, adapter);
	}

	@Override
	public void onDataLoaded(CommentListModel data) {
		// Only a non-empty first page sets up the header; later pages leave it unchanged.
		if (currentPage != 1 || data == null
				|| binding == null || data.getList() == null || data.getList().isEmpty()) {
			return ;
		}

		((BaseCommentListBinding) binding).mainContainer.setVisibility(View.VISIBLE);
		latestCount = data.records;
		if (data.hotComments != null && !data.hotComments.isEmpty()) {
			((BaseCommentListBinding) binding).commentLabel.setText("热门评论");
			hotCount = data.hotComments.size();
			((BaseCommentListBinding) binding).commentNumber.setText(""+hotCount);
			// The scroll listener is added only when hot comments exist, since without them the
			// header never switches.
			addScrollListener();
		} else {
			((BaseCommentListBinding) binding).commentLabel.setText("最新评论");
			((BaseCommentListBinding) binding).commentNumber.setText(""+latestCount);
		}
	}

	@Override
	public void initView() {

		if (adapter == null) {
			adapter = new CommentPresenter(this);
		}

		((BaseCommentListBinding) binding).titleBar.getViewModel().title.set(commentRepository.getLabel());
		((BaseCommentListBinding) binding).addCommentView.setTargetId(commentId).setCommentType(commentType);
	}

	private void addScrollListener() {

		RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				updateHeaderByScroll(recyclerView);
			}
		};
		iRecyclerView.recyclerView.addOnScrollListener(scrollListener);
	}

	// the header shows the hot comments until they have been scrolled past
	private void updateHeaderByScroll(RecyclerView recyclerView) {

		if (recyclerView == null || binding == null) return ;
		// The list is expected to use a LinearLayoutManager, because the cast fails for any other
		// layout manager.
		LinearLayoutManager llayout = (LinearLayoutManager)recyclerView.getLayoutManager();
		int first = llayout.findFirstVisibleItemPosition();
		// The boundary is hotCount + 1: with 3 hot comments, a first visible position above 4
		// shows the latest label and total, a position below 4 shows the hot ones, and at exactly
		// 4 the text stays as it was.
		if (first > hotCount + 1) {
			((BaseCommentListBinding) binding).commentLabel.setText("最新评论");
			((BaseCommentListBinding) binding).commentNumber.setText(""+latestCount);
		} else if (first < hotCount + 1){
			((BaseCommentListBinding) binding).commentLabel.setText("热门评论");
			((BaseCommentListBinding) binding).commentNumber.setText(""+hotCount);
		}
	}

	@Override
	public synchronized View getEmptyView() {
		// The stub is inflated only once, and the view is cached in emptyView; the method is
		// synchronized so the check and the inflate happen together.
		if (emptyView == null && binding != null && ((BaseCommentListBinding) binding).noDataStub != null) {

			emptyView = ((BaseCommentListBinding) binding).noDataStub.getViewStub().inflate();

			setEmptyImage(R.mipmap.empty_comment);
			setEmptyText("还没有评论，快写下你的想法吧");
		}

		return emptyView;
	}

	@Override
	public IRecyclerView getRecyclerView() {
		return ((BaseCommentListBinding) binding).recyclerView;
	}

	@Override
	public boolean parseArguments() {

		Bundle data = getIntent().getExtras();
		if (data == null) {
			return true;
		}

		if (data.containsKey("type")) {

			commentType = data.getInt("type");
			// The id is read only when "type" is present, and a missing id reads as 0.
			commentId = data.getLong("id");

			commentRepository = CommentType.fromType(commentType);
			// Returns true when the type has no CommentType or the id is below 1, and false only
			// when both are usable.
			return commentRepository == null || commentId < 1;
		}

		return true;
	}
}
