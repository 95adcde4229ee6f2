/*
 * Binds a TopicViewEntity and a TopicDetailsPresenter to a fourteen-view layout. Setters and
 * reported entity changes set dirty bits under the lock and call requestRebind().
 * executeBindings() takes and clears the bits, reads the entity's image, title and description,
 * and updates only the views whose inputs changed. Bit 0x4 applies fixed sizes and margins, 0x1 or
 * 0x4 reloads the avatar image and title, and any bit resets the description, which the presenter
 * truncates. Only the entity is registered for change notifications.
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

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.presenter.TopicDetailsPresenter;
import com.dallera.lzh.ui.danmu.DanMuParentView;
import com.dallera.lzh.ui.danmu.DanMuView;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class TopicDanMuBindingImpl extends TopicDanMuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 and 13 are found by id; slots 0 to 11 come from binding tags and are the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_topic_content, 12);
        sViewsWithIds.put(R.id.tv_topic_empty, 13);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView shareIcon;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final DanMuParentView danMuParentView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descText;
    @NonNull
    private final TextView dateText;

    public TopicDanMuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }
    private TopicDanMuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable, the entity, is registered in slot 0; the
        // casts must match the slots above.
        super(bindingComponent, root, 1
                , (DanMuView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[13]
        );
        this.danMuView.setTag(null);
        this.topicImage.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareIcon = (ImageView) bindings[11];
        this.shareIcon.setTag(null);
        this.avatarImage = (ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.danMuParentView = (DanMuParentView) bindings[4];
        this.danMuParentView.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.descText = (TextView) bindings[8];
        this.descText.setTag(null);
        this.dateText = (TextView) bindings[9];
        this.dateText.setTag(null);
        this.footerLayout.setTag(null);
        this.shareLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This sets only flag 0x4, replacing every other pending bit. Because 0x4 lies inside the 0x5
     * and 0x7 masks, one pass after this runs every block in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings().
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 select the entity and the presenter, the same ids these setters pass to
        // notifyPropertyChanged; any other id is rejected with false.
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
        // Registers the new entity as observed slot 0, replacing any earlier one, so its change
        // reports reach onFieldChange.
        updateRegistration(0, topicEntity);
        this.topicEntity = topicEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is announced to listeners on this binding, matching the id setVariable
        // accepts for the entity.
        notifyPropertyChanged(3);
        // This only schedules the pass; several setter calls made before it runs are folded into
        // one pass through the OR-ed bits.
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable TopicDetailsPresenter handler) {
        // The presenter is stored but not registered, so changes inside it do not trigger a
        // rebind; only calling this setter again does.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the entity registered in setTopicEntity; no other slot exists, so other ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicEntity((TopicDetailsModel.TopicViewEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicEntity(TopicDetailsModel.TopicViewEntity TopicEntity, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the entity dirty; a single property
        // change returns false and binds nothing.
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
        // Taking and clearing the bits under the lock means a setter called during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicEntityTopicImgLinkRouterToAbsoluteUrlAvatarImageAndroidStringTopicEntityTopicImg = null;
        com.dallera.lzh.model.TopicDetailsModel.TopicViewEntity topicEntity = this.topicEntity;
        java.lang.String topicEntityTopicImg = null;
        java.lang.String handlerTruncateTextTopicEntityTopicDesc = null;
        String topicEntityTopicTitle = null;
        com.dallera.lzh.presenter.TopicDetailsPresenter handler = this.handler;
        java.lang.String topicEntityTopicDesc = null;

        // 0x7 covers every bit, so the entity and presenter values are computed on any pass.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null entity all three strings stay null.
                if (topicEntity != null) {
                    // read topicEntity.topicImg
                    topicEntityTopicImg = topicEntity.topicImg;
                    // read topicEntity.topicTitle
                    topicEntityTopicTitle = topicEntity.topicTitle;
                    // read topicEntity.topicDesc
                    topicEntityTopicDesc = topicEntity.topicDesc;
                }


                // Example: after setHandler only, dirtyFlags is 0x2 and 0x2 & 0x5 = 0, so the URL
                // is not rebuilt; after setTopicEntity it is 0x1 and it is. A null entity passes
                // null to toAbsoluteUrl.
                if((dirtyFlags & 0x5L) != 0) {
                        // read LinkRouter.toAbsoluteUrl(topicEntity.topicImg)
                        topicEntityTopicImgLinkRouterToAbsoluteUrlAvatarImageAndroidStringTopicEntityTopicImg = LinkRouter.toAbsoluteUrl(topicEntityTopicImg);
                }
                // Without a presenter the description stays null even when the entity has one.
                if (handler != null) {
                    // read handler.truncateText(topicEntity.topicDesc)
                    handlerTruncateTextTopicEntityTopicDesc = handler.truncateText(topicEntityTopicDesc);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These fixed sizes and margins run only on the full pass after invalidateAll(), not
            // on entity or presenter changes.
            BindingAdapters.setHeight(this.danMuView, 300);
            BindingAdapters.setHeight(this.topicImage, 400);
            BindingAdapters.setMarginBottom(this.contentLayout, 40);
            BindingAdapters.setMarginLeft(this.contentLayout, 24);
            BindingAdapters.setMarginRight(this.contentLayout, 24);
            BindingAdapters.setMarginTop(this.contentLayout, 40);
            BindingAdapters.setMarginTop(this.shareIcon, 20);
            BindingAdapters.setHeight(this.avatarImage, 118);
            BindingAdapters.setHeight(this.danMuParentView, 300);
            BindingAdapters.setTextSize(this.titleText, 28);
            BindingAdapters.setMarginTop(this.descText, 20);
            BindingAdapters.setTextSize(this.descText, 26);
            BindingAdapters.setHeight(this.dateText, 1);
            BindingAdapters.setMarginBottom(this.dateText, 40);
            BindingAdapters.setMarginTop(this.footerLayout, 140);
            BindingAdapters.setHeight(this.shareLayout, 400);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image is loaded at 720 by 400 from the absolute URL built above.
            BaseViewModel.loadImageWithSize(this.avatarImage, topicEntityTopicImgLinkRouterToAbsoluteUrlAvatarImageAndroidStringTopicEntityTopicImg, 720, 400);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, topicEntityTopicTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Depends on both variables, so either setter refreshes it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, handlerTruncateTextTopicEntityTopicDesc);
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll() overwrites this with 0x4 before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicEntity
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
