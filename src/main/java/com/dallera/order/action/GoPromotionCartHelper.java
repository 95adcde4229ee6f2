/*
 * Adds goods to the cart from the promotion goods screen. addGoodsToCart looks up the goods' SKU
 * list, then either adds one unit of the only SKU at once or opens a SKU dialog whose confirm
 * button calls addToCart. addToCart sends addPromotionToCart tagged with the activity's
 * promotionId and, on success, shows a toast and hands the reply to activity.onPromotionCartAdded.
 * closeActivity finishes the screen and posts an EnabledHolder with enabled false on the EventBus.
 * dispatchToCommon forwards a source and count to the static ViewUtils.listener when one is set.
 */
package com.dallera.order.action;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.action.CartAction;
import com.dallera.common.bean.SkuBean;
import com.dallera.common.callback.EnabledHolder;
import com.dallera.common.callback.SkuSelector;
import com.dallera.common.model.GoodsSkuList;
import com.dallera.common.model.SkuModel;
import com.dallera.common.ui.SkuDialog;
import com.dallera.common.util.ViewUtils;
import com.dallera.order.activity.GoPromotionGoodsActivity;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.model.PromotionCartAddModel;
import com.dallera.order.model.ShopCartGoods;

import retrofit2.Call;
import retrofit2.Response;

/** 活动商品加入购物车 */
public class GoPromotionCartHelper {

	/**
	 * Every method that uses the activity checks it for null first and does nothing when it is
	 * missing.
	 */
	private GoPromotionGoodsActivity activity;
	
	public void dispatchToCommon(String from, int count) {
		if (ViewUtils.listener == null) return;
		ViewUtils.listener.onResult(from, count);
	}
	
	public GoPromotionCartHelper(GoPromotionGoodsActivity activity) {
		this.activity = activity;
	}

	public void addGoodsToCart(final Object goodsId, final String skuType, final int count) {
		// goodsId may be of any type: it is turned into a string and parsed, and any value that
		// does not parse to a positive number ends the call without a request.
		final long goodsIdNum = StringUtils.toLong("" + goodsId);
		if (activity == null || goodsIdNum <= 0) return;
		ApiManager.enqueue(new retrofit2.Callback<GoodsSkuList>() {
			@Override
			public void onResponse(Call<GoodsSkuList> call, Response<GoodsSkuList> response) {
				GoodsSkuList body = response == null ? null : response.body();
				SkuModel sku = body == null ? null : body.buildSkuModel(skuType);
				if (sku == null) return;

				// With a count of 0 or less and exactly one SKU there is nothing to choose, so one
				// unit is added at once; every other case opens the dialog seeded with count.
				if (count <= 0 && sku.items != null && sku.items.size() == 1){

					ShopCartGoods.CartGoodsListEntity entity = new ShopCartGoods.CartGoodsListEntity();
					entity.skuId = sku.items.get(0).skuId;
					entity.buyCount = 1;
					entity.goodsId = "" + goodsId;
					addToCart(entity);

				}else {
					sku.selectedNum = count;
					showSkuDialog(sku, skuType);
				}
			}

			// A failed SKU lookup shows nothing to the user.
			@Override public void onFailure(Call<GoodsSkuList> call, Throwable t) { }
		}, ApiManager.create(ShopCartApi.class).getSkuList(goodsIdNum));
	}
	
	public void addToCart(final ShopCartGoods.CartGoodsListEntity entity){
		if (entity == null || activity == null) return;
		// This request is queued on the activity, while the SKU lookup goes through
		// ApiManager.enqueue; a network failure here shows a retry toast.
		activity.enqueue(new retrofit2.Callback<PromotionCartAddModel>() {
			@Override
			public void onResponse(Call<PromotionCartAddModel> call, Response<PromotionCartAddModel> response) {
				PromotionCartAddModel value = response == null ? null : response.body();
				if (value == null || activity == null) return;
				
				if (value.success()){
					ToastUtils.show("加入到购物车成功！");
					activity.onPromotionCartAdded(value);
				}else {
					ToastUtils.show(value.error);
				}
			}
			
			@Override public void onFailure(Call<PromotionCartAddModel> call, Throwable t) {
				ToastUtils.show("加入购物车失败，请稍后重试");
			}
		}, ApiManager.create(ShopCartApi.class)
			.addPromotionToCart(activity.promotionId, entity.goodsId, entity.skuId, entity.buyCount));
	}
	
	private void showSkuDialog(final SkuModel model, final String source) {
		if (activity == null || model == null) return;
		SkuDialog dialog = SkuDialog.getInstance(activity, model);
		dialog.setListener(CartAction.ADDTOCART.setItemId(null));
		dialog.setActionListener(new SkuSelector.SkuListener() {
			@Override public void onBuyNow(SkuBean bean) {
				
				final ShopCartGoods.CartGoodsListEntity entity = new ShopCartGoods.CartGoodsListEntity();
				entity.goodsId = bean.commodityId;
				entity.skuId = bean.skuId;
				entity.price = bean.price;
				// buyCount is read from model.selectedNum at the moment the confirm button is
				// pressed.
				entity.buyCount = model.selectedNum;
				if (model.alreadyInCart){
					addToCart(entity);
				}else {
					addToCart(entity);
				}
			}
		});
		dialog.setSubtitle("确定").show();
	}
	
	public void closeActivity() {
		if (activity == null) return;
		activity.finish();
		EnabledHolder holder = new EnabledHolder();
		holder.enabled = false;
		de.greenrobot.event.EventBus.getDefault().post(holder);
	}
	
}
