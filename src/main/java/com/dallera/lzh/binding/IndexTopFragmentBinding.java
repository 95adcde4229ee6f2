/*
 * Binds the index page top area: a banner image, four category tiles filled from
 * IndexFragmentTopModel.categorys, and taps routed to FlowPresenter. Setters and change callbacks
 * OR bits into dirtyFlags under the object's lock and then request a rebind. executeBindings takes
 * and clears those bits, recomputes only the values whose masks match, and pushes them to the
 * views. Bit 0x80, set by invalidateAll, is in every mask, so the first pass binds everything,
 * including fixed sizes and click listeners that later passes skip. The banner is observed through
 * listener slot 1, and the four category entries through slots 0, 2, 3 and 4.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

import java.util.ArrayList;

public class IndexTopFragmentBinding extends IndexTopBinding implements PositionClickListener.ClickCallback {
  // views
  @NonNull
  private final TextView timeText;
  @NonNull
  private final TextView timeIconView;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView category2Name;
  @NonNull
  private final TextView category2Subtitle;
  @NonNull
  private final RelativeLayout category1Layout;
  @NonNull
  private final LinearLayout category1Container;
  @NonNull
  private final RelativeLayout category3Layout;
  @NonNull
  private final TextView category1Name;
  @NonNull
  private final TextView category1Subtitle;
  @NonNull
  private final RelativeLayout category2Layout;
  @NonNull
  private final TextView category0Name;
  @NonNull
  private final TextView category0Subtitle;
  @NonNull
  private final RelativeLayout category0Layout;
  @NonNull
  private final LinearLayout category0Container;
  @NonNull
  private final LinearLayout category2Container;
  @NonNull
  private final TextView category3Name;
  @NonNull
  private final TextView category3Subtitle;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback4;
  @NonNull
  private final LinearLayout categoryBottomContainer;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  /**
   * Bits: 0x1, 0x4, 0x8 and 0x10 mark the observed entries at categorys index 2, 0, 1 and 3. 0x2
   * marks the banner, 0x20 viewModel, 0x40 topModel and 0x80 a full rebind. Higher bits are only
   * set on the local copy inside executeBindings. Holds -1L until the constructor's invalidateAll
   * replaces it.
   */
  private long dirtyFlags = -1L;

  public IndexTopFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 30 views: slots 0 to 23 from tagged views, and 24 to 29 from the ids listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes,
        sViewsWithIds));
  }

  private IndexTopFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 observer slots, matching cases 0 to 4 of onFieldChange. Each cast depends on the slot
    // order fixed by the layout; for example, bindings[1] becomes backgroundImage and bindings[29]
    // becomes newsTitle.
    super(bindingComponent, root, 5
        , (ImageView) bindings[1]
        , (ImageView) bindings[18]
        , (ImageView) bindings[3]
        , (ImageView) bindings[13]
        , (ImageView) bindings[8]
        , (ImageView) bindings[28]
        , (ImageView) bindings[26]
        , (ImageView) bindings[27]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[25]
        , (TextView) bindings[29]
    );

    backgroundImage.setTag(null);
    category3Icon.setTag(null);
    category2Icon.setTag(null);
    category0Icon.setTag(null);
    category1Icon.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    category2Name = (TextView) bindings[10];
    category2Name.setTag(null);
    category2Subtitle = (TextView) bindings[11];
    category2Subtitle.setTag(null);
    category1Layout = (RelativeLayout) bindings[12];
    category1Layout.setTag(null);
    category1Container = (LinearLayout) bindings[14];
    category1Container.setTag(null);
    category3Layout = (RelativeLayout) bindings[2];
    category3Layout.setTag(null);
    category1Name = (TextView) bindings[5];
    category1Name.setTag(null);
    category1Subtitle = (TextView) bindings[6];
    category1Subtitle.setTag(null);
    category2Layout = (RelativeLayout) bindings[7];
    category2Layout.setTag(null);
    category0Name = (TextView) bindings[15];
    category0Name.setTag(null);
    category0Subtitle = (TextView) bindings[16];
    category0Subtitle.setTag(null);
    category0Layout = (RelativeLayout) bindings[17];
    category0Layout.setTag(null);
    category0Container = (LinearLayout) bindings[19];
    category0Container.setTag(null);
    category3Name = (TextView) bindings[20];
    category3Name.setTag(null);
    category3Subtitle = (TextView) bindings[21];
    category3Subtitle.setTag(null);
    timeText = (TextView) bindings[22];
    timeText.setTag(null);
    timeIconView = (TextView) bindings[23];
    timeIconView.setTag(null);
    category2Container = (LinearLayout) bindings[4];
    category2Container.setTag(null);
    categoryBottomContainer = (LinearLayout) bindings[9];
    categoryBottomContainer.setTag(null);

    setRootTag(root);

    // listeners
    mCallback4 = new PositionClickListener(this, 4);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback5 = new PositionClickListener(this, 5);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    // Runs after every final field is assigned, so the first binding pass sees all views and
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with 0x80 alone. Because 0x80 is part of every mask in
      // executeBindings, this single bit makes the next pass recompute and rebind every value.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit counts as pending work, including ones that no block in executeBindings tests,
      // such as 0x20.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an id this binding does not declare. A value of the wrong type fails at
    // the cast with a ClassCastException.
    boolean variableSet = true;
    // variable ids: 28 banner, 4 viewModel, 30 topModel
    if (28 == variableId) {
      setBanner((IndexFragmentTopModel.BannerActivityEntity) variable);
    } else if (4 == variableId) {
      setViewModel((FlowPresenter) variable);
    } else if (30 == variableId) {
      setTopModel((IndexFragmentTopModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanner(@Nullable IndexFragmentTopModel.BannerActivityEntity banner) {
    // Points observer slot 1 at this banner, so a later whole-object change reported by it reaches
    // onChangeBanner.
    updateRegistration(1, banner);
    this.banner = banner;
    synchronized (this) {
      // Bit 0x2 selects the banner blocks, whose mask is 0x82, in executeBindings.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FlowPresenter viewModel) {
    // Not registered for change events. Its bit 0x20 appears in no mask, so a new presenter
    // updates no view; the presenter is read at tap time in onPositionClick.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setTopModel(@Nullable IndexFragmentTopModel topModel) {
    // topModel itself is not observed. categorys is re-read only after this setter, invalidateAll
    // or a change reported by one of the four entries. isNullCategories is re-read only after this
    // setter or invalidateAll.
    this.topModel = topModel;
    synchronized (this) {
      // 0x40 is in the masks of all four category blocks and the root visibility block, so a new
      // model refreshes every tile and the root's visibility.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls. Slot 1 is the banner, slot 0 is categorys
    // entry 2, slot 2 is entry 0, slot 3 is entry 1 and slot 4 is entry 3. Returning true reports
    // that a rebind is needed.
    switch (localFieldId) {
      case 0: {
        return onChangeCategory0((NewDiscoverySort) object, fieldId);
      }
      case 1: {
        return onChangeBanner((IndexFragmentTopModel.BannerActivityEntity) object, fieldId);
      }
      case 2: {
        return onChangeCategory1((NewDiscoverySort) object, fieldId);
      }
      case 3: {
        return onChangeCategory2((NewDiscoverySort) object, fieldId);
      }
      case 4: {
        return onChangeCategory3((NewDiscoverySort) object, fieldId);
      }
    }
    // Slots outside 0 to 4 report no change.
    return false;
  }

  // field id 0 means that the whole object changed
  private boolean onChangeCategory0(NewDiscoverySort Category0, int fieldId) {
    // A nonzero fieldId, meaning a single property changed, is ignored and causes no rebind. A
    // whole-object change sets 0x1, which re-runs only the 0xc1 block for categorys entry 2.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBanner(IndexFragmentTopModel.BannerActivityEntity Banner, int fieldId) {
    // A whole-object change of the banner sets 0x2, which re-runs both banner blocks and the
    // banner view updates.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCategory1(NewDiscoverySort Category1, int fieldId) {
    // Sets 0x4 for the entry in slot 2, which is categorys entry 0, so the 0xc4 block re-runs.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCategory2(NewDiscoverySort Category2, int fieldId) {
    // Sets 0x8 for the entry in slot 3, which is categorys entry 1, so the 0xc8 block re-runs.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCategory3(NewDiscoverySort Category3, int fieldId) {
    // Sets 0x10 for the entry in slot 4, which is categorys entry 3, so the 0xd0 block re-runs.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the shared bits under the lock. A setter that runs during this pass then
    // sets fresh bits for the next pass instead of having them wiped.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are copied once, so the whole pass works from one set of variable values even if
    // a setter runs meanwhile.
    IndexFragmentTopModel.BannerActivityEntity banner = this.banner;
    FlowPresenter viewModel = this.viewModel;
    IndexFragmentTopModel topModel = this.topModel;
    String bannerImg = null;
    boolean bannerNull = false;
    String bannerImageUrl = null;
    boolean bannerImageHidden = false;
    int bannerVisibility = View.VISIBLE;
    java.util.ArrayList<NewDiscoverySort> categorys = null;
    NewDiscoverySort sort0 = null;
    String sort0Image = null;
    String sort0Title = null;
    String sort0Subtitle = null;
    NewDiscoverySort sort1 = null;
    String sort1Image = null;
    String sort1Title = null;
    String sort1Subtitle = null;
    NewDiscoverySort sort2 = null;
    String sort2Image = null;
    String sort2Title = null;
    String sort2Subtitle = null;
    NewDiscoverySort sort3 = null;
    String sort3Image = null;
    String sort3Title = null;
    String sort3Subtitle = null;
    boolean topModelIsNullCategories = false;
    int rootVisibility = View.VISIBLE;

    if ((dirtyFlags & 0x82L) != 0) {
      if (banner != null) {
        // read banner.bannerImg
        bannerImg = banner.bannerImg;
      }
      // bannerNull decides which of 0x800 or 0x400 is added to the local flags. 0x400 later
      // enables the missing-image check.
      bannerNull = banner == null;
      if (bannerNull) {
        dirtyFlags |= 0x800L;
      } else {
        dirtyFlags |= 0x400L;
      }
      // read LinkRouter.toAbsoluteUrl(banner.bannerImg)
      bannerImageUrl = LinkRouter.toAbsoluteUrl(bannerImg);
    }
    // 0xdd combines 0x80, 0x40 and the four entry bits, so categorys is fetched whenever any
    // category block below may run. A non-null categorys list needs at least four entries, because
    // indices 0 to 3 are all read.
    if ((dirtyFlags & 0xddL) != 0) {
      if (topModel != null) {
        // read topModel.categorys
        categorys = topModel.categorys;
      }
      // With no model or no list, sort2 stays null: slot 0 is given null, and the title, subtitle
      // and image URL are all bound from null.
      if ((dirtyFlags & 0xc1L) != 0) {
        if (categorys != null) {
          // read topModel.categorys.get(2)
          sort2 = categorys.get(2);
        }
        // Runs after the read, so slot 0 follows whichever entry is now at index 2.
        updateRegistration(0, sort2);
        if (sort2 != null) {
          sort2Subtitle = sort2.subtitle;
          sort2Title = sort2.linkName;
          sort2Image = sort2.iconImg;
        }
        sort2Image = LinkRouter.toAbsoluteUrl(sort2Image);
      }
      // Same steps for entry 0, using slot 2 and bit 0x4.
      if ((dirtyFlags & 0xc4L) != 0) {
        if (categorys != null) {
          // read topModel.categorys.get(0)
          sort0 = categorys.get(0);
        }
        updateRegistration(2, sort0);
        if (sort0 != null) {
          sort0Image = sort0.iconImg;
          sort0Subtitle = sort0.subtitle;
          sort0Title = sort0.linkName;
        }
        sort0Image = LinkRouter.toAbsoluteUrl(sort0Image);
      }
      // Same steps for entry 1, using slot 3 and bit 0x8.
      if ((dirtyFlags & 0xc8L) != 0) {
        if (categorys != null) {
          // read topModel.categorys.get(1)
          sort1 = categorys.get(1);
        }
        updateRegistration(3, sort1);
        if (sort1 != null) {
          sort1Image = sort1.iconImg;
          sort1Title = sort1.linkName;
          sort1Subtitle = sort1.subtitle;
        }
        sort1Image = LinkRouter.toAbsoluteUrl(sort1Image);
      }
      // Same steps for entry 3, using slot 4 and bit 0x10.
      if ((dirtyFlags & 0xd0L) != 0) {
        if (categorys != null) {
          // read topModel.categorys.get(3)
          sort3 = categorys.get(3);
        }
        updateRegistration(4, sort3);
        if (sort3 != null) {
          sort3Image = sort3.iconImg;
          sort3Subtitle = sort3.subtitle;
          sort3Title = sort3.linkName;
        }
        sort3Image = LinkRouter.toAbsoluteUrl(sort3Image);
      }
      // Mask 0xc0 means root visibility depends only on topModel or a full rebind, not on changes
      // reported by the entries.
      if ((dirtyFlags & 0xc0L) != 0) {
        if (topModel != null) {
          // read topModel.isNullCategories()
          topModelIsNullCategories = topModel.isNullCategories();
        }
        if (topModelIsNullCategories) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
        // When isNullCategories is true, the whole top area is set to GONE. A null topModel leaves
        // it VISIBLE.
        rootVisibility = topModelIsNullCategories ? View.GONE : View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0x400L) != 0) {
      // the banner exists: hide it when it has no image
      bannerImageHidden = bannerImg == null;
    }
    // Example: a null banner sets bannerImageHidden to true and gives GONE. A banner with a null
    // bannerImg takes the 0x400 path and also gives GONE. Only a non-null banner with a non-null
    // bannerImg leaves backgroundImage VISIBLE.
    if ((dirtyFlags & 0x82L) != 0) {
      if (bannerNull) {
        bannerImageHidden = true;
      }
      if (bannerImageHidden) {
        dirtyFlags |= 0x200L;
      } else {
        dirtyFlags |= 0x100L;
      }
      bannerVisibility = bannerImageHidden ? View.GONE : View.VISIBLE;
    }
    // batch finished

    if ((dirtyFlags & 0x80L) != 0) {
      // Fixed margins, sizes, text sizes and click listeners are applied only on a full rebind,
      // since none of them depends on a variable. The listeners read the presenter and model at
      // tap time, so they stay valid after either changes.
      BindingAdapters.setOnClick(this.backgroundImage, mCallback1);
      BindingAdapters.setMarginLeft(this.category3Icon, 48);
      BindingAdapters.setSize(this.category3Icon, 84, 84);
      BindingAdapters.setMarginLeft(this.category2Icon, 48);
      BindingAdapters.setSize(this.category2Icon, 84, 84);
      BindingAdapters.setMarginLeft(this.category0Icon, 48);
      BindingAdapters.setSize(this.category0Icon, 84, 84);
      BindingAdapters.setMarginLeft(this.category1Icon, 48);
      BindingAdapters.setSize(this.category1Icon, 84, 84);
      BindingAdapters.setMarginBottom(this.category2Name, 12);
      BindingAdapters.setTextSize(this.category2Name, 24);
      BindingAdapters.setTextSize(this.category2Subtitle, 24);
      BindingAdapters.setOnClick(this.category1Layout, mCallback4);
      BindingAdapters.setHeight(this.category1Layout, 128);
      BindingAdapters.setMarginLeft(this.category1Container, 24);
      BindingAdapters.setMarginBottom(this.category0Name, 12);
      BindingAdapters.setTextSize(this.category0Name, 24);
      BindingAdapters.setTextSize(this.category0Subtitle, 24);
      BindingAdapters.setOnClick(this.category0Layout, mCallback5);
      BindingAdapters.setHeight(this.category0Layout, 128);
      BindingAdapters.setMarginLeft(this.category0Container, 24);
      BindingAdapters.setOnClick(this.category3Layout, mCallback2);
      BindingAdapters.setHeight(this.category3Layout, 128);
      BindingAdapters.setMarginBottom(this.category3Name, 12);
      BindingAdapters.setTextSize(this.category3Name, 24);
      BindingAdapters.setTextSize(this.category3Subtitle, 24);
      BindingAdapters.setHeight(this.timeText, 2);
      BindingAdapters.setSize(this.timeIconView, 2, 256);
      BindingAdapters.setMarginLeft(this.category2Container, 24);
      BindingAdapters.setMarginBottom(this.category1Name, 12);
      BindingAdapters.setTextSize(this.category1Name, 24);
      BindingAdapters.setTextSize(this.category1Subtitle, 24);
      BindingAdapters.setOnClick(this.category2Layout, mCallback3);
      BindingAdapters.setHeight(this.category2Layout, 128);
      BindingAdapters.setMarginLeft(this.categoryBottomContainer, 24);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      // Visibility is set first. The image load still runs for a hidden banner, using the computed
      // URL.
      this.backgroundImage.setVisibility(bannerVisibility);
      BaseViewModel.loadImageWithSize(this.backgroundImage, bannerImageUrl, 750, 150);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      // Pairings: entry 3 fills category3Icon, category3Name and category3Subtitle. Entry 0 fills
      // category2Icon with category1Name and category1Subtitle. Entry 2 fills category0Icon,
      // category0Name and category0Subtitle. Entry 1 fills category1Icon with category2Name and
      // category2Subtitle.
      BaseViewModel.loadImageWithSize(this.category3Icon, sort3Image, 84, 84);
      TextViewBindingAdapter.setText(this.category3Name, sort3Title);
      TextViewBindingAdapter.setText(this.category3Subtitle, sort3Subtitle);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      BaseViewModel.loadImageWithSize(this.category2Icon, sort0Image, 84, 84);
      TextViewBindingAdapter.setText(this.category1Name, sort0Title);
      TextViewBindingAdapter.setText(this.category1Subtitle, sort0Subtitle);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      BaseViewModel.loadImageWithSize(this.category0Icon, sort2Image, 84, 84);
      TextViewBindingAdapter.setText(this.category0Name, sort2Title);
      TextViewBindingAdapter.setText(this.category0Subtitle, sort2Subtitle);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      BaseViewModel.loadImageWithSize(this.category1Icon, sort1Image, 84, 84);
      TextViewBindingAdapter.setText(this.category2Name, sort1Title);
      TextViewBindingAdapter.setText(this.category2Subtitle, sort1Subtitle);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.rootLayout.setVisibility(rootVisibility);
    }
  }

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that carry no binding expression are found by id. The values, 24 to 29, are their
    // slots in the bindings array and match the casts passed to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_bg, 24);
    sViewsWithIds.put(R.id.ll_categorys_one, 25);
    sViewsWithIds.put(R.id.iv_time_icon, 26);
    sViewsWithIds.put(R.id.iv_time_icon_cache, 27);
    sViewsWithIds.put(R.id.iv_time, 28);
    sViewsWithIds.put(R.id.tv_news, 29);
  }

  @Override
  public final void onPositionClick(int sourceId, View view) {
    // sourceId identifies the tapped view: 1 is backgroundImage, 2 is category3Layout, 3 is
    // category2Layout, 4 is category1Layout and 5 is category0Layout. Each category tap sends a
    // fixed entry with its index: source 2 sends entry 0, 3 sends 1, 4 sends 2 and 5 sends 3.
    switch (sourceId) {
      case 4: {
        // localize variables for thread safety
        // topModel
        IndexFragmentTopModel topModel = this.topModel;
        // viewModel
        FlowPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        boolean topModelJavaLangObjectNull = false;
        java.util.ArrayList<NewDiscoverySort> topModelCategorys = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        topModelJavaLangObjectNull = (topModel) != (null);
        // The tap is dropped when either the presenter or the model is missing. The same applies
        // when categorys is null, below.
        if ((viewModelJavaLangObjectNull) && (topModelJavaLangObjectNull)) {


          // read topModel.categorys
          topModelCategorys = topModel.categorys;

          boolean topModelCategorysJavaLangObjectNull = false;
          topModelCategorysJavaLangObjectNull = (topModelCategorys) != (null);
          if (topModelCategorysJavaLangObjectNull) {


            viewModel.onSortClick(topModelCategorys.get(2), 2);
          }
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // banner
        IndexFragmentTopModel.BannerActivityEntity banner = this.banner;
        // viewModel
        FlowPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the presenter is checked, so onBannerClick can receive a null banner.
        if (viewModelJavaLangObjectNull) {


          viewModel.onBannerClick(banner);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // topModel
        IndexFragmentTopModel topModel = this.topModel;
        // viewModel
        FlowPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        boolean topModelJavaLangObjectNull = false;
        java.util.ArrayList<NewDiscoverySort> topModelCategorys = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        topModelJavaLangObjectNull = (topModel) != (null);
        if ((viewModelJavaLangObjectNull) && (topModelJavaLangObjectNull)) {


          // read topModel.categorys
          topModelCategorys = topModel.categorys;

          boolean topModelCategorysJavaLangObjectNull = false;
          topModelCategorysJavaLangObjectNull = (topModelCategorys) != (null);
          if (topModelCategorysJavaLangObjectNull) {


            viewModel.onSortClick(topModelCategorys.get(3), 3);
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // topModel
        IndexFragmentTopModel topModel = this.topModel;
        // viewModel
        FlowPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        boolean topModelJavaLangObjectNull = false;
        java.util.ArrayList<NewDiscoverySort> topModelCategorys = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        topModelJavaLangObjectNull = (topModel) != (null);
        if ((viewModelJavaLangObjectNull) && (topModelJavaLangObjectNull)) {


          // read topModel.categorys
          topModelCategorys = topModel.categorys;

          boolean topModelCategorysJavaLangObjectNull = false;
          topModelCategorysJavaLangObjectNull = (topModelCategorys) != (null);
          if (topModelCategorysJavaLangObjectNull) {


            viewModel.onSortClick(topModelCategorys.get(0), 0);
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // topModel
        IndexFragmentTopModel topModel = this.topModel;
        // viewModel
        FlowPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        boolean topModelJavaLangObjectNull = false;
        java.util.ArrayList<NewDiscoverySort> topModelCategorys = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        topModelJavaLangObjectNull = (topModel) != (null);
        if ((viewModelJavaLangObjectNull) && (topModelJavaLangObjectNull)) {


          // read topModel.categorys
          topModelCategorys = topModel.categorys;

          boolean topModelCategorysJavaLangObjectNull = false;
          topModelCategorysJavaLangObjectNull = (topModelCategorys) != (null);
          if (topModelCategorysJavaLangObjectNull) {


            viewModel.onSortClick(topModelCategorys.get(1), 1);
          }
        }
        break;
      }
    }
  }
}
