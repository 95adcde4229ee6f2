/*
 * Binds a TopicViewEntity and a TopicDetailsPresenter to a 28-slot detail layout and sends three
 * clicks back to the presenter. A full pass (bit 0x4) applies fixed sizes, margins, paddings and
 * text sizes and attaches three click listeners. The entity bit 0x1, or a full pass, resets the
 * topic title text, the only view fed by data. Clicks arrive in onPositionClick with a case
 * number, and each case reads the current handler (and, for the comment case, the entity) at click
 * time. Setters and reported entity changes set bits under the lock, and executeBindings()
 * consumes them.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev.ui.CircleImageView;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.presenter.TopicDetailsPresenter;
import top.talrator.utils.BindingAdapters;

/**
 * Serves as the callback of its own three PositionClickListener instances, so every click lands in
 * onPositionClick.
 */
public class TopicDetailsBindingImpl extends ActivityTopicDetailsBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views found by id fill slots 23 to 27; the other 23 slots come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_comment_share_biao, 23);
        sViewsWithIds.put(R.id.list, 24);
        sViewsWithIds.put(R.id.rl_share, 25);
        sViewsWithIds.put(R.id.tv_topic_details_share_bg, 26);
        sViewsWithIds.put(R.id.tv_topic, 27);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout titleLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final RelativeLayout shareLayout;
    @NonNull
    private final TextView countText;
    @NonNull
    private final LinearLayout likeLayout;
    @NonNull
    private final View divider;

    public TopicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28,
                sIncludes, sViewsWithIds));
    }
    private TopicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands 18 views to ActivityTopicDetailsBinding by slot, so each cast must line up with
        // that constructor's parameters; localFieldCount 1 reserves the entity's observation slot.
        super(bindingComponent, root, 1
                , (CircleImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[23]
                , (TextView) bindings[8]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[15]
                , (ImageView) bindings[12]
                , (TextView) bindings[19]
                , (IRecyclerView) bindings[24]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[4]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[26]
        );
        this.headImage.setTag(null);
        this.topicImage.setTag(null);
        this.userLayout.setTag(null);
        this.followText.setTag(null);
        this.backIcon.setTag(null);
        this.shareTopicIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (LinearLayout) bindings[11];
        this.titleLayout.setTag(null);
        this.nameText = (TextView) bindings[13];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[14];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[16];
        this.contentText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[17];
        this.bottomLayout.setTag(null);
        this.shareLayout = (RelativeLayout) bindings[18];
        this.shareLayout.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.likeLayout = (LinearLayout) bindings[6];
        this.likeLayout.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.tagImage.setTag(null);
        this.commentButton.setTag(null);
        this.dateText.setTag(null);
        this.topicTitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback0 = new PositionClickListener(this, 1);
        // Schedules the first pass with bit 0x4, which attaches these listeners and applies the
        // fixed layout values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which lies inside both the 0x4 and 0x5 masks, so
                // the next pass reapplies the fixed values, the listeners and the title.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 select the entity and presenter, the same ids the setters announce; other
        // ids return false.
        if (3 == variableId) {
            setTopicEntity((TopicDetailsModel.TopicViewEntity) variable);
        }
        else if (4 == variableId) {
            setHandler((TopicDetailsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicEntity(@Nullable TopicDetailsModel.TopicViewEntity topicEntity) {
        // Registers the entity as observed slot 0, replacing any earlier one; null ends
        // observation. Setting it marks 0x1, which refreshes only the title text.
        updateRegistration(0, topicEntity);
        this.topicEntity = topicEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Several setter calls made before the scheduled pass are merged into one pass through the
        // OR-ed bits.
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable TopicDetailsPresenter handler) {
        this.handler = handler;
        synchronized(this) {
            // No block in executeBindings() tests 0x2, so a new handler changes no view. Clicks still see it,
            // because onPositionClick reads this.handler when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the entity, exists; other slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicEntity((TopicDetailsModel.TopicViewEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicEntity(TopicDetailsModel.TopicViewEntity TopicEntity, int fieldId) {
        // fieldId 0 is the whole-object notification; a single property change returns false and
        // is not bound.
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
        // The bits are copied and cleared under the lock, so bits set by a setter during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicEntityTopicTitle = null;
        com.dallera.lzh.model.TopicDetailsModel.TopicViewEntity topicEntity = this.topicEntity;
        com.dallera.lzh.presenter.TopicDetailsPresenter handler = this.handler;

        // With a null entity the title stays null, and null is passed to setText below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (topicEntity != null) {
                    // read topicEntity.topicTitle
                    topicEntityTopicTitle = topicEntity.topicTitle;
                }
        }
        // Runs only on the full pass; the click listeners are attached here and nowhere else, so
        // they stay on the views through later entity-only passes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setMarginLeft(this.headImage, 40);
            BindingAdapters.setSize(this.headImage, 60, 60);
            BindingAdapters.setMarginLeft(this.topicImage, 20);
            BindingAdapters.setMarginTop(this.topicImage, 20);
            BindingAdapters.setPadding(this.topicImage, 20);
            BindingAdapters.setSize(this.topicImage, 710, 710);
            BindingAdapters.setWidth(this.userLayout, 750);
            BindingAdapters.setMarginTop(this.followText, 20);
            BindingAdapters.setTextSize(this.followText, 34);
            // mCallback1 (case 2) goes on the back icon and mCallback2 (case 3) on the share icon;
            // mCallback0 (case 1) is attached to the comment button below.
            BindingAdapters.setOnClick(this.backIcon, mCallback1);
            BindingAdapters.setOnClick(this.shareTopicIcon, mCallback2);
            BindingAdapters.setMarginTop(this.shareIcon, 1040);
            BindingAdapters.setSize(this.bannerImage, 140, 140);
            BindingAdapters.setHeight(this.titleText, 1);
            BindingAdapters.setMarginLeft(this.titleLayout, 598);
            BindingAdapters.setMarginTop(this.titleLayout, 770);
            BindingAdapters.setWidth(this.titleLayout, 140);
            BindingAdapters.setMarginTop(this.nameText, 10);
            BindingAdapters.setTextSize(this.nameText, 24);
            BindingAdapters.setMarginTop(this.timeText, 8);
            BindingAdapters.setTextSize(this.timeText, 24);
            BindingAdapters.setHeight(this.contentText, 80);
            BindingAdapters.setMarginBottom(this.bottomLayout, 84);
            BindingAdapters.setPaddingTop(this.shareLayout, 10);
            BindingAdapters.setMarginLeft(this.countText, 15);
            BindingAdapters.setTextSize(this.countText, 28);
            BindingAdapters.setMarginLeft(this.likeLayout, 40);
            BindingAdapters.setMarginRight(this.likeLayout, 40);
            BindingAdapters.setHeight(this.divider, 20);
            BindingAdapters.setMarginLeft(this.tagImage, 10);
            BindingAdapters.setTextSize(this.tagImage, 28);
            BindingAdapters.setOnClick(this.commentButton, mCallback0);
            BindingAdapters.setMarginTop(this.commentButton, 10);
            BindingAdapters.setPaddingLeft(this.commentButton, 24);
            BindingAdapters.setTextSize(this.commentButton, 28);
            BindingAdapters.setSize(this.commentButton, 670, 64);
            BindingAdapters.setMarginBottom(this.dateText, 20);
            BindingAdapters.setTextSize(this.dateText, 24);
            BindingAdapters.setMarginLeft(this.topicTitleText, 20);
            BindingAdapters.setMarginRight(this.topicTitleText, 140);
            BindingAdapters.setMarginTop(this.topicTitleText, 790);
            BindingAdapters.setTextSize(this.topicTitleText, 34);
        }
        // Example: setTopicEntity leaves dirtyFlags at 0x1; 0x1 & 0x4 = 0 skips the fixed values,
        // and 0x1 & 0x5 = 0x1 rewrites just the title.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.topicTitleText, topicEntityTopicTitle);
        }
    }
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {

        switch(callbackArg_0) {
            case 1 :
                // The entity may be null and is passed as is; the handler alone decides whether
                // anything happens.
                com.dallera.lzh.model.TopicDetailsModel.TopicViewEntity topicEntity = this.topicEntity;
                com.dallera.lzh.presenter.TopicDetailsPresenter handler = this.handler;
                // null check
                boolean handlerJavaLangObjectNull = false;



                // With no handler the comment click does nothing.
                handlerJavaLangObjectNull = (handler) == (null);
                if (!handlerJavaLangObjectNull) {


                        handler.openCommentEditor(topicEntity);
                }
                break;
            case 2 :
                // The close click does nothing without a handler and passes no data.
                com.dallera.lzh.presenter.TopicDetailsPresenter handler1 = this.handler;
                // null check
                boolean handlerJavaLangObjectNull1 = false;


                handlerJavaLangObjectNull1 = (handler1) == (null);
                if (!handlerJavaLangObjectNull1) {


                    handler1.closeTopic();
                }
                break;
            case 3 :
                // The share click follows the same rule as case 2.
                com.dallera.lzh.presenter.TopicDetailsPresenter handler2 = this.handler;
                // null check
                boolean handlerJavaLangObjectNull2 = false;


                handlerJavaLangObjectNull2 = (handler2) == (null);
                if (!handlerJavaLangObjectNull2) {


                    handler2.shareTopic();
                }
                break;
            // Numbers other than 1 to 3 are ignored.
            default:
                break;
        }
    }
    // Listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * All bits start set, but the constructor's invalidateAll() replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicEntity
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
