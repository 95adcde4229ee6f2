/*
 * Shows a person entry: an avatar loaded as a circle from an image URL, a name and a content text,
 * plus fixed sizes for those views and a divider. Two flags drive it. setPersonInfo() sets 0x1,
 * which refreshes the image and texts, and invalidateAll() sets 0x2, which refreshes the same
 * views and also reapplies every size. executeBindings() reads the person's fields only when one
 * of those flags is set, and with a null person it passes nulls on.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.data.NetConfig;

public class PersonInfoBindingImpl extends PersonInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout personLayout;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.view.View divider;

    public PersonInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 1 to 3 are handed to the base class, and 0, 4 and 5 are kept here as private
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 are passed in this order to the base class, which holds them as its own
        // view fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.personLayout = (android.widget.RelativeLayout) bindings[0];
        this.personLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 also passes the 0x3 test in executeBindings(), so a full invalidate
            // reloads the avatar and texts as well as the sizes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 36 is the only one accepted; any other id returns false and leaves the
            // binding unchanged.
            if (36 == variableId) {
                setPersonInfo((com.dallera.common.model.GoodsDetailModel.PersonInfo) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without a null check; a null person later sends null to both text setters
     * and a null image path to NetConfig.getHttpImgUrl.
     */
    @Override
    public void setPersonInfo(@Nullable com.dallera.common.model.GoodsDetailModel.PersonInfo PersonInfo) {
        this.personInfo = PersonInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start as null, so when no person is set, null reaches the text setters and
        // the URL helper rather than stale values.
        java.lang.String personInfoContent = null;
        com.dallera.common.model.GoodsDetailModel.PersonInfo personInfo = this.personInfo;
        java.lang.String personInfoImg = null;
        java.lang.String personInfoPerson = null;
        java.lang.String stringGetHttpImgUrlPersonInfoImg = null;

        // Example: after setPersonInfo() the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // fields are read; after invalidateAll() they are 0x2, which also passes the test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (personInfo != null) {
                    // read personInfo.content
                    personInfoContent = personInfo.content;
                    // read personInfo.img
                    personInfoImg = personInfo.img;
                    // read personInfo.person
                    personInfoPerson = personInfo.person;
                }


                // read NetConfig.getHttpImgUrl(personInfo.img)
                stringGetHttpImgUrlPersonInfoImg = NetConfig.getHttpImgUrl(personInfoImg);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar loads from the built URL with the values 80, 80 and 1; the first two
            // match the 80 by 80 size set in the block below.
            BaseViewModel.loadCircle(this.avatarImage, stringGetHttpImgUrlPersonInfoImg, 80, 80, 1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, personInfoContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personInfoPerson);
        }
        // Only flag 1, set by invalidateAll(), reaches this branch. Setting personInfo alone never reapplies
        // these sizes.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setSize(this.avatarImage, 80, 80);
            top.talrator.utils.BindingAdapters.setPadding(this.personLayout, 14);
            top.talrator.utils.BindingAdapters.setTextSize(this.contentText, 26);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.contentText, 10);
            top.talrator.utils.BindingAdapters.setWidth(this.divider, 2);
            top.talrator.utils.BindingAdapters.setMinWidth(this.nameText, 20);
            top.talrator.utils.BindingAdapters.setTextSize(this.nameText, 24);
            top.talrator.utils.BindingAdapters.setMinHeight(this.container, 30);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
