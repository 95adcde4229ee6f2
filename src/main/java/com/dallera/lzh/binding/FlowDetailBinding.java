/*
 * Binds a flow-detail bottom bar. A FlowDetailModel and a FlowPicturePresenter arrive through
 * setVariable, and the model's comment and collect counts feed two text views. Three click
 * listeners route taps back to the presenter. Setters OR bits into mDirtyFlags and request a
 * rebind: 0x1 model, 0x4 presenter, and 0x8 from invalidateAll. Observable changes of the model
 * (local slot 0) or its nested flow entity (slot 1) add 0x1 or 0x2 via onFieldChange.
 * executeBindings snapshots and clears the flags. It applies fixed layout values only on 0x8 and
 * refreshes the counter texts and visibility on any of 0x1, 0x2 or 0x8.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.model.FlowDetailModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPicturePresenter;
import com.dallera.lzh.ui.widget.HintAddCommentView;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class FlowDetailBinding extends BaseFlowDetailBinding implements PositionClickListener.ClickCallback {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * Only view_line is mapped by id, to slot 7; slots 0 to 6 are the other views the constructor
	 * casts.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.view_line, 7);
	}

	/**
	 * -1 sets every bit, so pending bindings are reported until the first pass.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * The three listeners are PositionClickListener instances whose ids pick the case in
	 * onPositionClick.
	 */
	@Nullable
	private final View.OnClickListener mCallback12;

	@Nullable
	private final View.OnClickListener mCallback11;

	@Nullable
	private final View.OnClickListener mCallback13;

	public FlowDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 8 sizes the array to cover slots 0 to 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private FlowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The field count 2 reserves observer slots 0 (model) and 1 (its flow entity), which must
		// match the cases in onFieldChange.
		super(bindingComponent, root, 2
				, (RelativeLayout) bindings[0]
				, (HintAddCommentView) bindings[1]
				, (ImageView) bindings[5]
				, (ImageView) bindings[3]
				, (TextView) bindings[6]
				, (TextView) bindings[4]
				, (TextView) bindings[2]
				, (View) bindings[7]
		);
		this.flowDetailBottom.setTag(null);
		this.addCommentView.setTag(null);
		this.commentImage.setTag(null);
		this.collectImage.setTag(null);
		this.commentCountText.setTag(null);
		this.collectCountText.setTag(null);
		this.labelText.setTag(null);

		setRootTag(root);

		// listeners
		mCallback12 = new PositionClickListener(this, 1);
		// Id 1 goes on the bottom bar (onPause), id 2 on the collect image (toggleLike) and id 3
		// on the comment image (openComments), as attached in executeBindings.
		mCallback13 = new PositionClickListener(this, 2);
		mCallback11 = new PositionClickListener(this, 3);

		// bind all values
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 marks a full pass; because 0x8 is inside the mask 0xb, the counters are also
			// rebuilt on that pass.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 21 takes the model and id 4 the presenter; any other id returns false, and a wrong
		// object type fails its cast.
		if (21 == variableId) {
			setFlowDetail((FlowDetailModel) variable);
		} else if (4 == variableId) {
			setPresenter((FlowPicturePresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFlowDetail(@Nullable FlowDetailModel flowDetail) {
		// Observes the new model in slot 0, replacing the object watched there before, so its
		// change events reach onChangeFlowDetail.
		updateRegistration(0, flowDetail);
		this.mFlowDetail = flowDetail;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}

	@Override
	public void setPresenter(@Nullable FlowPicturePresenter presenter) {
		// The presenter is not observed, and its bit 0x4 falls outside both masks 0xb and 0x8, so
		// setting it alone changes no view; the click handlers read it at tap time.
		this.mPresenter = presenter;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns true only when the whole object (BR._all) changed in slot 0 or 1; other field
		// ids are ignored and cause no rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeFlowDetail((FlowDetailModel) object, fieldId);
			case 1 :
				return onChangeFlowDetailFlow((FlowDetailModel.FlowEntity) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFlowDetail(FlowDetailModel object, int fieldId) {
		if (fieldId == com.dallera.lzh.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFlowDetailFlow(FlowDetailModel.FlowEntity object, int fieldId) {
		if (fieldId == com.dallera.lzh.BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		FlowDetailModel flowDetail = mFlowDetail;
		FlowPicturePresenter presenter = mPresenter;
		// 0xb is 0x8|0x2|0x1: full pass, flow change or model change. For example, after only
		// setPresenter the flags are 0x4 and 0x4 & 0xb is 0, so the counters are left alone.
		long countMask = dirtyFlags & 0xbL;
		FlowDetailModel.FlowEntity flowDetailFlow = null;
		String commentCountString = null;
		int countVisibility = View.VISIBLE;
		String collectCountString;
	
		if (countMask != 0) {
			if (flowDetail != null) {
				// read flowDetail.flow
				flowDetailFlow = flowDetail.flow;
			}
			boolean hasComments = true;
			// Re-registers slot 1 with the current flow, or null, so after a new model is set its
			// nested flow entity is the one being watched.
			updateRegistration(1, flowDetailFlow);
			int flowDetailFlowComment;
			int flowDetailFlowCollect;
			if (flowDetailFlow != null) {
				flowDetailFlowComment = flowDetailFlow.comment;
				flowDetailFlowCollect = flowDetailFlow.collect;
			} else {
				// A null model or flow shows both counts as 0.
				flowDetailFlowCollect = 0;
				flowDetailFlowComment = 0;
			}
			// Visibility depends only on the comment count: with comment 0 and collect 5, both
			// texts become INVISIBLE even though the collect count is 5.
			if (flowDetailFlowComment <= 0) {
				hasComments = false;
			}
			// Both counts are turned into display strings by LinkRouter.formatCount before being
			// written.
			commentCountString = LinkRouter.formatCount(Integer.valueOf(flowDetailFlowComment));
			collectCountString = LinkRouter.formatCount(Integer.valueOf(flowDetailFlowCollect));
			if (countMask != 0) {
				if (hasComments) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			// both counters are hidden while there are no comments
			if (!hasComments) {
				countVisibility = View.INVISIBLE;
			}
		} else {
			collectCountString = null;
		}
		// 0x8 is set only by invalidateAll and the initial -1, so listeners, margins, sizes and
		// text sizes are applied once per full invalidation, not on every data change.
		if ((dirtyFlags & 0x8L) != 0) {
			BindingAdapters.setOnClick(this.flowDetailBottom, this.mCallback12);
			BindingAdapters.setMarginLeft(this.addCommentView, 40);
			BindingAdapters.setSize(this.addCommentView, 426, 64);
			BindingAdapters.setOnClick(this.commentImage, this.mCallback11);
			BindingAdapters.setMarginRight(this.commentImage, -24);
			BindingAdapters.setOnClick(this.collectImage, this.mCallback13);
			BindingAdapters.setMarginRight(this.collectImage, -20);
			BindingAdapters.setMarginRight(this.commentCountText, 40);
			BindingAdapters.setMarginTop(this.commentCountText, 20);
			BindingAdapters.setPaddingLeft(this.commentCountText, 10);
			BindingAdapters.setPaddingRight(this.commentCountText, 10);
			BindingAdapters.setTextSize(this.commentCountText, 20);
			BindingAdapters.setMarginTop(this.collectCountText, 20);
			BindingAdapters.setPaddingLeft(this.collectCountText, 10);
			BindingAdapters.setPaddingRight(this.collectCountText, 10);
			BindingAdapters.setTextSize(this.collectCountText, 20);
			BindingAdapters.setPaddingLeft(this.labelText, 24);
			BindingAdapters.setTextSize(this.labelText, 28);
		}
		// Same mask as countMask, so texts are written only on passes that computed them; a pass
		// without these bits never writes the null strings.
		if ((dirtyFlags & 0xbL) != 0) {
			TextViewBindingAdapter.setText(this.commentCountText, commentCountString);
			this.commentCountText.setVisibility(countVisibility);
			TextViewBindingAdapter.setText(this.collectCountText, collectCountString);
			this.collectCountText.setVisibility(countVisibility);
		}
	}

	@Override
	public final void onPositionClick(int element, View argView1) {
		int flag = 1;
		switch (element) {
			case 1:
				// presenter.onPause()
				FlowPicturePresenter presenterOnPause = mPresenter;
				flag = presenterOnPause != null ? 1 : 0;
				if (flag != 0) {
					presenterOnPause.onPause();
				}
				break;
			case 2:
				// presenter.toggleLike(flowDetail)
				FlowDetailModel flowDetail = mFlowDetail;
				FlowPicturePresenter presenter = mPresenter;
				flag = presenter != null ? 1 : 0;
				if (flag != 0) {
					presenter.toggleLike(flowDetail);
				}
				break;
			case 3:
				// presenter.openComments(flowDetail)
				FlowDetailModel flowDetail1 = mFlowDetail;
				FlowPicturePresenter presenter1 = mPresenter;
				flag = presenter1 != null ? 1 : 0;
				if (flag != 0) {
					presenter1.openComments(flowDetail1);
				}
				break;
			default:
				break;
		}
	}
	
}
