/*
 * Binds two middle-category cards of an index page to an IndexFragmentTopModel and sends card
 * clicks to a FlowPresenter. Setters and observed category changes OR a bit into mDirtyFlags and
 * request a rebind: 0x1 for the first category, 0x2 for the second, 0x4 for the model, 0x8 for the
 * presenter and 0x10 for a full invalidate. executeBindings snapshots the bits and recomputes only
 * the values whose masks match. It registers the first two list entries as observed slots 0 and 1,
 * then writes texts, images, visibility and, on a full invalidate, fixed dimensions and click
 * listeners. Clicks reach onPositionClick, which reads the current model and presenter.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

import java.util.ArrayList;

/**
 * Implements ClickCallback so the two PositionClickListener instances made in the constructor can
 * call onPositionClick with their position.
 */
public class IndexTopCategoriesBinding extends IndexTopBindingBase implements
    PositionClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // ll_bg is the only view found by id, at slot 13. Slots 0 to 12 come from the layout's binding
    // tags.
    sViewsWithIds.put(R.id.ll_bg, 13);
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final android.view.View divider;
  @NonNull
  private final android.widget.RelativeLayout tagLayout;
  @NonNull
  private final android.widget.ImageView bgImage;
  @NonNull
  private final android.widget.ImageView secondBgImage;
  // listeners
  @Nullable
  private final View.OnClickListener secondCategoryClickListener;
  /**
   * Built once in the constructor and attached only in the 0x10 block of executeBindings, so the
   * same listener objects serve every rebind.
   */
  @Nullable
  private final View.OnClickListener firstCategoryClickListener;

  public IndexTopCategoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private IndexTopCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 as the local field count, matching observed slots 0 and 1 registered in
    // executeBindings. The nine views fill the base-class fields in its parameter order.
    super(bindingComponent, root, 2, (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Every resolved view has its tag cleared except backgroundLayout, which was found by id.
    this.secondIconView.setTag(null);
    this.firstIconView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    this.tagLayout = (android.widget.RelativeLayout) bindings[2];
    this.tagLayout.setTag(null);
    this.bgImage = (android.widget.ImageView) bindings[4];
    this.bgImage.setTag(null);
    this.secondBgImage = (android.widget.ImageView) bindings[9];
    this.secondBgImage.setTag(null);
    this.secondCategoryLayout.setTag(null);
    this.firstCategoryLayout.setTag(null);
    this.secondSubtitleText.setTag(null);
    this.secondLinkNameText.setTag(null);
    this.firstSubtitleText.setTag(null);
    this.firstLinkNameText.setTag(null);
    setRootTag(root);
    // listeners
    secondCategoryClickListener = new PositionClickListener(this, 2);
    firstCategoryClickListener = new PositionClickListener(this, 1);
    // Starts with only bit 0x10. Masks 0x17, 0x14, 0x15 and 0x16 all contain it, so the first pass
    // computes every value and writes every view.
    invalidateAll();
  }

  /**
   * Assigns 0x10 instead of ORing it in, which drops any other pending bit. 0x10 alone still makes
   * every block of executeBindings run.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ids 3 and 4 map to setTopModel and setPresenter, the same ids those setters pass to
   * notifyPropertyChanged. Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setTopModel((com.dallera.common.model.IndexFragmentTopModel) variable);
    }
    else if (4 == variableId) {
      setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * A new model sets bit 0x4, which recomputes visibility and both cards but not the fixed
   * dimensions. In that pass, slots 0 and 1 are re-registered on the new list's entries.
   */
  @Override
  public void setTopModel(@Nullable IndexFragmentTopModel topModel) {
    this.topModel = topModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * No mask in executeBindings contains bit 0x8, so a new presenter changes no view. It takes
   * effect because onPositionClick reads the field when a click arrives.
   */
  @Override
  public void setPresenter(@Nullable FlowPresenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateFirstCategory((com.dallera.common.model.IndexFragmentTopModel.MiddleCategories) object, fieldId);
      case 1 :
        return updateSecondCategory((com.dallera.common.model.IndexFragmentTopModel.MiddleCategories) object, fieldId);
    }
    return false;
  }
  private boolean updateFirstCategory(com.dallera.common.model.IndexFragmentTopModel.MiddleCategories firstCategory, int fieldId) {
    // Only field id 0 marks the card dirty. Any other id returns false and nothing is rebound.
    if (fieldId != 0) {
      return false;
    }
    // Bit 0x1 matches only masks 0x17 and 0x15, so the next pass redoes the first card alone.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean updateSecondCategory(com.dallera.common.model.IndexFragmentTopModel.MiddleCategories secondCategory, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    // Bit 0x2 matches only masks 0x17 and 0x16, so the next pass redoes the second card alone.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. Bits set by setters or field changes during the pass are
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IndexFragmentTopModel topModel = this.topModel;
    FlowPresenter presenter = this.presenter;
    String firstSubtitle = null;
    String firstLinkName = null;
    String firstBackgroundEntire = null;
    String firstImgUrlEntire = null;
    String secondSubtitle = null;
    String secondLinkName = null;
    String secondBackgroundEntire = null;
    String secondImgUrlEntire = null;
    ArrayList<IndexFragmentTopModel.MiddleCategories> topModelMiddleCategories = null;
    int topModelIsNullMiddleCategoriesViewGONEViewVISIBLE = 0;

    // 0x17 is 0x1|0x2|0x4|0x10: a change to either card, the model, or a full invalidate needs the
    // model-derived values.
    if ((dirtyFlags & 0x17L) != 0) {

      if ((dirtyFlags & 0x14L) != 0) {
        // read topModel.isNullMiddleCategories()
        boolean topModelIsNullMiddleCategories = false;
        // A null model counts as not empty. For example, topModel null gives false, then
        // View.VISIBLE, so the row stays shown.
        if(topModel != null) {
          topModelIsNullMiddleCategories = topModel.isNullMiddleCategories();
        }
        if((dirtyFlags & 0x14L) != 0) {
          if(topModelIsNullMiddleCategories) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }

        // read topModel.isNullMiddleCategories() ? View.GONE : View.VISIBLE
        topModelIsNullMiddleCategoriesViewGONEViewVISIBLE = ((topModelIsNullMiddleCategories) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if (topModel != null) {
        // read topModel.middleCategories
        topModelMiddleCategories = topModel.middleCategories;
      }

      if ((dirtyFlags & 0x15L) != 0) {
        IndexFragmentTopModel.MiddleCategories firstCategory = null;
        String firstBackground = null;
        String firstIconImg = null;

        // With a null list, firstCategory stays null, its four strings stay null and toAbsoluteUrl
        // is called with null.
        if(topModelMiddleCategories != null) {
          // read topModel.middleCategories.get(0)
          firstCategory = topModelMiddleCategories.get(0);
        }
        // Points observed slot 0 at the current first entry, so a later change on that object
        // comes back through onFieldChange as local field 0. Slot 1 follows the second entry the
        // same way.
        updateRegistration(0, firstCategory);

        if (firstCategory != null) {
          firstLinkName = firstCategory.linkName;
          firstSubtitle = firstCategory.subtitle;
          firstBackground = firstCategory.background;
          firstIconImg = firstCategory.iconImg;
        }

        // read LinkRouter.toAbsoluteUrl(topModel.middleCategories.get(0).background)
        firstBackgroundEntire = LinkRouter.toAbsoluteUrl(firstBackground);
        // read LinkRouter.toAbsoluteUrl(topModel.middleCategories.get(0).iconImg)
        firstImgUrlEntire = LinkRouter.toAbsoluteUrl(firstIconImg);
      }
      // 0x16 mirrors 0x15 for the second card: bit 0x2, the model bit 0x4 or a full invalidate.
      if ((dirtyFlags & 0x16L) != 0) {
        IndexFragmentTopModel.MiddleCategories secondCategory = null;
        String secondBackground = null;
        String secondIconImg = null;

        if(topModelMiddleCategories != null) {
          // read topModel.middleCategories.get(1)
          secondCategory = topModelMiddleCategories.get(1);
        }
        updateRegistration(1, secondCategory);

        if (secondCategory != null) {
          secondBackground = secondCategory.background;
          secondLinkName = secondCategory.linkName;
          secondIconImg = secondCategory.iconImg;
          secondSubtitle = secondCategory.subtitle;
        }

        // read LinkRouter.toAbsoluteUrl(topModel.middleCategories.get(1).background)
        secondBackgroundEntire = LinkRouter.toAbsoluteUrl(secondBackground);
        // read LinkRouter.toAbsoluteUrl(topModel.middleCategories.get(1).iconImg)
        secondImgUrlEntire = LinkRouter.toAbsoluteUrl(secondIconImg);
      }
    }

    // Each write runs under the same mask that computed its value, so no view is set from a value
    // left at its null default.
    if ((dirtyFlags & 0x16L) != 0) {
      BaseViewModel.loadImage(this.secondIconView, secondImgUrlEntire);
      // Requests the background at 338 by 160, the same size the 0x10 block gives secondBgImage.
      BaseViewModel.loadImageWithSize(this.secondBgImage, secondBackgroundEntire, 338, 160);
      this.secondSubtitleText.setText(secondSubtitle);
      this.secondLinkNameText.setText(secondLinkName);
    }
    // Runs only for bit 0x10, so dimensions and both click listeners are applied on invalidateAll
    // and never on model or presenter changes.
    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.setMarginRight(this.secondIconView, 12);
      BindingAdapters.setSize(this.secondIconView, 140, 140);
      BindingAdapters.setMarginRight(this.firstIconView, 12);
      BindingAdapters.setMarginBottom(this.firstIconView, 12);
      BindingAdapters.setSize(this.firstIconView, 140, 140);
      BindingAdapters.setMarginTop(this.divider, 20);
      BindingAdapters.setHeight(this.divider, 0x2);
      BindingAdapters.setPaddingTop(this.tagLayout, 30);
      BindingAdapters.setMarginLeft(this.tagLayout, 24);
      BindingAdapters.setMarginRight(this.tagLayout, 24);
      BindingAdapters.setMarginTop(this.tagLayout, 30);
      BindingAdapters.setSize(this.bgImage, 338, 160);
      BindingAdapters.setSize(this.secondBgImage, 338, 160);
      BindingAdapters.setClick(this.secondCategoryLayout, this.secondCategoryClickListener);
      BindingAdapters.setSize(this.secondCategoryLayout, 338, 160);
      BindingAdapters.setClick(this.firstCategoryLayout, this.firstCategoryClickListener);
      BindingAdapters.setSize(this.firstCategoryLayout, 338, 160);
      BindingAdapters.setMarginLeft(this.secondSubtitleText, 24);
      BindingAdapters.setMarginTop(this.secondSubtitleText, 10);
      BindingAdapters.setTextSize(this.secondSubtitleText, 20);
      BindingAdapters.setMarginLeft(this.secondLinkNameText, 24);
      BindingAdapters.setMarginTop(this.secondLinkNameText, 24);
      BindingAdapters.setTextSize(this.secondLinkNameText, 28);
      BindingAdapters.setMarginLeft(this.firstSubtitleText, 24);
      BindingAdapters.setMarginTop(this.firstSubtitleText, 10);
      BindingAdapters.setTextSize(this.firstSubtitleText, 20);
      BindingAdapters.setMarginTop(this.firstLinkNameText, 24);
      BindingAdapters.setMarginLeft(this.firstLinkNameText, 24);
      BindingAdapters.setTextSize(this.firstLinkNameText, 28);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      BaseViewModel.loadImage(this.firstIconView, firstImgUrlEntire);
      BaseViewModel.loadImageWithSize(this.bgImage, firstBackgroundEntire, 338, 160);
      this.firstSubtitleText.setText(firstSubtitle);
      this.firstLinkNameText.setText(firstLinkName);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.rootLayout.setVisibility(topModelIsNullMiddleCategoriesViewGONEViewVISIBLE);
    }
  }

  // position 1 opens the first middle category, position 2 the second
  @Override
  public final void onPositionClick(int indexBase, android.view.View v) {
    switch(indexBase){
      case 1:{
        IndexFragmentTopModel topModel = this.topModel;
        FlowPresenter presenter = this.presenter;
        // Both fields are read at click time. If either is null, or the list is null, the click
        // does nothing.
        if (presenter != null && topModel != null) {
          ArrayList<IndexFragmentTopModel.MiddleCategories> topModelMiddleCategories = topModel.middleCategories;
          if (topModelMiddleCategories != null) {
            presenter.onCategoryClick(topModelMiddleCategories.get(0));
          }
        }
      }break;
      case 2:{
        IndexFragmentTopModel topModel = this.topModel;
        FlowPresenter presenter = this.presenter;
        if (presenter != null && topModel != null) {
          ArrayList<IndexFragmentTopModel.MiddleCategories> topModelMiddleCategories = topModel.middleCategories;
          if (topModelMiddleCategories != null) {
            presenter.onCategoryClick(topModelMiddleCategories.get(1));
          }
        }
      }break;
      default:
        break;
    }
  }
}
