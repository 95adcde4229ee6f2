/*
 * Binds the goods detail info layout to a Commodity, a GoodsDetailModel and a
 * GoodsDetailPresenter, and keeps the views current as those values or the presenter's observable
 * fields change. Each source owns one bit of mDirtyFlags. Setters and onFieldChange handlers set
 * bits, invalidateAll sets the 0x200 all-views bit, and executeBindings snapshots and clears the
 * mask, then recomputes and writes only the values whose bit, or 0x200, is set. Presenter fields
 * are followed through registration slots 0 to 4 and 6 and are re-registered on every pass that
 * reads them; slots 5 and 7 follow the commodity and model objects. A tap on the close icon goes
 * through onPositionClick to the presenter's openGiftUrl.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import com.dallera.common.bean.Commodity;
import com.dallera.common.model.GoodsDetailModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.ui.CircleImageView;

public class ViewGoodsDetailInfoBinding extends GoodsDetailInfoBinding implements PositionClickListener.ClickCallback {

    /**
     * No included layouts and no id table, so mapBindings fills all 31 slots without an id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits: 0x1 points, 0x2 avatar URL, 0x4 commission, 0x8 share visibility, 0x10 invite name and
     * 0x40 invite visibility, all presenter fields; 0x20 commodity; 0x80 detail model; 0x100
     * presenter variable; 0x200 all views. Starting at -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView savingText;
    @NonNull
    private final ImageView firstBadgeIcon;
    @NonNull
    private final TextView firstBadgeText;
    @NonNull
    private final ImageView secondBadgeIcon;
    @NonNull
    private final TextView secondBadgeText;
    @NonNull
    private final ImageView thirdBadgeIcon;
    @NonNull
    private final TextView thirdBadgeText;
    @NonNull
    private final ImageView fourthBadgeIcon;
    @NonNull
    private final TextView fourthBadgeText;
    @NonNull
    private final LinearLayout inviteLayout;
    @NonNull
    private final CircleImageView inviteAvatar;
    @NonNull
    private final TextView inviteNameText;
    @NonNull
    private final TextView pointsText;
    /**
     * Built once in the constructor and attached to closeIcon only during the all-views pass.
     */
    @Nullable
    private final View.OnClickListener closeIconClickListener;

    public ViewGoodsDetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Maps 31 view slots from root. The casts in the private constructor and the order of the
        // super arguments must match the layout's slot numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }

    private ViewGoodsDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 8 is the number of observable slots, matching the localFieldId cases 0 to 7 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 8
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[27]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (com.hhl.library.FlowTagLayout) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]);
        // Clears the tags mapBindings used to find each view, now that the views are held in
        // fields.
        this.priceDivider.setTag(null);
        this.commissionText.setTag(null);
        this.avatarFrame.setTag(null);
        this.arrowImage.setTag(null);
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        // Slot 0 is the root RelativeLayout; slots not passed to super are stored in this class's
        // private fields.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.savingText = (android.widget.TextView) bindings[15];
        this.savingText.setTag(null);
        this.firstBadgeIcon = (android.widget.ImageView) bindings[19];
        this.firstBadgeIcon.setTag(null);
        this.firstBadgeText = (android.widget.TextView) bindings[20];
        this.firstBadgeText.setTag(null);
        this.secondBadgeIcon = (android.widget.ImageView) bindings[21];
        this.secondBadgeIcon.setTag(null);
        this.secondBadgeText = (android.widget.TextView) bindings[22];
        this.secondBadgeText.setTag(null);
        this.thirdBadgeIcon = (android.widget.ImageView) bindings[23];
        this.thirdBadgeIcon.setTag(null);
        this.thirdBadgeText = (android.widget.TextView) bindings[24];
        this.thirdBadgeText.setTag(null);
        this.fourthBadgeIcon = (android.widget.ImageView) bindings[25];
        this.fourthBadgeIcon.setTag(null);
        this.fourthBadgeText = (android.widget.TextView) bindings[26];
        this.fourthBadgeText.setTag(null);
        this.inviteLayout = (android.widget.LinearLayout) bindings[28];
        this.inviteLayout.setTag(null);
        this.inviteAvatar = (CircleImageView) bindings[29];
        this.inviteAvatar.setTag(null);
        this.inviteNameText = (android.widget.TextView) bindings[30];
        this.inviteNameText.setTag(null);
        this.pointsText = (android.widget.TextView) bindings[9];
        this.pointsText.setTag(null);
        this.tagText.setTag(null);
        this.oldPriceText.setTag(null);
        this.inviteContainer.setTag(null);
        this.priceText.setTag(null);
        this.closeIcon.setTag(null);
        this.nameText.setTag(null);
        this.shopPriceText.setTag(null);
        this.brandRow.setTag(null);
        this.tagLayout.setTag(null);
        this.commodityTitleText.setTag(null);
        this.shareLabel.setTag(null);
        setRootTag(root);
        // listeners
        closeIconClickListener = new PositionClickListener(this, 1);
        // Sets 0x200, so the first pass applies fixed layout values, attaches the close listener
        // and computes every data-driven value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning drops any pending specific bits, but every mask executeBindings tests
                // includes 0x200, so nothing is skipped.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 29, 4 and 38 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false and leaves all state untouched.
        if (29 == variableId) {
            setCommodity((Commodity) variable);
        }
        else if (4 == variableId) {
            setPresenter((GoodsDetailPresenter) variable);
        }
        else if (38 == variableId) {
            setDetailModel((GoodsDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommodity(@Nullable Commodity Commodity) {
        // Slot 5 listens to the commodity object itself, so a later whole-object change sets 0x20
        // through onChangeCommodity. Registering null when the commodity is cleared leaves the
        // slot with no listener.
        updateRegistration(5, Commodity);
        this.mCommodity = Commodity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable GoodsDetailPresenter Presenter) {
        // The presenter object itself is not observed; its fields are registered one by one in
        // executeBindings. Because 0x100 is part of each of those masks, a new presenter makes
        // every field re-register and re-read.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(@Nullable GoodsDetailModel DetailModel) {
        // Slot 7 watches the detail model object; its 0x80 bit drives savingText and
        // shopPriceText.
        updateRegistration(7, DetailModel);
        this.mDetailModel = DetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered in that slot. Slot numbers here and in executeBindings must stay in step, or
        // a cast fails.
        switch (localFieldId) {
            case 0 :
                return onChangePointsText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCommissionText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeShareVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeInviteName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCommodity((Commodity) object, fieldId);
            case 6 :
                return onChangeInviteVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeDetailModel((GoodsDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsText(ObservableField<String> PointsText, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField sends when set; any
        // other id is ignored. Returning true tells the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarUrl(ObservableField<String> AvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 rewrites only commissionText's text; its visibility follows 0x8.
     */
    private boolean onChangeCommissionText(ObservableField<String> CommissionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * One ObservableInt change sets 0x8, which rewrites the visibility of commissionText,
     * pointsText and shareLabel together.
     */
    private boolean onChangeShareVisibility(ObservableInt ShareVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 leads only to inviteNameText's text being rewritten.
     */
    private boolean onChangeInviteName(ObservableField<String> InviteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification counts; a change reported for a single Commodity property
     * id returns false and leaves the views as they are.
     */
    private boolean onChangeCommodity(Commodity Commodity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 rewrites the visibility of inviteLayout and inviteContainer.
     */
    private boolean onChangeInviteVisibility(ObservableInt InviteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit that setDetailModel sets, so replacing the model and notifying a change on it lead
     * to the same rewrite.
     */
    private boolean onChangeDetailModel(GoodsDetailModel DetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the rest of the pass
        // sets new bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every value in this pass comes from the same
        // objects even if a setter runs meanwhile.
        Commodity commodity = mCommodity;
        GoodsDetailPresenter presenter = mPresenter;
        GoodsDetailModel detailModel = mDetailModel;
        // The mask is 0x20 or 0x200: title, price range and old price. Example: setCommodity alone
        // leaves flags 0x20, which passes this mask but fails 0x35f and 0x280, so only the
        // commodity-driven views are rewritten.
        long commodityFlags = dirtyFlags & 0x220L;
        String commodityTitle;
        String priceRange;
        String oldPriceWithSign;
        int oldPriceVisibility;
        if (commodityFlags != 0L) {
            String maxAndMinPrice;
            String oldPrice;
            // A null commodity yields a null title and null prices, which still flow through
            // formatRangeText and the concatenation below.
            if (commodity != null) {
                commodityTitle = commodity.getCommodityTitle();
                maxAndMinPrice = commodity.maxAndMinPrice;
                oldPrice = commodity.oldPrice;
            } else {
                oldPrice = null;
                commodityTitle = null;
                maxAndMinPrice = null;
            }
            priceRange = LinkRouter.formatRangeText(maxAndMinPrice);
            // Java string concatenation turns a null old price into the sign character followed by
            // the text null; the visibility chosen below decides whether it shows.
            oldPriceWithSign = "\uffe5" + oldPrice;
            boolean oldPriceEmpty = com.talrelin.fastandroiddev3.base.utils.StringUtils.isEmpty(oldPrice);
            if (commodityFlags != 0L) {
                if (oldPriceEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // hide the old price when it is empty
            if (oldPriceEmpty) {
                // priceDivider takes the same visibility, so hiding the old price hides the
                // divider too.
                oldPriceVisibility = View.GONE;
            } else {
                oldPriceVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never written to a view, because the matching writes use the same
            // 0x220 mask.
            oldPriceVisibility = 0;
            oldPriceWithSign = null;
            commodityTitle = null;
            priceRange = null;
        }
        String avatarUrl;
        String commission;
        int shareVisibility;
        String inviteName;
        int inviteVisibility;
        String points;
        // 0x35f is every presenter-field bit plus 0x100 and 0x200. When none is set, all six
        // values keep defaults that are never applied.
        if ((dirtyFlags & 0x35fL) != 0L) {
            // Each sub-block pairs one field bit with 0x300, so a new presenter or a full
            // invalidate re-reads every field. Example: setting presenter.pointsText fires slot 0
            // and sets 0x1; 0x1 & 0x301 is nonzero, so only points is re-read and only
            // pointsText's text is rewritten.
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField<String> presenterPoints = null;
                if (presenter != null) {
                    presenterPoints = presenter.pointsText;
                }
                // Re-registering slot 0 moves the listener to the current presenter's field, or
                // removes it when there is none, so a replaced presenter's updates stop reaching
                // this binding.
                updateRegistration(0, presenterPoints);
                if (presenterPoints != null) {
                    points = presenterPoints.get();
                } else {
                    points = null;
                }
            } else {
                points = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<String> presenterAvatarUrl = null;
                if (presenter != null) {
                    presenterAvatarUrl = presenter.inviteAvatarUrl;
                }
                updateRegistration(1, presenterAvatarUrl);
                if (presenterAvatarUrl != null) {
                    avatarUrl = presenterAvatarUrl.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableField<String> presenterCommission = null;
                if (presenter != null) {
                    presenterCommission = presenter.commissionText;
                }
                updateRegistration(2, presenterCommission);
                if (presenterCommission != null) {
                    commission = presenterCommission.get();
                } else {
                    commission = null;
                }
            } else {
                commission = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableInt presenterShareVisibility = null;
                if (presenter != null) {
                    presenterShareVisibility = presenter.shareViewVisible;
                }
                updateRegistration(3, presenterShareVisibility);
                if (presenterShareVisibility != null) {
                    shareVisibility = presenterShareVisibility.get();
                } else {
                    // With no presenter or field, the value falls back to 0, which is
                    // View.VISIBLE, so commissionText, pointsText and shareLabel stay shown.
                    shareVisibility = 0;
                }
            } else {
                shareVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField<String> presenterInviteName = null;
                if (presenter != null) {
                    presenterInviteName = presenter.inviteNameText;
                }
                updateRegistration(4, presenterInviteName);
                if (presenterInviteName != null) {
                    inviteName = presenterInviteName.get();
                } else {
                    inviteName = null;
                }
            } else {
                inviteName = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableInt presenterInviteVisibility = null;
                if (presenter != null) {
                    presenterInviteVisibility = presenter.inviteViewVisible;
                }
                updateRegistration(6, presenterInviteVisibility);
                if (presenterInviteVisibility != null) {
                    inviteVisibility = presenterInviteVisibility.get();
                } else {
                    // 0 is View.VISIBLE, so a missing presenter leaves inviteLayout and
                    // inviteContainer shown.
                    inviteVisibility = 0;
                }
            } else {
                inviteVisibility = 0;
            }
        } else {
            inviteName = null;
            inviteVisibility = 0;
            points = null;
            avatarUrl = null;
            commission = null;
            shareVisibility = 0;
        }
        // The mask is 0x80 or 0x200: saving tip and shop price.
        long detailModelFlags = dirtyFlags & 0x280L;
        String shopPrice;
        String savingTip;
        if (detailModelFlags != 0L) {
            String detailModelSavePrice;
            String detailModelShopKPrice;
            if (detailModel != null) {
                detailModelSavePrice = detailModel.savePrice;
                detailModelShopKPrice = detailModel.shopKPrice;
            } else {
                detailModelSavePrice = null;
                detailModelShopKPrice = null;
            }
            // The tip is a fixed prefix, then the save price, then a fixed suffix; a null model or
            // price appears as the text null.
            String savingPrefix = "预计一年可省元" + detailModelSavePrice;
            // The shop price is prefixed with a fixed sign character; a null shopKPrice also shows
            // as the text null.
            shopPrice = "\u00a5" + detailModelShopKPrice;
            savingTip = savingPrefix + "元";
        } else {
            savingTip = null;
            shopPrice = null;
        }
        // All values are computed before any view is written. This block uses the same mask as
        // commodityFlags, so it only writes values that were computed above.
        if ((dirtyFlags & 0x220L) != 0L) {
            this.priceDivider.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.oldPriceText, oldPriceWithSign);
            this.oldPriceText.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceRange);
            TextViewBindingAdapter.setText(this.commodityTitleText, commodityTitle);
        }
        // Fixed sizes, margins, paddings and text sizes depend on no variable, so only the
        // all-views pass applies them. The values, including the negative margins, are passed to
        // BindingAdapters unchanged.
        if ((dirtyFlags & 0x200L) != 0L) {
            top.talrator.utils.BindingAdapters.setHeight(this.priceDivider, 1);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.priceDivider, 16);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.priceDivider, -10);
            top.talrator.utils.BindingAdapters.setMarginRight(this.priceDivider, -10);
            top.talrator.utils.BindingAdapters.setMarginRight(this.commissionText, 25);
            top.talrator.utils.BindingAdapters.setMarginTop(this.commissionText, 15);
            top.talrator.utils.BindingAdapters.setTextSize(this.commissionText, 36);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.avatarFrame, 25);
            top.talrator.utils.BindingAdapters.setMarginTop(this.avatarFrame, 22);
            top.talrator.utils.BindingAdapters.setMarginTop(this.arrowImage, 26);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.arrowImage, 12);
            top.talrator.utils.BindingAdapters.setHeight(this.leftDivider, 2);
            top.talrator.utils.BindingAdapters.setMarginTop(this.leftDivider, 30);
            top.talrator.utils.BindingAdapters.setHeight(this.rightDivider, 14);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.rootLayout, 14);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.rootLayout, 30);
            top.talrator.utils.BindingAdapters.setTextSize(this.savingText, 20);
            top.talrator.utils.BindingAdapters.setMarginTop(this.savingText, 30);
            top.talrator.utils.BindingAdapters.setSize(this.firstBadgeIcon, 28, 28);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.firstBadgeText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.firstBadgeText, 26);
            top.talrator.utils.BindingAdapters.setSize(this.secondBadgeIcon, 28, 28);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.secondBadgeText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.secondBadgeText, 26);
            top.talrator.utils.BindingAdapters.setSize(this.thirdBadgeIcon, 28, 28);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.thirdBadgeText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.thirdBadgeText, 26);
            top.talrator.utils.BindingAdapters.setSize(this.fourthBadgeIcon, 28, 28);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.fourthBadgeText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.fourthBadgeText, 26);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.inviteAvatar, 32);
            top.talrator.utils.BindingAdapters.setMarginTop(this.inviteAvatar, 24);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.inviteAvatar, 36);
            top.talrator.utils.BindingAdapters.setSizeAndScale(this.inviteAvatar, 90, 90, 1);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.inviteNameText, 20);
            top.talrator.utils.BindingAdapters.setTextSize(this.inviteNameText, 28);
            top.talrator.utils.BindingAdapters.setMarginTop(this.inviteNameText, 45);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.pointsText, 14);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.pointsText, 14);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.pointsText, 3);
            top.talrator.utils.BindingAdapters.setPaddingBottom(this.pointsText, 3);
            top.talrator.utils.BindingAdapters.setTextSize(this.pointsText, 21);
            top.talrator.utils.BindingAdapters.setMarginTop(this.tagText, 24);
            top.talrator.utils.BindingAdapters.setTextSize(this.tagText, 26);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.oldPriceText, 20);
            top.talrator.utils.BindingAdapters.setTextSize(this.oldPriceText, 26);
            top.talrator.utils.BindingAdapters.setSize(this.inviteContainer, 700, 77);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.priceText, 10);
            top.talrator.utils.BindingAdapters.setMarginTop(this.priceText, 15);
            top.talrator.utils.BindingAdapters.setTextSize(this.priceText, 34);
            top.talrator.utils.BindingAdapters.setMarginTop(this.closeIcon, 7);
            top.talrator.utils.BindingAdapters.setMarginRight(this.closeIcon, -3);
            // The close listener is attached only here, so it is in place after the constructor's
            // invalidateAll pass and is never reattached by data changes.
            top.talrator.utils.BindingAdapters.setOnClick(this.closeIcon, this.closeIconClickListener);
            top.talrator.utils.BindingAdapters.setMarginTop(this.nameText, 30);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.nameText, 12);
            top.talrator.utils.BindingAdapters.setTextSize(this.nameText, 20);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.shopPriceText, 11);
            top.talrator.utils.BindingAdapters.setMarginTop(this.shopPriceText, 26);
            top.talrator.utils.BindingAdapters.setTextSize(this.shopPriceText, 24);
            top.talrator.utils.BindingAdapters.setHeight(this.brandRow, 90);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.brandRow, 16);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.brandRow, 16);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.tagLayout, 10);
            top.talrator.utils.BindingAdapters.setMarginRight(this.tagLayout, 30);
            top.talrator.utils.BindingAdapters.setMarginTop(this.tagLayout, 32);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.commodityTitleText, 30);
            top.talrator.utils.BindingAdapters.setMarginRight(this.commodityTitleText, 50);
            top.talrator.utils.BindingAdapters.setTextSize(this.commodityTitleText, 34);
            top.talrator.utils.BindingAdapters.setTextSize(this.shareLabel, 26);
        }
        // Data-driven writes follow, each gated by its own field bit combined with 0x300.
        if ((dirtyFlags & 0x304L) != 0L) {
            TextViewBindingAdapter.setText(this.commissionText, commission);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // One ObservableInt controls all three views, so they always share a visibility.
            this.commissionText.setVisibility(shareVisibility);
            this.pointsText.setVisibility(shareVisibility);
            this.shareLabel.setVisibility(shareVisibility);
        }
        // Same 0x280 mask used to compute savingTip and shopPrice, so both always come from the
        // current detail model.
        if (detailModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.savingText, savingTip);
            TextViewBindingAdapter.setText(this.shopPriceText, shopPrice);
        }
        // inviteLayout and inviteContainer share one visibility source and change together.
        if ((dirtyFlags & 0x340L) != 0L) {
            this.inviteLayout.setVisibility(inviteVisibility);
            this.inviteContainer.setVisibility(inviteVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // Loads the avatar at 90 by 90, the same size the all-views pass gives inviteAvatar; a
            // null URL is passed on as is.
            BaseViewModel.loadImageWithSize(this.inviteAvatar, avatarUrl, 90, 90);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.inviteNameText, inviteName);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // pointsText's visibility follows 0x8 above, so new text can arrive while the view is
            // hidden.
            TextViewBindingAdapter.setText(this.pointsText, points);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {

        // localize variables for thread safety
        GoodsDetailPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // mPresenter is read at tap time, so the latest setPresenter wins. Without a presenter the
        // tap is ignored, and both arguments go unused.
        if (presenterJavaLangObjectNull) {

            presenter.openGiftUrl();
        }
    }
}
