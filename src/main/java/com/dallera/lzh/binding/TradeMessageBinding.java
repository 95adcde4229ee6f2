/*
 * Declares three bindable variables (a TradeMessage, a TradingMessageAdapter and a
 * TradeMessagePresenter) and no view fields; it declares no setters for them.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dallera.lzh.model.TradeMessageModel;
import com.dallera.lzh.presenter.TradeMessagePresenter;
import com.dallera.lzh.ui3.message.TradingMessageAdapter;

public abstract class TradeMessageBinding extends ViewDataBinding {

    @Bindable
    protected TradeMessageModel.TradeMessage tradeMessage;
    @Bindable
    protected TradingMessageAdapter viewModel;
    @Bindable
    protected TradeMessagePresenter tradeListener;

    /**
     * Only forwards to ViewDataBinding; localFieldCount is chosen by the subclass.
     */
    protected TradeMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
