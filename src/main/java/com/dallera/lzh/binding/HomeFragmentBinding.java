/*
 * Builds the home fragment binding from a 20-slot view map that holds four included layouts and
 * eight id-only views. Its one variable is a presenter, which it hands to the indexTop include.
 * invalidateAll cascades into every include. hasPendingBindings reports true if this binding or
 * any include still has pending work. executeBindings applies fixed sizes on a full pass, forwards
 * the presenter when it changes, and then runs each include's bindings on every pass.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dallera.lzh.R;

public class HomeFragmentBinding extends HomeBindingBase {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Twenty slots, matching the count passed to mapBindings(...) below. Slots 8 to 10 are includes
        // inside the view at slot 1, and slot 11 is an include in the root at slot 0.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 1 is the LinearLayout later passed as topLayout, so the head, last and topic
        // includes sit inside it.
        includes.setIncludes(1, new String[]{"view_home_page_head", "view_index_last_dingzhi", "view_index_topic"}, new int[]{8, 9, 10}, new int[]{R.layout.view_home_page_head, R.layout.view_index_last_dingzhi, R.layout.view_index_topic});
        includes.setIncludes(0, new String[]{"view_index_top"}, new int[]{11}, new int[]{R.layout.view_index_top});
        // Views known only by id take slots 12 to 19, after the tagged views in 0 to 7 and the
        // includes in 8 to 11.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.scrollableLayout, 12);
        viewsWithIds.put(R.id.pagerHeader, 13);
        viewsWithIds.put(R.id.pointLayout, 14);
        viewsWithIds.put(R.id.line2, 15);
        viewsWithIds.put(R.id.tabs, 16);
        viewsWithIds.put(R.id.viewPager, 17);
        viewsWithIds.put(R.id.ll_no_data_empty, 18);
        viewsWithIds.put(R.id.loadImg, 19);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout tabBar;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.view.View lineView;

    public HomeFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 must equal the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    private HomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 lastDingzhi, 1 indexTop, 2 homePageHead, 3 topicView, as dispatched
        // in onFieldChange(int, Object, int). Slot order and parameter order differ; for example dividerTop is
        // slot 3 and dividerBottom slot 15.
        super(bindingComponent, root, 4
                , (ImageView) bindings[7]
                , (com.dallera.lzh.binding.HomePageHeadBinding) bindings[8]
                , (com.dallera.lzh.binding.ListBaseBinding2) bindings[9]
                , (com.dallera.lzh.binding.ListBindingBase2) bindings[10]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[15]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[18]
                , (ImageView) bindings[19]
                , (com.dallera.lzh.ui.custom.LoopViewPager) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.dallera.lzh.ui.custom.HeaderViewPager) bindings[12]
                , (android.support.design.widget.TabLayout) bindings[16]
                , (com.dallera.lzh.binding.AbstractFlowBinding) bindings[11]
                , (android.support.v4.view.ViewPager) bindings[17]);
        this.background.setTag(null);
        this.dividerTop.setTag(null);
        this.topLayout.setTag(null);
        // Slots 2, 4, 5 and 6 have no field in the base class, so they are kept privately here for
        // the fixed sizing in executeBindings().
        this.tabBar = (android.widget.RelativeLayout) bindings[2];
        this.tabBar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.lineView = (android.view.View) bindings[6];
        this.lineView.setTag(null);
        this.searchLayout.setTag(null);
        setRootTag(root);
        // This runs last, after all fields are assigned, because invalidateAll() calls into the
        // four includes.
        invalidateAll();
    }

    /**
     * -1 marks everything dirty until invalidateAll() in the constructor narrows it to 0x20. Bits: 0x1
     * lastDingzhi, 0x2 indexTop, 0x4 homePageHead, 0x8 topicView, 0x10 viewModel, 0x20 full pass.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, so a pending 0x10 is dropped. The 0x30 check still
            // forwards the presenter because it includes 0x20.
            dirtyFlags = 0x20L;
        }
        // Each include resets its own flags, so its own fixed-size pass runs again when
        // executeBindingsOn reaches it.
        homePageHead.invalidateAll();
        lastDingzhi.invalidateAll();
        topicView.invalidateAll();
        indexTop.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // These checks short-circuit: the first binding that is still dirty ends the search.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (homePageHead.hasPendingBindings()) {
            return true;
        }
        if (lastDingzhi.hasPendingBindings()) {
            return true;
        }
        if (topicView.hasPendingBindings()) {
            return true;
        }
        if (indexTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 4: viewModel
        if (4 == variableId) {
            // An unchecked cast: an object of another type throws here instead of returning false.
            setViewModel((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and is forwarded to indexTop.setPresenter on the next executeBindings().
     */
    public void setViewModel(@Nullable com.dallera.lzh.presenter.FlowPresenter ViewModel) {
        // Nothing is registered for the presenter, so only a new setViewModel call sets 0x10.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An include change only sets its own bit. executeBindings() has no branch for bits 0x1 to 0x8 and calls
        // executeBindingsOn(...) on every include on each pass regardless.
        switch (localFieldId) {
            case 0 :
                return onChangeLastDingzhi((ListBaseBinding2) object, fieldId);
            case 1 :
                return onChangeIndexTop((AbstractFlowBinding) object, fieldId);
            case 2 :
                return onChangeHomePageHead((HomePageHeadBinding) object, fieldId);
            case 3 :
                return onChangeIndexTopic((ListBindingBase2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLastDingzhi(ListBaseBinding2 LastDingzhi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexTop(AbstractFlowBinding IndexTop, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomePageHead(HomePageHeadBinding HomePageHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndexTopic(ListBindingBase2 IndexTopic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and zeroed under the lock, so a setter that races this pass leaves
        // its bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.lzh.presenter.FlowPresenter viewModel = this.viewModel;
        // 0x20 comes only from invalidateAll(), so these fixed sizes are applied once per
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            top.talrator.utils.BindingAdapters.setMarginRight(this.background, 40);

            top.talrator.utils.BindingAdapters.setHeight(this.dividerTop, 1);

            top.talrator.utils.BindingAdapters.setHeight(this.tabBar, 640);

            top.talrator.utils.BindingAdapters.setHeight(titleView, 2);
            top.talrator.utils.BindingAdapters.setMarginBottom(titleView, 30);
            top.talrator.utils.BindingAdapters.setMarginTop(titleView, 30);
            top.talrator.utils.BindingAdapters.setMarginLeft(subtitleView, 24);
            top.talrator.utils.BindingAdapters.setTextSize(subtitleView, 28);
            top.talrator.utils.BindingAdapters.setHeight(lineView, 1);
        }

        // 0x30 covers 0x10 and 0x20. Example: setViewModel leaves 0x10, and 0x10 & 0x30 is not
        // zero, so the presenter is forwarded even without a full pass.
        if ((dirtyFlags & 0x30L) != 0) {
            this.indexTop.setPresenter(viewModel);
        }


        // The includes run after the presenter is forwarded, so indexTop binds with the new
        // presenter in the same pass.
        executeBindingsOn(homePageHead);
        executeBindingsOn(lastDingzhi);
        executeBindingsOn(topicView);
        executeBindingsOn(indexTop);
    }
}
