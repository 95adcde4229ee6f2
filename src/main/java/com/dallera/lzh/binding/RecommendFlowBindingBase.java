/*
 * Holds only the bindable handler and flow, which RecommendFlowBinding assigns in its setters and
 * reads when binding and on click. The views live in the subclass.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RecommendFlowBindingBase extends ViewDataBinding {
    @Bindable
    protected com.dallera.lzh.presenter.TrackingRouter handler;
    @Bindable
    protected com.dallera.common.model.CrowdfundingIndexModel.RecommendFlow flow;

    protected RecommendFlowBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
