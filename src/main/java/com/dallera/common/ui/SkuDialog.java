/*
 * Keeps one shared bottom-anchored dialog for picking a SKU tag and a quantity from a SkuModel.
 * getInstance builds it lazily, releases it when called with a different Activity, and rebinds it
 * in place when only the model differs. bindModel copies the model's items into skuList, builds
 * the tag adapter and attaches a fresh SkuSelector callback to the layout. A tag click goes
 * through selectSku, which moves the selected flag, rewrites the model's display fields and the
 * price, hint and image views, then notifies the callback and the CartAction listener. quantity,
 * selectedSku and skuList are shared by the click handler and the adapter's styling.
 */
package com.dallera.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.common.R;
import com.dallera.common.action.CartAction;
import com.dallera.common.callback.SkuSelector;
import com.dallera.common.databinding.BaseBinding;
import com.dallera.common.bean.SkuBean;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.SkuModel;
import com.dallera.common.util.ViewUtils;

import java.util.ArrayList;

public class SkuDialog {

    /**
     * Read and written by getInstance with double-checked locking, and set to null by release so
     * the next getInstance builds a new dialog.
     */
    private static volatile SkuDialog instance = null;

    /**
     * Set to null by release, which is why every setter checks it before touching views.
     */
    public BaseBinding binding;
    private Activity activity;
    private Dialog dialog;

    private SkuModel model;

    public CartAction listener;

    // 0 disables tag clicks
    public int state = 1;
    private Handler handler;

    private BaseAdapter adapter;

    /**
     * Current count; the tag click and the adapter pass it to hasNoMuchGoods to decide whether a
     * SKU can be chosen.
     */
    private int quantity;

    /**
     * Rebuilt as a new list on each bindModel; the adapter reads it live for count and items.
     */
    private ArrayList<SkuBean> skuList;

    private SkuBean selectedSku;

    private SkuSelector callback;

    private SkuDialog(Activity activity, SkuModel skuModel) {

        this.activity = activity;

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_select_sku, null, false);

        dialog = new Dialog(activity, R.style.dialog_no_title_style);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, so the bottom-anchored window spans the screen.
            lp.width = MapNavigation.getScreenWidth(activity);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialog_from_bottom);
        }
        dialog.setContentView(binding.getRoot());

        // Returns true for every key, so back never closes the dialog by itself; on back release
        // the callback's dismiss is asked to do it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP){
                    if (callback != null) {
                        callback.dismiss();
                    }
                }
                return true;
            }
        });

        this.model = skuModel;

        // When the model is non-null, bindModel below sets quantity and selectedSku again, with
        // quantity normalised to at least 1; with a null model they stay null and 0.
        this.selectedSku = skuModel == null ? null : skuModel.defaultSkuBean;
        this.quantity = skuModel == null ? 0 : skuModel.selectedNum;

        bindModel(skuModel);
    }

    public static SkuDialog getInstance(Activity activity, SkuModel model){

        // Runs before the null check: a changed Activity makes release null the instance so a new
        // dialog is built below, while a changed model rebinds the existing one and keeps its
        // listener.
        refreshIfChanged(activity, model);

        if (instance == null){
            synchronized (SkuDialog.class){
                if (instance == null){
                    instance = new SkuDialog(activity, model);
                }
            }
        }
        return instance;
    }

    public SkuDialog setListener(CartAction action) {
        this.listener = action;
        return this;
    }

    private static void refreshIfChanged(Activity activity, SkuModel model) {
        if (instance != null && instance.activity != activity){
            instance.release();
        }
        // Keeps the same dialog and binding but resets the selection and quantity and rebinds the
        // tags to the new model.
        if (instance != null && instance.model != model) {
            instance.selectedSku = null;
            instance.quantity = model.selectedNum;
            instance.model = model;
            instance.bindModel(model);
        }
    }

    public SkuDialog setTitleVisible(boolean visible) {
        if (binding != null && binding.addToCartText != null) {
            binding.addToCartText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Unlike setTitleVisible, this always makes the title view visible.
     */
    public SkuDialog setTitle(String title){
        if (binding != null && binding.addToCartText != null){
            binding.addToCartText.setVisibility(View.VISIBLE);
            binding.addToCartText.setText(title);
        }
        return this;
    }

    public SkuDialog setSubtitle(String subtitle){
        if (binding != null && binding.buyNowText != null){
            binding.buyNowText.setVisibility(View.VISIBLE);
            binding.buyNowText.setText(subtitle);
        }
        return this;
    }

    /**
     * A negative value leaves the text and field unchanged, yet the adapter and model are still
     * notified.
     */
    public SkuDialog setQuantity(int quantity){
        if (quantity >= 0 && binding != null && binding.countText != null) {
            binding.countText.setText(String.valueOf(quantity));
            this.quantity = quantity;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (model != null) {
            model.notifyChange();
        }
        return this;
    }

    /**
     * callback exists after construction because bindModel always creates it, but bindModel
     * replaces it on a model change, so a listener set earlier is lost and must be set again.
     */
    public SkuDialog setActionListener(SkuSelector.SkuListener listener) {
        if (callback != null) {
            callback.setListener(listener);
        }
        return this;
    }

    public SkuBean getSelectedSku() {
        return selectedSku;
    }

    private OnTagClickListener tagClickListener = new OnTagClickListener() {
        @Override
        public void onItemClick(FlowTagLayout parent, View view, int position) {
            if (state == 0) {
                return;
            }
            SkuBean sku = adapter == null ? null : (SkuBean) adapter.getItem(position);
            // SKUs for which hasNoMuchGoods(quantity) is true are ignored; a chosen SKU also sets
            // the model's maxNum and redraws the tags.
            if (sku != null && !sku.hasNoMuchGoods(quantity)) {
                selectSku(sku);
                model.maxNum = sku.maxNum;
                adapter.notifyDataSetChanged();
            }
        }
    };

    private SkuDialog selectSku(SkuBean sku) {
        if (sku == null) {
            return this;
        }
        // Clears the previous selection's flag so only one tag draws as selected.
        if (selectedSku != null){
            selectedSku.selected = false;
            int index = skuList.indexOf(selectedSku);
            skuList.set(index, selectedSku);
        }
        this.selectedSku = sku;
        this.selectedSku.selected = true;

        if (binding != null && binding.priceText != null && binding.selectHintText != null && model != null) {

            // The commission string is refreshed only while its view is shown.
            if (binding.commissionText.getVisibility() == View.VISIBLE) {
                model.commission.set("     佣金：￥" + sku.vipCommission);
            }

            binding.priceText.setText("￥" + ViewUtils.formatRange(sku.price));
            binding.priceText.setVisibility(View.VISIBLE);
            String selectedText = "已选择: " + sku.text;
            model.defaultSelectHint = selectedText;
            model.originPrice.set(sku.originPrice);
            model.originPriceVisible.set(StringUtils.isEmpty(model.originPrice.get()) ? View.GONE : View.VISIBLE);
            // A SKU that is not a limited-time buy gets Integer.MAX_VALUE, so its limit never caps
            // the quantity.
            model.maxLimitBuyNum = sku.isLimitTimeBuy ? sku.maxLimitBuyNum : Integer.MAX_VALUE;
            model.limitTimeBuyVisible.set(sku.isLimitTimeBuy ? View.VISIBLE : View.GONE);
            model.defaultPrice = sku.price;
            model.defaultPic = sku.imgUrl;
            binding.selectHintText.setText(selectedText);
            ImageLoader.load(binding.skuImage, NetConfig.getHttpImgUrl(sku.imgUrl), 160, 160);
        }

        // The callback and listener are told of the choice even when the views above were skipped.
        if (callback != null){
            callback.confirmSku(sku);
        }
        if (listener != null) {
            listener.setExtra(sku.commodityId);
            listener.setItemIdIfEmpty(sku.commodityId);
        }
        return this;
    }

    private SkuDialog bindModel(SkuModel skuModel) {

        if (skuModel != null) {
            // Example: selectedNum 3 gives alreadyInCart true and keeps 3; selectedNum 0 gives
            // alreadyInCart false and becomes 1.
            skuModel.alreadyInCart = skuModel.selectedNum > 0;
            skuModel.selectedNum = skuModel.alreadyInCart ? skuModel.selectedNum : 1;
            this.quantity = skuModel.selectedNum;
            binding.setSku(skuModel);
            skuList = new ArrayList<>();
            // Null or empty items leave skuList empty, so the tag layout shows nothing.
            if (skuModel.items != null && !skuModel.items.isEmpty()) {
                skuList.addAll(skuModel.items);
            }
            this.selectedSku = skuModel.defaultSkuBean;
            setupAdapter();
        }
        // Created even for a null model, so the layout always has a listener bound.
        callback = new SkuSelector(this);
        binding.setListener(callback);
        return this;
    }

    private void setupAdapter() {
        if (binding == null || activity == null) {
            return;
        }
        // A new adapter per bind, so the tag layout never keeps the previous model's list.
        adapter = createAdapter();
        binding.skuTag.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.skuTag.setOnTagClickListener(tagClickListener);
    }

    private BaseAdapter createAdapter() {
        return new BaseAdapter() {

            @Override
            public int getCount() {
                return skuList.size();
            }

            @Override
            public Object getItem(int position) {
                // Out-of-range positions give null, which the tag click and getView both check
                // for.
                if (position >= getCount() || position < 0) {
                    return null;
                }
                return skuList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Styling runs only when a new holder is made; a recycled view that already
                // carries one is returned as is.
                CommonHolder holder = convertView == null ? null : (CommonHolder) convertView.getTag();
                if (holder == null) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_sku, null);
                    holder = new CommonHolder(view, activity, false);
                    SkuBean sku = (SkuBean) getItem(position);
                    if (sku == null) {
                        return holder.itemView;
                    }
                    holder.setText(R.id.word, sku.text);
                    // Selected wins over unavailable, which wins over normal: a selected SKU with
                    // too little stock still draws as selected.
                    if (sku.selected) {
                        applySelectedStyle(holder);
                    } else if (sku.hasNoMuchGoods(quantity)) {
                        applyUnavailableStyle(holder);
                    } else {
                        applyNormalStyle(holder);
                    }
                    view.setTag(holder);
                }
                return holder.itemView;
            }

            private void applyUnavailableStyle(CommonHolder holder) {
                holder.setTextColorRes(R.id.word, R.color.color_999999);
                holder.setBackgroundRes(R.id.word, R.drawable.radius_sku_normal);
            }

            private void applyNormalStyle(CommonHolder holder) {
                holder.setTextColorRes(R.id.word, R.color.color_000000);
                holder.setBackgroundRes(R.id.word, R.drawable.radius_sku_normal);
            }

            private void applySelectedStyle(CommonHolder holder) {
                holder.setTextColorRes(R.id.word, R.color.color_FFFFFF);
                holder.setBackgroundRes(R.id.word, R.drawable.radius_sku_selected);
            }
        };
    }

    public SkuDialog show() {
        // Does nothing once release has nulled the dialog or while it is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public SkuDialog dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Does nothing when the dialog is not showing.
            dialog.cancel();
        }
        return this;
    }

    /**
     * Cancels the dialog, drops the binding, Activity and shared instance, so later setters and
     * show on this object do nothing.
     */
    public void release() {
        binding = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (dialog != null) {
            dialog.cancel();
        }
        activity = null;
        dialog = null;
        instance = null;
    }
}
