/*
 * Declares the abstract binding for a comment list screen. It holds final references to the
 * screen's container, recycler list, no-data stub proxy, add-comment hint view, title bar and two
 * label texts. Each reference is handed in once through the constructor, so subclasses and callers
 * reach these views without looking them up.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.ui.widget.HintAddCommentView;

public abstract class BaseCommentListBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout mainContainer;
  @NonNull
  public final IRecyclerView recyclerView;
  @NonNull
  public final ViewStubProxy noDataStub;
  @NonNull
  public final HintAddCommentView addCommentView;
  @NonNull
  public final CommonTitleBar titleBar;
  @NonNull
  public final TextView commentLabel;
  @NonNull
  public final TextView commentNumber;

  /**
   * Passes the binding component, root view and count of observed fields up to ViewDataBinding,
   * then stores each view as given, with no null checks here.
   */
  protected BaseCommentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout mainContainer, IRecyclerView recyclerView, ViewStubProxy noDataStub,
      HintAddCommentView addCommentView, CommonTitleBar titleBar, TextView commentLabel,
      TextView commentNumber) {
    super(bindingComponent, root, localFieldCount);
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
    this.noDataStub = noDataStub;
    this.addCommentView = addCommentView;
    this.titleBar = titleBar;
    this.commentLabel = commentLabel;
    this.commentNumber = commentNumber;
  }
}
