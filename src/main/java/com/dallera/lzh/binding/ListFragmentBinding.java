/*
 * Binds a list page header and routes a tap to a FlowPresenter. The constructor looks up eleven
 * views, creates one click listener and marks the layout dirty. The first executeBindings then
 * applies fixed margins, heights and text sizes and attaches the listener. A tap on the container
 * calls openTopicList on whatever presenter is set at that moment. No objects are observed, and
 * only invalidateAll sets the bit that makes the layout block run.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPresenter;
import top.talrator.utils.BindingAdapters;

public class ListFragmentBinding extends ListBaseBinding implements PositionClickListener.ClickCallback {
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView detailView;
  @NonNull
  private final View separatorView;
  @NonNull
  private final View divider;
  @NonNull
  private final RelativeLayout headerLayout;
  // listeners
  @Nullable
  private final View.OnClickListener onListClickListener;
  /**
   * Bit 0x1 marks a new viewModel and 0x2 marks the fixed layout values. Holds -1L until the
   * constructor's invalidateAll replaces it.
   */
  private long dirtyFlags = -1L;

  public ListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 11 views: slots 0 to 9 from tagged views, and slot 10 from R.id.list through
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
        sViewsWithIds));
  }

  private ListFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observer slots, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[10]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );

    icon.setTag(null);
    container.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    divider = (View) bindings[1];
    divider.setTag(null);
    headerLayout = (RelativeLayout) bindings[2];
    headerLayout.setTag(null);
    titleView = (TextView) bindings[5];
    titleView.setTag(null);
    detailView = (TextView) bindings[7];
    detailView.setTag(null);
    separatorView = (View) bindings[9];
    separatorView.setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);

    setRootTag(root);

    // listeners
    onListClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, which also clears a pending 0x1. executeBindings tests only 0x2,
      // so no view update is lost.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
      setViewModel((FlowPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x1 and requests a rebind, but no view depends on the presenter. The presenter is read
   * fresh at tap time in onPositionClick.
   */
  public void setViewModel(@Nullable FlowPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FlowPresenter viewModel = this.viewModel;
    // Runs after invalidateAll. The numeric dimensions are passed to BindingAdapters as written.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.setMarginLeft(this.icon, 10);
      BindingAdapters.setOnClick(this.container, onListClickListener);
      BindingAdapters.setMarginRight(this.container, 24);
      BindingAdapters.setHeight(this.divider, 2);
      BindingAdapters.setHeight(this.headerLayout, 86);
      BindingAdapters.setMarginLeft(this.headerLayout, 24);
      BindingAdapters.setTextSize(this.titleView, 24);
      BindingAdapters.setTextSize(this.detailView, 22);
      BindingAdapters.setHeight(this.separatorView, 30);
      BindingAdapters.setMarginLeft(this.titleText, 10);
      BindingAdapters.setMarginRight(this.titleText, 10);
      BindingAdapters.setTextSize(this.subtitleText, 28);
    }
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 10);
  }

  @Override
  public final void onPositionClick(int sourceId, View view) {
    // localize variables for thread safety
    // viewModel
    FlowPresenter viewModel = this.viewModel;

    boolean viewModelJavaLangObjectNull = false;


    // A tap made while no presenter is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.openTopicList();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no slots registered, no field change can reach here, so none ever triggers a rebind.
    return false;
  }
}
