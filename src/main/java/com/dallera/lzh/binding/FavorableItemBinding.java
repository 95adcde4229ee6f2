/*
 * Binds a favorable item and a DingZhiJumper listener onto a card with a cover image, status
 * badge, progress bar, brand line, title, percent text, support-and-money line and a from-price
 * line. Setters and observed changes OR bits into mDirtyFlags. executeBindings copies those bits,
 * builds the display strings from the item's getters, and writes only the views whose inputs
 * changed. The status badge shows when the state id is 5 or 4, with 4 tested only after 5 fails. A
 * click on the card reaches onPositionClick, which passes the whole item to the listener.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.FavorableDingZhiBean;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.DingZhiJumper;
import com.dallera.lzh.util.LinkRouter;

public class FavorableItemBinding extends FavorableItemBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two separator view ids to binding slots 9 and 10, so mapBindings places those views by
     * id; they go to the base class and are not touched here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_line1, 9);
        sViewsWithIds.put(R.id.view_line3, 10);
    }
    // dirty flags: 0x1 favorable, 0x2 listener, 0x4 initial bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    /**
     * Position 1, attached to the root on the initial bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FavorableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 8 hold the root and the bound views, and 9 and 10 hold the separator
        // lines from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FavorableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, used for the favorable item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.coverImage.setTag(null);
        this.statusBadge.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.brandText.setTag(null);
        this.priceView.setTag(null);
        this.fromPriceView.setTag(null);
        this.titleText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only the initial-bind bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7, 0x5 and 0x4 masks, so the first pass writes every view
                // and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Recognises ids 3 and 4; any other id returns false.
        boolean variableSet = true;
        // 3: favorable
        if (3 == variableId) {
            setFavorable((FavorableDingZhiBean) variable);
        }
        // 4: listener
        else if (4 == variableId) {
            setListener((DingZhiJumper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavorable(@Nullable FavorableDingZhiBean favorable) {
        // Observed in slot 0, so notifications from the item reach onChangeFavorable.
        updateRegistration(0, favorable);
        this.favorable = favorable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Bit 0x1 falls in both 0x5 and 0x7, so a new item rewrites every data view, including the
        // from-price line.
        super.requestRebind();
    }
    public void setListener(@Nullable DingZhiJumper listener) {
        // The listener is not observed; bit 0x2 reaches only the 0x7 mask, so a new listener
        // rebuilds just the from-price text.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFavorable((FavorableDingZhiBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavorable(FavorableDingZhiBean favorable, int fieldId) {
        // Only field id 0 marks the item dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes made during the pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.bean.FavorableDingZhiBean favorable = this.favorable;
        com.dallera.lzh.presenter.DingZhiJumper listener = this.listener;
        java.lang.String favorableMainImg = null;
        int favorableStateId = 0;
        int favorableShowBrandViewVISIBLEViewGONE = 0;
        boolean favorableStateIdEquals5 = false;
        java.lang.String favorableFinishText = null;
        java.lang.String favorableBrandSinceText = null;
        java.lang.String favorableSupportMoneyText = null;
        java.lang.String favorableTitle = null;
        java.lang.String favorableMinText = null;
        int favorableFinish = 0;
        java.lang.String favorableCoverUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Computed for any dirty bit because it needs both the item and the listener; a null
            // item formats 0.0, and a null listener leaves null between the ￥ prefix and the fixed
            // suffix.
            float favorableMin = favorable != null ? favorable.getMin() : 0.0F;
            // read ("￥") + (listener.formatNumber(favorable.min))
            favorableMinText = ("\uffe5") + (listener != null ? listener.formatNumber(favorableMin) : null);
            // read (("￥") + (listener.formatNumber(favorable.min))) + (" 起")
            favorableMinText = (favorableMinText) + (" 起");

            // Example: after setListener alone dirtyFlags is 0x2, which fails this 0x5 test; the
            // item values keep their defaults but are not written, because the view block below
            // also needs 0x5.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean favorableShowBrand = false;
                java.lang.String favorableBrandName = null;
                int favorableSupport = 0;
                float favorableMoney = 0.0F;
                java.lang.String favorableSince = null;

                // With a null item, numbers stay 0, strings stay null and both booleans stay
                // false, so the brand line and status badge go GONE and progress is set to 0.
                if (favorable != null) {
                    // read favorable.mainImg
                    favorableMainImg = favorable.getMainImg();
                    // read favorable.finish
                    favorableFinish = favorable.getFinish();
                    // read favorable.brandName
                    favorableBrandName = favorable.getBrandName();
                    // read favorable.support
                    favorableSupport = favorable.getSupport();
                    // read favorable.title
                    favorableTitle = favorable.getTitle();
                    // read favorable.money
                    favorableMoney = favorable.getMoney();
                    // read favorable.since
                    favorableSince = favorable.getSince();
                    // read favorable.showBrand()
                    favorableShowBrand = favorable.showBrand();
                    // read favorable.stateId
                    favorableStateId = favorable.getStateId();
                }
                // The cover URL is set just below to whatever LinkRouter.toAbsoluteUrl returns for
                // the main image path, even when that path is null.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (favorableShowBrand) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read LinkRouter.toAbsoluteUrl(favorable.mainImg)
                favorableCoverUrl = LinkRouter.toAbsoluteUrl(favorableMainImg);
                // read "完成" + (favorable.finish)
                favorableFinishText = "完成" + favorableFinish;
                // read (favorable.brandName) + (" · 始于")
                favorableBrandSinceText = (favorableBrandName) + (" · 始于");
                // read (favorable.support) + ("人已定制 | 已下定")
                favorableSupportMoneyText = (favorableSupport) + ("人已定制 | 已下定");
                // read favorable.showBrand() ? View.VISIBLE : View.GONE
                favorableShowBrandViewVISIBLEViewGONE = ((favorableShowBrand) ? View.VISIBLE : View.GONE);
                // read favorable.stateId == 5
                favorableStateIdEquals5 = favorableStateId == 5;
                if ((dirtyFlags & 0x5L) != 0) {
                    // When the state is not 5 the 0x80 bit is set, and that bit is what lets the
                    // later check test for state 4.
                    if (favorableStateIdEquals5) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // Strings are assembled in pieces. Example: finish 60 yields the fixed prefix, 60
                // and a percent sign; a float money of 3.5 prints as 3.5, and an integer-valued
                // 300 prints as 300.0.
                favorableFinishText = (favorableFinishText) + ("%");
                // read ((favorable.brandName) + (" · 始于")) + (favorable.since)
                favorableBrandSinceText = (favorableBrandSinceText) + (favorableSince);
                // read ((favorable.support) + ("人已定制 | 已下定")) + (favorable.money)
                favorableSupportMoneyText = (favorableSupportMoneyText) + (favorableMoney);
                favorableBrandSinceText = (favorableBrandSinceText) + ("年");
                favorableSupportMoneyText = (favorableSupportMoneyText) + ("元");
            }
        }
        // favorable.stateId == 4 is only evaluated when the state is not 5
        boolean favorableStateIdEquals4 = false;
        // Example: state 4 fails the 5 test, gets 0x80, then passes here, so the badge shows;
        // state 5 never sets 0x80, but the OR below is already true; state 3 gets 0x80, fails both
        // tests, and the badge goes GONE.
        if ((dirtyFlags & 0x80L) != 0) {
            favorableStateIdEquals4 = favorableStateId == 4;
        }
        int favorableStateIdEquals5Or4ViewVISIBLEViewGONE = 0;
        // Runs only for the item bit or the initial-bind bit; when only the listener changed, the
        // badge visibility keeps its 0 default and is not written.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean favorableStateIdEquals5Or4 = favorableStateIdEquals5 || favorableStateIdEquals4;
            if ((dirtyFlags & 0x5L) != 0) {
                if (favorableStateIdEquals5Or4) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            favorableStateIdEquals5Or4ViewVISIBLEViewGONE = ((favorableStateIdEquals5Or4) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The cover is requested at 702 by 340; the progress bar takes the finish value
            // unchanged.
            BaseViewModel.loadImageWithSize(this.coverImage, favorableCoverUrl, 702, 340);
            this.statusBadge.setVisibility(favorableStateIdEquals5Or4ViewVISIBLEViewGONE);
            this.progressBar.setProgress(favorableFinish);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, favorableBrandSinceText);
            this.brandText.setVisibility(favorableShowBrandViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, favorableSupportMoneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, favorableTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, favorableFinishText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once per invalidateAll.
            top.talrator.utils.BindingAdapters.setOnClick(this.root, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written for any dirty bit because the from-price text depends on both the item and
            // the listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fromPriceView, favorableMinText);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // favorable
        com.dallera.lzh.bean.FavorableDingZhiBean favorable = this.favorable;
        // listener
        com.dallera.lzh.presenter.DingZhiJumper listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Only the listener is null-checked; the item is passed as is and may be null, and the
        // position is not consulted because only one listener exists.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.openDingZhi(favorable);
        }
    }
}
