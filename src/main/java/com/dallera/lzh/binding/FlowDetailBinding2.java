/*
 * Declares the typed view references and bindable variables for a flow detail screen: a picture
 * pager, index and description texts, a save button and an included bottom bar binding. A concrete
 * subclass fills each reference in the constructor and implements the two setters, which store the
 * model or presenter and schedule a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.model.FlowDetailModel;
import com.dallera.lzh.presenter.FlowPicturePresenter;

public abstract class FlowDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final BaseFlowDetailBinding commonBottom;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView indexText2;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected FlowDetailModel flowDetail;

  @Bindable
  protected FlowPicturePresenter presenter;

  /**
   * Argument order must match what the subclass casts from its view slot array. The two index
   * TextViews and the two RelativeLayouts share types, so swapping a pair would compile yet wire
   * the wrong view.
   */
  protected FlowDetailBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      BaseFlowDetailBinding commonBottom, TextView descText, TextView indexText, TextView indexText2,
      LinearLayout infoLayout, RelativeLayout saveLayout, RelativeLayout titleBarLayout, Button saveButton,
      ViewPager pager) {
    super(bindingComponent, root_, localFieldCount);
    this.commonBottom = commonBottom;
    // Links the included bottom bar binding to this one as its container.
    setContainedBinding(this.commonBottom);
    this.descText = descText;
    this.indexText = indexText;
    this.indexText2 = indexText2;
    this.infoLayout = infoLayout;
    this.saveLayout = saveLayout;
    this.titleBarLayout = titleBarLayout;
    this.saveButton = saveButton;
    this.pager = pager;
  }

  public abstract void setFlowDetail(@Nullable FlowDetailModel flowDetail);

  public abstract void setPresenter(@Nullable FlowPicturePresenter presenter);
}
