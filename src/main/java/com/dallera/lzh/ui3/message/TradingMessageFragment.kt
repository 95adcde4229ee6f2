/*
 * Shows a paged list of trade messages. createCall fetches each page through
 * UserService.getTradeMessages. Before the base class gets a loaded page, onModelLoaded converts
 * each row's dataJson into the typed payload field that matches its msgType. The row layout
 * receives the lifecycleDelegate and a TradeMessagePresenter as extra binding variables. The
 * TradingMessageAdapter supplied by createLifecycleDelegate reads those parsed payloads to fill
 * each row.
 */
package com.dallera.lzh.ui3.message

import com.talrelin.fastandroiddev3.net.ApiManager
import com.dallera.lzh.R
import com.dallera.lzh.api.UserService
import com.dallera.lzh.binding.RecyclerBaseBinding2
import com.dallera.lzh.model.TradeMessageModel
import com.dallera.lzh.presenter.TradeMessagePresenter
import top.talrator.utils.GsonUtils
import top.talrator.ibase.base.BaseViewModel
import top.talrator.ibase.base.BaseListFragment
import top.talrator.irecyclerview.IRecyclerView
import top.talrator.irecyclerview.ItemBuilder
import retrofit2.Call

class TradingMessageFragment :
        BaseListFragment<RecyclerBaseBinding2, TradeMessageModel.TradeMessage, TradeMessageModel>() {
    override fun createRecyclerConfig(): ItemBuilder? {
        return ItemBuilder.create(R.layout.item_trading_message, 3)
                        .putVariable(2, lifecycleDelegate)
                        .putVariable(4, TradeMessagePresenter(this))
    }

    override fun createLifecycleDelegate(): BaseViewModel? {
        // Returns the row formatter whose label and value methods depend on the payloads set in
        // onModelLoaded.
        return TradingMessageAdapter()
    }

    /**
     * page is passed through unchanged, and the base list class decides which page to request.
     */
    override fun createCall(page: Int): Call<TradeMessageModel>? {
        return ApiManager.create(UserService::class.java)
                .getTradeMessages(page)
    }

    override fun createRecyclerView(): IRecyclerView? {
        return binding?.recyclerView
    }

    // Each row carries its payload as JSON whose shape depends on msgType.
    override fun onModelLoaded(data: TradeMessageModel?): Boolean {
        // A null model or null rows skips parsing. Rows with an unknown msgType keep all payload
        // fields unset.
        data?.rows?.forEach {
            when(it.msgType){
                TradeMessageModel.realTimeTradingType ->{
                    // The nullable cast lets a null parse result pass through, so the adapter then
                    // shows null values for that row.
                    it.realTimeTrade = (GsonUtils.fromJson(
                            it.dataJson, TradeMessageModel.RealTimeTrade::class.java
                    )) as TradeMessageModel.RealTimeTrade?
                }

                TradeMessageModel.newOrderType ->{
                    it.newOrder = (GsonUtils.fromJson(
                            it.dataJson, TradeMessageModel.NewOrder::class.java
                    )) as TradeMessageModel.NewOrder?
                }

                TradeMessageModel.joinShopType ->{
                    it.joinShopNotify = (GsonUtils.fromJson(
                            it.dataJson, TradeMessageModel.JoinShopNotify::class.java
                    )) as TradeMessageModel.JoinShopNotify?
                }

                TradeMessageModel.orderSendType ->{
                    it.orderSendNotify = (GsonUtils.fromJson(
                            it.dataJson, TradeMessageModel.OrderSendNotify::class.java
                    )) as TradeMessageModel.OrderSendNotify?
                }
            }

        }

        // Parsing finishes first, so the rows the base class receives already carry their typed
        // payloads.
        return super.onModelLoaded(data)
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_trading_message
    }
}
