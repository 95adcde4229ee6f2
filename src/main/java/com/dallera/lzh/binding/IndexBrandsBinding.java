/*
 * Builds the view binding for a brand header layout that only applies fixed dimensions: sizes,
 * margins, paddings and text sizes. The public constructor resolves all 43 view slots with
 * mapBindings, passes 26 of them to the parent binding and keeps 17 as private fields, then calls
 * invalidateAll. invalidateAll sets the single dirty bit 0x2 and schedules a rebind, and
 * executeBindings applies every dimension through BindingAdapters when it sees that bit. The
 * shared state is mDirtyFlags, which is read and written under synchronized(this). The presenter
 * is stored, but no binding step here reads it.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;
import com.dallera.lzh.presenter.FlowPresenter;

import top.talrator.utils.BindingAdapters;

public class IndexBrandsBinding extends FragmentIndexHeadBrandBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_rock, 36);
    sViewsWithIds.put(R.id.rl_first_brand_back, 37);
    sViewsWithIds.put(R.id.rl_first_brand_front, 38);
    sViewsWithIds.put(R.id.rl_second_brand_back, 39);
    sViewsWithIds.put(R.id.rl_second_brand_front, 40);
    sViewsWithIds.put(R.id.rl_third_brand_back, 41);
    sViewsWithIds.put(R.id.rl_third_brand_front, 42);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout brandContainer;
  @NonNull
  private final android.view.View divider;
  @NonNull
  private final android.widget.ImageView firstBrandBackImage;
  @NonNull
  private final android.widget.RelativeLayout firstBrandBackLayout;
  @NonNull
  private final android.widget.ImageView firstBrandFrontImage;
  @NonNull
  private final android.widget.RelativeLayout firstBrandFrontLayout;
  @NonNull
  private final android.widget.RelativeLayout rockLayout;
  @NonNull
  private final android.widget.ImageView secondBrandBackImage;
  @NonNull
  private final android.widget.RelativeLayout secondBrandBackLayout;
  @NonNull
  private final android.widget.ImageView secondBrandFrontImage;
  @NonNull
  private final android.widget.RelativeLayout secondBrandFrontLayout;
  @NonNull
  private final android.widget.TextView titleText;
  @NonNull
  private final android.widget.ImageView thirdBrandBackImage;
  @NonNull
  private final android.widget.RelativeLayout thirdBrandBackLayout;
  @NonNull
  private final android.widget.RelativeLayout thirdBrandFrontLayout;
  @NonNull
  private final android.widget.ImageView thirdBrandFrontImage;
  @NonNull
  private final android.widget.RelativeLayout thirdBrandTopLayout;

  /**
   * mapBindings walks the view tree under root and returns 43 entries, indexed 0 to 42. The
   * private constructor then casts each entry into a typed field.
   */
  public IndexBrandsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private IndexBrandsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because this binding registers no observable objects. The
    // casts must follow the parent constructor's parameter order, so reordering them assigns views
    // to the wrong parent fields.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[38]
        , (android.widget.RelativeLayout) bindings[39]
        , (android.widget.RelativeLayout) bindings[40]
        , (android.widget.RelativeLayout) bindings[41]
        , (android.widget.RelativeLayout) bindings[42]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[34]
        );
    // Each view resolved from a binding tag has its tag reset to null once it has been assigned.
    this.imageOne.setTag(null);
    this.imageTwo.setTag(null);
    this.imageThree.setTag(null);
    this.imageFour.setTag(null);
    this.imageFive.setTag(null);
    this.imageSix.setTag(null);
    // Each of the 17 private fields is cast from its own slot. A view of a different type in the
    // layout fails here with a ClassCastException.
    this.brandContainer = (android.widget.LinearLayout) bindings[0];
    this.brandContainer.setTag(null);
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    this.firstBrandBackImage = (android.widget.ImageView) bindings[11];
    this.firstBrandBackImage.setTag(null);
    this.firstBrandBackLayout = (android.widget.RelativeLayout) bindings[12];
    this.firstBrandBackLayout.setTag(null);
    this.firstBrandFrontImage = (android.widget.ImageView) bindings[16];
    this.firstBrandFrontImage.setTag(null);
    this.firstBrandFrontLayout = (android.widget.RelativeLayout) bindings[17];
    this.firstBrandFrontLayout.setTag(null);
    this.rockLayout = (android.widget.RelativeLayout) bindings[2];
    this.rockLayout.setTag(null);
    this.secondBrandBackImage = (android.widget.ImageView) bindings[21];
    this.secondBrandBackImage.setTag(null);
    this.secondBrandBackLayout = (android.widget.RelativeLayout) bindings[22];
    this.secondBrandBackLayout.setTag(null);
    this.secondBrandFrontImage = (android.widget.ImageView) bindings[26];
    this.secondBrandFrontImage.setTag(null);
    this.secondBrandFrontLayout = (android.widget.RelativeLayout) bindings[27];
    this.secondBrandFrontLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[3];
    this.titleText.setTag(null);
    this.thirdBrandBackImage = (android.widget.ImageView) bindings[31];
    this.thirdBrandBackImage.setTag(null);
    this.thirdBrandBackLayout = (android.widget.RelativeLayout) bindings[32];
    this.thirdBrandBackLayout.setTag(null);
    this.thirdBrandFrontLayout = (android.widget.RelativeLayout) bindings[5];
    this.thirdBrandFrontLayout.setTag(null);
    this.thirdBrandFrontImage = (android.widget.ImageView) bindings[6];
    this.thirdBrandFrontImage.setTag(null);
    this.thirdBrandTopLayout = (android.widget.RelativeLayout) bindings[7];
    this.thirdBrandTopLayout.setTag(null);
    this.textOne.setTag(null);
    this.textTwo.setTag(null);
    this.textThree.setTag(null);
    this.textFour.setTag(null);
    this.textFive.setTag(null);
    this.textSix.setTag(null);
    this.textSeven.setTag(null);
    this.textEight.setTag(null);
    this.textNine.setTag(null);
    this.textTen.setTag(null);
    this.textEleven.setTag(null);
    this.textTwelve.setTag(null);
    this.textThirteen.setTag(null);
    // Associates this binding with root before the first rebind is requested.
    setRootTag(root);
    // Queues the first bind. Without it the fixed dimensions would never be applied, because no
    // other step sets bit 0x2.
    invalidateAll();
  }

  /**
   * Assigns the flag instead of ORing it in. This replaces the all-ones initial value with just
   * 0x2, the only bit executeBindings tests, and requestRebind then schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Reports pending work while any dirty bit is set. executeBindings clears all bits, so this
   * returns false after each bind pass until invalidateAll runs again.
   */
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
   * Routes variable id 4 to setPresenter. Any other id returns false, so the caller can tell this
   * binding has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the presenter. It sets no dirty bit and requests no rebind, because
   * executeBindings reads nothing from it.
   */
  public void setPresenter(@Nullable FlowPresenter presenter) {
    this.mPresenter = presenter;
  }

  /**
   * Always false: with a local field count of 0 no observable is registered, so no field change
   * needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  /**
   * Takes and clears the dirty bits in one synchronized step. An invalidateAll that arrives during
   * the pass then sets fresh bits for the next pass instead of being wiped.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every adapter call below uses a constant, so each pass does identical work. For example,
    // after invalidateAll, 0x2 & 0x2 is nonzero, and each of the six images gets top margin 26 and
    // size 100 by 100.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.setMarginTop(this.imageOne, 26);
      BindingAdapters.setSize(this.imageOne, 100, 100);
      BindingAdapters.setMarginTop(this.imageTwo, 26);
      BindingAdapters.setSize(this.imageTwo, 100, 100);
      BindingAdapters.setMarginTop(this.imageThree, 26);
      BindingAdapters.setSize(this.imageThree, 100, 100);
      BindingAdapters.setMarginTop(this.imageFour, 26);
      BindingAdapters.setSize(this.imageFour, 100, 100);
      BindingAdapters.setMarginTop(this.imageFive, 26);
      BindingAdapters.setSize(this.imageFive, 100, 100);
      BindingAdapters.setMarginTop(this.imageSix, 26);
      BindingAdapters.setSize(this.imageSix, 100, 100);
      BindingAdapters.setPaddingBottom(this.brandContainer, 30);
      BindingAdapters.setHeight(this.divider, 0x2);
      // Each brand image gets size 232 by 234, and its matching layout gets 222 by 224 with left
      // margin 0x3. The same pairs repeat for the first, second and third cards.
      BindingAdapters.setSize(this.firstBrandBackImage, 232, 234);
      BindingAdapters.setMarginLeft(this.firstBrandBackLayout, 0x3);
      BindingAdapters.setSize(this.firstBrandBackLayout, 222, 224);
      BindingAdapters.setSize(this.firstBrandFrontImage, 232, 234);
      BindingAdapters.setMarginLeft(this.firstBrandFrontLayout, 0x3);
      BindingAdapters.setSize(this.firstBrandFrontLayout, 222, 224);
      BindingAdapters.setHeight(this.rockLayout, 0x56);
      BindingAdapters.setMarginLeft(this.rockLayout, 24);
      BindingAdapters.setMarginRight(this.rockLayout, 24);
      BindingAdapters.setSize(this.secondBrandBackImage, 232, 234);
      BindingAdapters.setMarginLeft(this.secondBrandBackLayout, 0x3);
      BindingAdapters.setSize(this.secondBrandBackLayout, 222, 224);
      BindingAdapters.setSize(this.secondBrandFrontImage, 232, 234);
      BindingAdapters.setMarginLeft(this.secondBrandFrontLayout, 0x3);
      BindingAdapters.setSize(this.secondBrandFrontLayout, 222, 224);
      BindingAdapters.setTextSize(this.titleText, 28);
      BindingAdapters.setSize(this.thirdBrandBackImage, 232, 234);
      BindingAdapters.setMarginLeft(this.thirdBrandBackLayout, 0x3);
      BindingAdapters.setSize(this.thirdBrandBackLayout, 222, 224);
      BindingAdapters.setPaddingLeft(this.thirdBrandFrontLayout, 24);
      BindingAdapters.setPaddingRight(this.thirdBrandFrontLayout, 24);
      BindingAdapters.setSize(this.thirdBrandFrontImage, 232, 234);
      BindingAdapters.setMarginLeft(this.thirdBrandTopLayout, 0x3);
      BindingAdapters.setSize(this.thirdBrandTopLayout, 222, 224);
      // The text views alternate between margin 10 with text size 20 and margin 16 with text size
      // 24.
      BindingAdapters.setMarginTop(this.textOne, 10);
      BindingAdapters.setTextSize(this.textOne, 20);
      BindingAdapters.setMarginTop(this.textTwo, 16);
      BindingAdapters.setTextSize(this.textTwo, 24);
      BindingAdapters.setMarginTop(this.textThree, 10);
      BindingAdapters.setTextSize(this.textThree, 20);
      BindingAdapters.setMarginTop(this.textFour, 16);
      BindingAdapters.setTextSize(this.textFour, 24);
      BindingAdapters.setMarginLeft(this.textFive, 10);
      BindingAdapters.setTextSize(this.textFive, 20);
      BindingAdapters.setMarginTop(this.textSix, 10);
      BindingAdapters.setTextSize(this.textSix, 20);
      BindingAdapters.setMarginTop(this.textSeven, 16);
      BindingAdapters.setTextSize(this.textSeven, 24);
      BindingAdapters.setMarginTop(this.textEight, 10);
      BindingAdapters.setTextSize(this.textEight, 20);
      BindingAdapters.setMarginTop(this.textNine, 16);
      BindingAdapters.setTextSize(this.textNine, 24);
      BindingAdapters.setMarginTop(this.textTen, 10);
      BindingAdapters.setTextSize(this.textTen, 20);
      BindingAdapters.setMarginTop(this.textEleven, 16);
      BindingAdapters.setTextSize(this.textEleven, 24);
      BindingAdapters.setMarginTop(this.textTwelve, 10);
      BindingAdapters.setTextSize(this.textTwelve, 20);
      BindingAdapters.setMarginTop(this.textThirteen, 16);
      BindingAdapters.setTextSize(this.textThirteen, 24);
    }
  }
}
