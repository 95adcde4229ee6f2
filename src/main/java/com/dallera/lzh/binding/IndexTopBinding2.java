/*
 * Binds a header layout that shows a banner image and four category tiles, fed from a
 * BannerActivityEntity and from the categorys list of a FlowModel, and routes clicks to a
 * FlowPresenter. Setters and observable-change callbacks set bits in dirtyFlags under the object
 * lock and request a rebind. executeBindings then snapshots and clears those bits and rewrites
 * only the views whose bits are set. The constructor must end with invalidateAll, so that the
 * first pass applies fixed sizes, margins and click listeners. Each click listener carries an id,
 * and onPositionClick turns that id into a presenter call with a list index read at click time.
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
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

import java.util.ArrayList;

public class IndexTopBinding2 extends HomePageHeadBinding implements PositionClickListener.ClickCallback {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 36 to 40. The private constructor casts those same
     * slots: 36 as a LinearLayout, 37 to 39 as ImageViews and 40 as a TextView. A change to one of
     * these ids or view types in the layout must be mirrored there.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.ll_categorys_one, 36);
        viewIndexMap.put(R.id.iv_time_icon, 37);
        viewIndexMap.put(R.id.iv_time_icon_cache, 38);
        viewIndexMap.put(R.id.iv_time, 39);
        viewIndexMap.put(R.id.tv_news, 40);
    }

    /**
     * Bit set of pending work: 0x1 list item 2, 0x2 banner, 0x4 list item 0, 0x8 list item 1, 0x10
     * list item 3, 0x20 presenter, 0x40 flowModel, 0x80 full refresh. Bits 0x100 to 0x800 are only
     * ever ORed into the local copy inside executeBindings. The field is guarded by
     * synchronized(this), and the initial -1 is replaced by 0x80 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout categoryOneBlock;
    @NonNull
    private final LinearLayout bannerBlock;
    @NonNull
    private final RelativeLayout categoryOneRelative;
    @NonNull
    private final LinearLayout categoryTwoBlock;
    @NonNull
    private final TextView categoryOneTitle;
    @NonNull
    private final TextView categoryOneSubtitle;
    @NonNull
    private final RelativeLayout categoryTwoRelative;
    @NonNull
    private final LinearLayout categoryOneIconBlock;
    @NonNull
    private final LinearLayout categoryThreeBlock;
    @NonNull
    private final TextView categoryTwoTitle;
    @NonNull
    private final TextView categoryTwoSubtitle;
    @NonNull
    private final RelativeLayout categoryThreeRelative;
    @NonNull
    private final LinearLayout categoryFourBlock;
    @NonNull
    private final TextView categoryThreeTitle;
    @NonNull
    private final TextView categoryThreeSubtitle;
    @NonNull
    private final RelativeLayout categoryFourRelative;
    @NonNull
    private final LinearLayout categoryFiveBlock;
    @NonNull
    private final TextView categoryFourTitle;
    @NonNull
    private final TextView categoryFourSubtitle;
    @NonNull
    private final TextView categoryOneLinkText;
    @NonNull
    private final TextView bannerText;
    @NonNull
    private final LinearLayout categoryOneClickBlock;
    @NonNull
    private final LinearLayout categoryTwoClickBlock;
    /**
     * The nine listeners are built once in the constructor and attached only in the 0x80 pass of
     * executeBindings. The id each one is built with selects a case in onPositionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener categoryOneClick;
    @Nullable
    private final android.view.View.OnClickListener categoryTwoClick;
    @Nullable
    private final android.view.View.OnClickListener bannerClick;
    @Nullable
    private final android.view.View.OnClickListener categoryThreeClick;
    @Nullable
    private final android.view.View.OnClickListener categoryFourClick;
    @Nullable
    private final android.view.View.OnClickListener categoryFiveClick;
    @Nullable
    private final android.view.View.OnClickListener bannerActionClick;
    @Nullable
    private final android.view.View.OnClickListener iconClick;
    @Nullable
    private final android.view.View.OnClickListener bannerLinkClick;

    /**
     * mapBindings fills a 41-slot array from the inflated root, using viewIndexMap for slots 36 to
     * 40. The filled array is handed to the private constructor, which picks views out by slot.
     */
    public IndexTopBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, viewIndexMap));
    }
    private IndexTopBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching registration slots 0 to 4 used
        // by updateRegistration and onFieldChange. The remaining arguments are the views the
        // parent class holds.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            );
        // Resets each bound view's tag to null once mapBindings has located it.
        this.categoryTwoIcon.setTag(null);
        this.categoryThreeIcon.setTag(null);
        this.categoryOneIcon.setTag(null);
        this.categoryFourIcon.setTag(null);
        this.bannerIcon.setTag(null);
        this.categoryFourIconBig.setTag(null);
        this.categoryTwoIconBig.setTag(null);
        this.categoryOneIconBig.setTag(null);
        this.categoryThreeIconBig.setTag(null);
        this.categoryOneBlock = (android.widget.LinearLayout) bindings[0];
        this.categoryOneBlock.setTag(null);
        this.bannerBlock = (android.widget.LinearLayout) bindings[11];
        this.bannerBlock.setTag(null);
        this.categoryOneRelative = (android.widget.RelativeLayout) bindings[14];
        this.categoryOneRelative.setTag(null);
        this.categoryTwoBlock = (android.widget.LinearLayout) bindings[16];
        this.categoryTwoBlock.setTag(null);
        this.categoryOneTitle = (android.widget.TextView) bindings[17];
        this.categoryOneTitle.setTag(null);
        this.categoryOneSubtitle = (android.widget.TextView) bindings[18];
        this.categoryOneSubtitle.setTag(null);
        this.categoryTwoRelative = (android.widget.RelativeLayout) bindings[19];
        this.categoryTwoRelative.setTag(null);
        this.categoryOneIconBlock = (android.widget.LinearLayout) bindings[2];
        this.categoryOneIconBlock.setTag(null);
        this.categoryThreeBlock = (android.widget.LinearLayout) bindings[21];
        this.categoryThreeBlock.setTag(null);
        this.categoryTwoTitle = (android.widget.TextView) bindings[22];
        this.categoryTwoTitle.setTag(null);
        this.categoryTwoSubtitle = (android.widget.TextView) bindings[23];
        this.categoryTwoSubtitle.setTag(null);
        this.categoryThreeRelative = (android.widget.RelativeLayout) bindings[24];
        this.categoryThreeRelative.setTag(null);
        this.categoryFourBlock = (android.widget.LinearLayout) bindings[26];
        this.categoryFourBlock.setTag(null);
        this.categoryThreeTitle = (android.widget.TextView) bindings[27];
        this.categoryThreeTitle.setTag(null);
        this.categoryThreeSubtitle = (android.widget.TextView) bindings[28];
        this.categoryThreeSubtitle.setTag(null);
        this.categoryFourRelative = (android.widget.RelativeLayout) bindings[29];
        this.categoryFourRelative.setTag(null);
        this.categoryFiveBlock = (android.widget.LinearLayout) bindings[31];
        this.categoryFiveBlock.setTag(null);
        this.categoryFourTitle = (android.widget.TextView) bindings[32];
        this.categoryFourTitle.setTag(null);
        this.categoryFourSubtitle = (android.widget.TextView) bindings[33];
        this.categoryFourSubtitle.setTag(null);
        this.categoryOneLinkText = (android.widget.TextView) bindings[34];
        this.categoryOneLinkText.setTag(null);
        this.bannerText = (android.widget.TextView) bindings[35];
        this.bannerText.setTag(null);
        this.categoryOneClickBlock = (android.widget.LinearLayout) bindings[5];
        this.categoryOneClickBlock.setTag(null);
        this.categoryTwoClickBlock = (android.widget.LinearLayout) bindings[8];
        this.categoryTwoClickBlock.setTag(null);
        this.categoryTwoLink.setTag(null);
        this.categoryThreeLink.setTag(null);
        this.categoryOneLink.setTag(null);
        this.categoryFourLink.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // Which tile a listener serves follows from the view it is attached to in executeBindings,
        // not from its field name. Ids 2 and 6 select list index 0, 3 and 7 index 1, 4 and 8 index
        // 2, and 5 and 9 index 3. Id 1 selects the banner.
        this.categoryOneClick = new PositionClickListener(this, 3);
        this.categoryTwoClick = new PositionClickListener(this, 4);
        this.categoryThreeClick = new PositionClickListener(this, 9);
        this.bannerClick = new PositionClickListener(this, 2);
        this.categoryFourClick = new PositionClickListener(this, 7);
        this.categoryFiveClick = new PositionClickListener(this, 8);
        this.bannerActionClick = new PositionClickListener(this, 5);
        this.iconClick = new PositionClickListener(this, 1);
        this.bannerLinkClick = new PositionClickListener(this, 6);
        // Must run after the listeners exist. It sets only bit 0x80, and the pass that follows
        // attaches these listeners and applies fixed dimensions. Every category and banner mask
        // also contains 0x80, so that same pass fills every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 rather than ORing into them. Every mask tested in
     * executeBindings contains 0x80, so one pass redoes all work and no earlier bit is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Reports any nonzero bit, including 0x20 from setPresenter, which executeBindings clears
     * without touching a view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable ids 28, 4 and 30 to their typed setters; any other id returns false, so the
     * caller can tell the variable does not belong to this layout. An object of the wrong type for
     * a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setBannerActivity((IndexFragmentTopModel.BannerActivityEntity) variable);
        }
        else if (4 == variableId) {
            setPresenter((FlowPresenter) variable);
        }
        else if (30 == variableId) {
            setFlowModel((FlowModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the slot 1 observer to the new entity, so its notifyChange reaches onBannerChanged;
     * passing null only drops the old registration. Bit 0x2 then makes executeBindings recompute
     * the banner URL and its visibility.
     */
    public void setBannerActivity(@Nullable IndexFragmentTopModel.BannerActivityEntity bannerActivity) {
        updateRegistration(1, bannerActivity);
        this.bannerActivity = bannerActivity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings contains 0x20, so setting the presenter updates no view. Click
     * handlers read this.presenter when the click happens, so a new presenter takes effect on the
     * next click.
     */
    public void setPresenter(@Nullable FlowPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * The FlowModel itself is not registered for observation. Changes inside it, such as replacing
     * its categorys list, reach the views only on another setFlowModel or an invalidateAll. Bit
     * 0x40 is in all four item masks, so all four list items are re-read and re-registered.
     */
    public void setFlowModel(@Nullable FlowModel flowModel) {
        this.flowModel = flowModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Called when an object observed in a registration slot fires. Slots 0, 2, 3 and 4 hold list
     * items 2, 0, 1 and 3, and slot 1 holds the banner. A true result schedules a rebind; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryOneChanged((NewDiscoverySort) object, fieldId);
            case 1 :
                return onBannerChanged((IndexFragmentTopModel.BannerActivityEntity) object, fieldId);
            case 2 :
                return onCategoryTwoChanged((NewDiscoverySort) object, fieldId);
            case 3 :
                return onCategoryThreeChanged((NewDiscoverySort) object, fieldId);
            case 4 :
                return onCategoryFourChanged((NewDiscoverySort) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, marks bit 0x1; a change to a single property
     * returns false and leaves the views as they are. The four handlers below follow the same
     * rule, each with its own bit.
     */
    private boolean onCategoryOneChanged(NewDiscoverySort object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBannerChanged(IndexFragmentTopModel.BannerActivityEntity object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoryTwoChanged(NewDiscoverySort object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoryThreeChanged(NewDiscoverySort object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoryFourChanged(NewDiscoverySort object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so changes that arrive during this pass
     * schedule another pass, then works only on the local copy. The bits 0x100 to 0x800 ORed in
     * below therefore never reach the field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final IndexFragmentTopModel.BannerActivityEntity bannerBannerActivityEntity = this.bannerActivity;
        final FlowPresenter presenter = this.presenter;
        final FlowModel flowModel = this.flowModel;
        // 0x82 means the banner changed or a full refresh is due. Example: setBannerActivity(null)
        // sets 0x2, so the image string becomes null and bit 0x800 marks the entity as missing.
        long bannerDirtyFlags = dirtyFlags & 0x82L;
        String bannerBannerActivityEntityBannerImg;
        boolean bannerMkBannerBoolean;
        String bannerToAbsoluteUrlBannerActivityEntityBannerImg;
        if (bannerDirtyFlags != 0L) {
            if (bannerBannerActivityEntity != null) {
                // read bannerActivity.bannerImg
                bannerBannerActivityEntityBannerImg = bannerBannerActivityEntity.bannerImg;
            } else {
                bannerBannerActivityEntityBannerImg = null;
            }
            bannerMkBannerBoolean = bannerBannerActivityEntity == null;
            if (bannerDirtyFlags != 0L) {
                if (bannerMkBannerBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The converted URL is what bannerIcon loads at 750 by 150. The raw bannerImg is kept
            // separately for the visibility test below.
            bannerToAbsoluteUrlBannerActivityEntityBannerImg = LinkRouter.toAbsoluteUrl(bannerBannerActivityEntityBannerImg);
        } else {
            // These placeholders are never read, because every use of them is guarded by the same
            // 0x82 mask.
            bannerMkBannerBoolean = false;
            bannerToAbsoluteUrlBannerActivityEntityBannerImg = null;
            bannerBannerActivityEntityBannerImg = null;
        }

        String categoryOneCategoryCategorysGetCategoryOneSubtitle;
        String categoryOneCategoryCategorysGetCategoryOneLinkName;
        String categoryOneToAbsoluteUrlIconImg;
        String categoryTwoCategoryCategorysGetCategoryTwoSubtitle;
        String categoryTwoCategoryCategorysGetCategoryTwoLinkName;
        String categoryTwoToAbsoluteUrlIconImg;
        String categoryThreeCategoryCategorysGetCategoryThreeSubtitle;
        String categoryThreeCategoryCategorysGetCategoryThreeLinkName;
        String categoryThreeToAbsoluteUrlIconImg;
        String categoryFourCategoryCategorysGetCategoryFourSubtitle;
        String categoryFourCategoryCategorysGetCategoryFourLinkName;
        String categoryFourToAbsoluteUrlIconImg;
        // 0xdd is the union of the four item masks below, each made of 0x80, 0x40 and one item
        // bit, so the list is fetched only when some item needs work. Example: a notifyChange on
        // list item 0 sets 0x4. 0x4 & 0xdd is nonzero, but only the 0xc4 branch runs, and the
        // other items' null locals are never written because their view blocks test the same
        // masks.
        if ((dirtyFlags & 0xddL) != 0L) {
            ArrayList<NewDiscoverySort> categorysFlowModel;
            // A non-null categorys list must hold at least four entries, since get is called with
            // indexes 0 to 3 here and in onPositionClick; a shorter list throws
            // IndexOutOfBoundsException. A null flowModel or list leaves every item null, so the
            // tile texts are set to null.
            if (flowModel != null) {
                // read flowModel.categorys
                categorysFlowModel = flowModel.categorys;
            } else {
                categorysFlowModel = null;
            }

            // 0xc1 selects list item 2, observed in slot 0.
            if ((dirtyFlags & 0xc1L) != 0L) {
                NewDiscoverySort categoryOneCategory;
                if (categorysFlowModel != null) {
                    // read flowModel.categorys.get(2)
                    categoryOneCategory = categorysFlowModel.get(2);
                } else {
                    categoryOneCategory = null;
                }
                // Moves the slot 0 observer to the item now at index 2, so a notifyChange on the
                // previous item no longer sets 0x1. A null item just drops the registration.
                updateRegistration(0, categoryOneCategory);
                String categoryOneIconImg;
                if (categoryOneCategory != null) {
                    categoryOneCategoryCategorysGetCategoryOneSubtitle = categoryOneCategory.subtitle;
                    categoryOneCategoryCategorysGetCategoryOneLinkName = categoryOneCategory.linkName;
                    categoryOneIconImg = categoryOneCategory.iconImg;
                } else {
                    categoryOneIconImg = null;
                    categoryOneCategoryCategorysGetCategoryOneSubtitle = null;
                    categoryOneCategoryCategorysGetCategoryOneLinkName = null;
                }
                categoryOneToAbsoluteUrlIconImg = LinkRouter.toAbsoluteUrl(categoryOneIconImg);
            } else {
                categoryOneToAbsoluteUrlIconImg = null;
                categoryOneCategoryCategorysGetCategoryOneSubtitle = null;
                categoryOneCategoryCategorysGetCategoryOneLinkName = null;
            }
            // 0xc4 selects list item 0, observed in slot 2.
            if ((dirtyFlags & 0xc4L) != 0L) {
                NewDiscoverySort categoryTwoCategory;
                if (categorysFlowModel != null) {
                    // read flowModel.categorys.get(0)
                    categoryTwoCategory = categorysFlowModel.get(0);
                } else {
                    categoryTwoCategory = null;
                }
                updateRegistration(2, categoryTwoCategory);
                String categoryTwoIconImg;
                if (categoryTwoCategory != null) {
                    categoryTwoIconImg = categoryTwoCategory.iconImg;
                    categoryTwoCategoryCategorysGetCategoryTwoSubtitle = categoryTwoCategory.subtitle;
                    categoryTwoCategoryCategorysGetCategoryTwoLinkName = categoryTwoCategory.linkName;
                } else {
                    categoryTwoCategoryCategorysGetCategoryTwoSubtitle = null;
                    categoryTwoCategoryCategorysGetCategoryTwoLinkName = null;
                    categoryTwoIconImg = null;
                }
                categoryTwoToAbsoluteUrlIconImg = LinkRouter.toAbsoluteUrl(categoryTwoIconImg);
            } else {
                categoryTwoCategoryCategorysGetCategoryTwoSubtitle = null;
                categoryTwoCategoryCategorysGetCategoryTwoLinkName = null;
                categoryTwoToAbsoluteUrlIconImg = null;
            }
            // 0xc8 selects list item 1, observed in slot 3.
            if ((dirtyFlags & 0xc8L) != 0L) {
                NewDiscoverySort categoryThreeCategory;
                if (categorysFlowModel != null) {
                    // read flowModel.categorys.get(1)
                    categoryThreeCategory = categorysFlowModel.get(1);
                } else {
                    categoryThreeCategory = null;
                }
                updateRegistration(3, categoryThreeCategory);
                String categoryThreeIconImg;
                if (categoryThreeCategory != null) {
                    categoryThreeIconImg = categoryThreeCategory.iconImg;
                    categoryThreeCategoryCategorysGetCategoryThreeLinkName = categoryThreeCategory.linkName;
                    categoryThreeCategoryCategorysGetCategoryThreeSubtitle = categoryThreeCategory.subtitle;
                } else {
                    categoryThreeIconImg = null;
                    categoryThreeCategoryCategorysGetCategoryThreeLinkName = null;
                    categoryThreeCategoryCategorysGetCategoryThreeSubtitle = null;
                }
                categoryThreeToAbsoluteUrlIconImg = LinkRouter.toAbsoluteUrl(categoryThreeIconImg);
            } else {
                categoryThreeToAbsoluteUrlIconImg = null;
                categoryThreeCategoryCategorysGetCategoryThreeLinkName = null;
                categoryThreeCategoryCategorysGetCategoryThreeSubtitle = null;
            }
            // 0xd0 selects list item 3, observed in slot 4.
            if ((dirtyFlags & 0xd0L) != 0L) {
                NewDiscoverySort categoryFourCategory;
                if (categorysFlowModel != null) {
                    // read flowModel.categorys.get(3)
                    categoryFourCategory = categorysFlowModel.get(3);
                } else {
                    categoryFourCategory = null;
                }
                updateRegistration(4, categoryFourCategory);
                String categoryFourCategoryCategorysGetCategoryFourIconImg;
                if (categoryFourCategory != null) {
                    categoryFourCategoryCategorysGetCategoryFourIconImg = categoryFourCategory.iconImg;
                    categoryFourCategoryCategorysGetCategoryFourSubtitle = categoryFourCategory.subtitle;
                    categoryFourCategoryCategorysGetCategoryFourLinkName = categoryFourCategory.linkName;
                } else {
                    categoryFourCategoryCategorysGetCategoryFourLinkName = null;
                    categoryFourCategoryCategorysGetCategoryFourSubtitle = null;
                    categoryFourCategoryCategorysGetCategoryFourIconImg = null;
                }
                categoryFourToAbsoluteUrlIconImg = LinkRouter.toAbsoluteUrl(categoryFourCategoryCategorysGetCategoryFourIconImg);
            } else {
                categoryFourCategoryCategorysGetCategoryFourLinkName = null;
                categoryFourToAbsoluteUrlIconImg = null;
                categoryFourCategoryCategorysGetCategoryFourSubtitle = null;
            }
        } else {
            // Neither an item bit, the flowModel bit nor the refresh bit is set. These
            // placeholders stay unread, because each view block below tests one of the masks 0xc1,
            // 0xc4, 0xc8 or 0xd0.
            categoryFourCategoryCategorysGetCategoryFourLinkName = null;
            categoryThreeCategoryCategorysGetCategoryThreeLinkName = null;
            categoryFourToAbsoluteUrlIconImg = null;
            categoryTwoCategoryCategorysGetCategoryTwoLinkName = null;
            categoryOneCategoryCategorysGetCategoryOneSubtitle = null;
            categoryOneToAbsoluteUrlIconImg = null;
            categoryTwoCategoryCategorysGetCategoryTwoSubtitle = null;
            categoryOneCategoryCategorysGetCategoryOneLinkName = null;
            categoryThreeToAbsoluteUrlIconImg = null;
            categoryThreeCategoryCategorysGetCategoryThreeSubtitle = null;
            categoryTwoToAbsoluteUrlIconImg = null;
            categoryFourCategoryCategorysGetCategoryFourSubtitle = null;
        }

        // the banner is hidden when there is no banner activity or it has no image
        boolean bannerHidden;
        // 0x400 is set above only when the entity is non-null in this pass, so in that case
        // bannerImg decides. Example: an entity whose bannerImg is null gives hidden true, while
        // one with an image gives false.
        if ((dirtyFlags & 0x400L) != 0L) {
            bannerHidden = bannerBannerActivityEntityBannerImg == null;
        } else {
            bannerHidden = false;
        }
        long bannerVisibilityDirtyFlags = dirtyFlags & 0x82L;
        int bannerMkBannerViewGONEViewV;
        if (bannerVisibilityDirtyFlags != 0L) {
            // A missing entity forces hidden. Bit 0x200 or 0x100 records the outcome on the local
            // copy only.
            if (bannerMkBannerBoolean) {
                bannerHidden = true;
            }
            if (bannerVisibilityDirtyFlags != 0L) {
                if (bannerHidden) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // GONE takes the banner out of layout instead of leaving empty space. The 0 in the
            // else branch is never applied, because the visibility call below is guarded by the
            // same mask.
            bannerMkBannerViewGONEViewV = bannerHidden ? View.GONE : View.VISIBLE;
        } else {
            bannerMkBannerViewGONEViewV = 0;
        }

        // List item 0 feeds the categoryTwo icons but the categoryOne title and subtitle, and its
        // linkName fills both categoryOneTitle and categoryTwoLink. Its icon URL is loaded twice,
        // at 70 and at 74.
        if ((dirtyFlags & 0xc4L) != 0L) {
            BaseViewModel.loadImageWithSize(this.categoryTwoIcon, categoryTwoToAbsoluteUrlIconImg, 70, 70);
            BaseViewModel.loadImageWithSize(this.categoryTwoIconBig, categoryTwoToAbsoluteUrlIconImg, 74, 74);
            TextViewBindingAdapter.setText(this.categoryOneTitle, categoryTwoCategoryCategorysGetCategoryTwoLinkName);
            TextViewBindingAdapter.setText(this.categoryOneSubtitle, categoryTwoCategoryCategorysGetCategoryTwoSubtitle);
            TextViewBindingAdapter.setText(this.categoryTwoLink, categoryTwoCategoryCategorysGetCategoryTwoLinkName);
        }
        // List item 1 feeds the categoryThree icons, the categoryTwo title and subtitle, and
        // categoryThreeLink.
        if ((dirtyFlags & 0xc8L) != 0L) {
            BaseViewModel.loadImageWithSize(this.categoryThreeIcon, categoryThreeToAbsoluteUrlIconImg, 70, 70);
            BaseViewModel.loadImageWithSize(this.categoryThreeIconBig, categoryThreeToAbsoluteUrlIconImg, 74, 74);
            TextViewBindingAdapter.setText(this.categoryTwoTitle, categoryThreeCategoryCategorysGetCategoryThreeLinkName);
            TextViewBindingAdapter.setText(this.categoryTwoSubtitle, categoryThreeCategoryCategorysGetCategoryThreeSubtitle);
            TextViewBindingAdapter.setText(this.categoryThreeLink, categoryThreeCategoryCategorysGetCategoryThreeLinkName);
        }
        // List item 2 feeds the categoryOne icons, the categoryThree title and subtitle, and
        // categoryOneLink.
        if ((dirtyFlags & 0xc1L) != 0L) {
            BaseViewModel.loadImageWithSize(this.categoryOneIcon, categoryOneToAbsoluteUrlIconImg, 70, 70);
            BaseViewModel.loadImageWithSize(this.categoryOneIconBig, categoryOneToAbsoluteUrlIconImg, 74, 74);
            TextViewBindingAdapter.setText(this.categoryThreeTitle, categoryOneCategoryCategorysGetCategoryOneLinkName);
            TextViewBindingAdapter.setText(this.categoryThreeSubtitle, categoryOneCategoryCategorysGetCategoryOneSubtitle);
            TextViewBindingAdapter.setText(this.categoryOneLink, categoryOneCategoryCategorysGetCategoryOneLinkName);
        }
        // List item 3 feeds every categoryFour view.
        if ((dirtyFlags & 0xd0L) != 0L) {
            BaseViewModel.loadImageWithSize(this.categoryFourIcon, categoryFourToAbsoluteUrlIconImg, 70, 70);
            BaseViewModel.loadImageWithSize(this.categoryFourIconBig, categoryFourToAbsoluteUrlIconImg, 74, 74);
            TextViewBindingAdapter.setText(this.categoryFourTitle, categoryFourCategoryCategorysGetCategoryFourLinkName);
            TextViewBindingAdapter.setText(this.categoryFourSubtitle, categoryFourCategoryCategorysGetCategoryFourSubtitle);
            TextViewBindingAdapter.setText(this.categoryFourLink, categoryFourCategoryCategorysGetCategoryFourLinkName);
        }
        // fixed sizes and click listeners, applied after invalidateAll()
        if ((dirtyFlags & 0x80L) != 0L) {
            // These sizes and listeners depend on no variable, so only a full refresh applies them
            // and a variable setter never reapplies them. Each relative container of height 128
            // gets the listener whose id sends the same list index as the title it holds:
            // categoryOneRelative index 0, categoryTwoRelative 1, categoryThreeRelative 2 and
            // categoryFourRelative 3.
            BindingAdapters.setOnClick(this.bannerIcon, this.iconClick);
            BindingAdapters.setLeftMargin(this.categoryFourIconBig, 68);
            BindingAdapters.setSize(this.categoryFourIconBig, 74, 74);
            BindingAdapters.setLeftMargin(this.categoryTwoIconBig, 68);
            BindingAdapters.setSize(this.categoryTwoIconBig, 74, 74);
            BindingAdapters.setLeftMargin(this.categoryOneIconBig, 68);
            BindingAdapters.setSize(this.categoryOneIconBig, 74, 74);
            BindingAdapters.setLeftMargin(this.categoryThreeIconBig, 68);
            BindingAdapters.setSize(this.categoryThreeIconBig, 74, 74);
            BindingAdapters.setOnClick(this.bannerBlock, this.bannerActionClick);
            BindingAdapters.setHeight(this.categoryOneRelative, 128);
            BindingAdapters.setOnClick(this.categoryOneRelative, this.bannerLinkClick);
            BindingAdapters.setLeftMargin(this.categoryTwoBlock, 24);
            BindingAdapters.setTopMargin(this.categoryOneTitle, 12);
            BindingAdapters.setTextSize(this.categoryOneTitle, 26);
            BindingAdapters.setTextSize(this.categoryOneSubtitle, 24);
            BindingAdapters.setHeight(this.categoryTwoRelative, 128);
            BindingAdapters.setOnClick(this.categoryTwoRelative, this.categoryFourClick);
            // The icon row maps to indexes too: categoryOneIconBlock 0, categoryOneClickBlock 1,
            // categoryTwoClickBlock 2 and bannerBlock 3. bannerIcon alone leads to onBannerClick.
            BindingAdapters.setOnClick(this.categoryOneIconBlock, this.bannerClick);
            BindingAdapters.setLeftMargin(this.categoryThreeBlock, 24);
            BindingAdapters.setTopMargin(this.categoryTwoTitle, 12);
            BindingAdapters.setTextSize(this.categoryTwoTitle, 26);
            BindingAdapters.setTextSize(this.categoryTwoSubtitle, 24);
            BindingAdapters.setHeight(this.categoryThreeRelative, 128);
            BindingAdapters.setOnClick(this.categoryThreeRelative, this.categoryFiveClick);
            BindingAdapters.setLeftMargin(this.categoryFourBlock, 24);
            BindingAdapters.setTopMargin(this.categoryThreeTitle, 12);
            BindingAdapters.setTextSize(this.categoryThreeTitle, 26);
            BindingAdapters.setTextSize(this.categoryThreeSubtitle, 24);
            BindingAdapters.setHeight(this.categoryFourRelative, 128);
            BindingAdapters.setOnClick(this.categoryFourRelative, this.categoryThreeClick);
            BindingAdapters.setLeftMargin(this.categoryFiveBlock, 24);
            BindingAdapters.setTopMargin(this.categoryFourTitle, 12);
            BindingAdapters.setTextSize(this.categoryFourTitle, 26);
            BindingAdapters.setTextSize(this.categoryFourSubtitle, 24);
            BindingAdapters.setHeight(this.categoryOneLinkText, 2);
            BindingAdapters.setSize(this.bannerText, 2, 256);
            BindingAdapters.setOnClick(this.categoryOneClickBlock, this.categoryOneClick);
            BindingAdapters.setOnClick(this.categoryTwoClickBlock, this.categoryTwoClick);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            // Visibility is set before the image load, and both run on a banner change or a full
            // refresh, so a hidden banner still gets a load call with the converted URL.
            this.bannerIcon.setVisibility(bannerMkBannerViewGONEViewV);
            BaseViewModel.loadImageWithSize(this.bannerIcon, bannerToAbsoluteUrlBannerActivityEntityBannerImg, 750, 150);
        }
    }

    /**
     * Dispatches on the id each PositionClickListener was built with. Category cases read
     * flowModel.categorys at click time, so onSortClick receives whatever item now sits at that
     * index, possibly null, together with the index. Nothing happens when the presenter, the
     * flowModel or the list is null, and unknown ids are ignored.
     */
    @Override
    public final void onPositionClick(int presenterCategoryTwoClickCategoryOneClickCategoryThreeClickPresenterBannerClickPresenterPresenterPresenterCategoryFourClickPresenterCategoryFiveClickPosition, android.view.View callbackArg_0) {
        switch(presenterCategoryTwoClickCategoryOneClickCategoryThreeClickPresenterBannerClickPresenterPresenterPresenterCategoryFourClickPresenterCategoryFiveClickPosition) {
                // Id 5 (bannerBlock) and id 9 (categoryFourRelative) both send index 3.
                case 5: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(3), 3);
                        }
                    }
                    break;
                }
                case 9: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(3), 3);
                        }
                    }
                    break;
                }
                // Id 3 (categoryOneClickBlock) and id 7 (categoryTwoRelative) both send index 1.
                case 3: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(1), 1);
                        }
                    }
                    break;
                }
                // Id 2 (categoryOneIconBlock) and id 6 (categoryOneRelative) both send index 0.
                case 2: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(0), 0);
                        }
                    }
                    break;
                }
                case 7: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(1), 1);
                        }
                    }
                    break;
                }
                // Id 8 (categoryThreeRelative) and id 4 (categoryTwoClickBlock) both send index 2.
                case 8: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(2), 2);
                        }
                    }
                    break;
                }
                case 6: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(0), 0);
                        }
                    }
                    break;
                }
                // Id 1 (bannerIcon) checks only the presenter, so onBannerClick receives null when
                // no banner has been set.
                case 1: {
                    final IndexFragmentTopModel.BannerActivityEntity bannerForBanner = this.bannerActivity;
                    final FlowPresenter presenterForBanner = this.presenter;
                    if (presenterForBanner != null) {
                        presenterForBanner.onBannerClick(bannerForBanner);
                    }
                    break;
                }
                case 4: {
                    final FlowModel flowModelForFlow = this.flowModel;
                    final FlowPresenter presenter = this.presenter;
                    if (presenter != null && flowModelForFlow != null) {
                        ArrayList<NewDiscoverySort> categorys = flowModelForFlow.categorys;
                        if (categorys != null) {
                            presenter.onSortClick(categorys.get(2), 2);
                        }
                    }
                    break;
                }
                default:
                    break;
        }
    }
}
