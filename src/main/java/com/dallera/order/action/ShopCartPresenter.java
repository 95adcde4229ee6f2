/*
 * Drives the shopping-cart screen of NewBuyCartActivity: each user action, such as a check box, a
 * quantity change, add, delete, move to favourites or a batch operation, becomes a ShopCartApi
 * request queued through the activity. ShopCartModel replies are handed back to
 * activity.bindShopCart, directly or through handleCartResult. Check-box handlers first set the
 * box to a holding state and give it its final state only when the server answers, then refresh
 * the total price and the settle button from the reply. Opening web pages and refreshing are
 * posted on the EventBus as NamedCount or FlagHolder events, each with an analytics record. The
 * presenter holds no cart data of its own; it reads cartRegions, regionAdapter, selectedGoods,
 * binding and presenter from the activity.
 */
package com.dallera.order.action;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.action.CartAction;
import com.dallera.common.bean.SkuBean;
import com.dallera.common.callback.FlagHolder;
import com.dallera.common.callback.NamedCount;
import com.dallera.common.callback.SkuSelector;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.GoodsSkuList;
import com.dallera.common.model.SkuModel;
import com.dallera.common.ui.SkuDialog;
import com.dallera.order.R;
import com.dallera.order.activity.GoPromotionGoodsActivity;
import com.dallera.order.activity.NewBuyCartActivity;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.binding.OrderListBinding2;
import com.dallera.order.model.ShopCartGoods;
import com.dallera.order.model.ShopCartGoods.CartGoodsListEntity;
import com.dallera.order.model.ShopCartModel;
import com.dallera.order.util.ActivityNavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCartPresenter {

	/**
	 * Source of all cart state and of the request queue; most methods return early when it is
	 * null.
	 */
	private NewBuyCartActivity activity;

	public ShopCartPresenter(NewBuyCartActivity activity) {
		this.activity = activity;
	}

	/** 选择全部*/
	public void onSelectAllClick(View view) {
		// With no cart data, or when the clicked view is not a TextView, nothing happens, so an
		// empty cart cannot enter edit mode.
		if (activity == null||activity.cartRegions==null ||activity.regionAdapter==null) return;
		if (activity.cartRegions.isEmpty())return;
		if (!(view instanceof TextView)) return;
		// This only toggles edit mode (the title bar's 编辑/完成) and redraws the adapter; no request
		// is sent. The click is tracked only when edit mode comes on.
		activity.presenter.progressVisible.set(!activity.presenter.progressVisible.get());
		if(activity.presenter.progressVisible.get()){
			AccessTracker.trackClick(new TrackParams()
					.appendFrom("u1199.z7392")
					.setType("u1199")
					.setView("v4489"));
		}
		activity.regionAdapter.notifyDataSetChanged();
	}


	/** 商品数量变化 */
	public void changeQuantity(final ShopCartGoods.CartGoodsListEntity entity) {
		if (activity == null || entity == null) return;
		// These guards run before any request. A count below 1 is reset to 1 in place. A count
		// above a positive limitNum is stepped back by one: limitNum 3 with buyCount 4 becomes 3,
		// and only a toast is shown. A limitNum of 0 or less means no limit is checked.
		if (entity.buyCount < 1) {
			entity.buyCount = 1; 
			ToastUtils.show("不能再减啦~");
			return;
		}
		if ( entity.limitNum>0 && entity.limitNum<entity.buyCount){
			entity.buyCount--;
			ToastUtils.show("该商品限购"+entity.limitNum+"个");
			return;
		}

        // On success the whole cart is rebound from the reply through handleCartResult, which
        // repeats the success check.
        activity.enqueue(new retrofit2.Callback<ShopCartModel>() {
			@Override
			public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
				ShopCartModel value = response == null ? null : response.body();
				if (value == null ||activity == null) return;
				
				if (value.success()) {
					handleCartResult(value);
                } else {
                    ToastUtils.show(value.error);
                }
			}
			
			// entity.buyCount was already changed locally, so a network failure reloads the full
			// cart through cartCallback and rebinds the display with the server's figures.
			@Override public void onFailure(Call<ShopCartModel> call, Throwable t) {
				ToastUtils.show("网络异常，请稍后重试");
				activity.enqueue(cartCallback, ApiManager.create(ShopCartApi.class).getShopCart());
			}
		}, ApiManager.create(ShopCartApi.class)
			.updateCartNum(entity.goodsId, entity.buyCount, entity.skuId));
	}

	/** 选中全部商品 */
	public void onGoodsCheckChanged(View view) {

		if (!(view instanceof CheckBox)) return;
		final CheckBox box = (CheckBox) view;

		// The click has already flipped the box before this handler runs, so isChecked() is the
		// state the user asked for; it is sent as "1" or "0".
		final boolean checked = box.isChecked();
		final String value = checked ? "1" : "0";

		//先改变Ui
		box.setChecked(!checked);

        // The box is rolled back before these guards, so when there is no activity or cart it
        // stays at its previous state and no request is made.
        if (activity == null||activity.cartRegions==null||activity.regionAdapter==null) return;
        if (activity.cartRegions.isEmpty()) return;

        activity.enqueue(new retrofit2.Callback<ShopCartModel>() {
			@Override
			public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
				final ShopCartModel body = response == null ? null : response.body();
				if (body == null) return;

                // Only a successful reply moves the box to the requested state and refreshes the
                // total and the settle button; bindShopCart still runs after a failed reply as
                // long as a body arrived.
                if (body.success()) {
                    ((CheckBox)view).setChecked(checked);
                    setTotalPrice(body.real);
                    updateSettleButton(body);
                } else {
                    ToastUtils.show(body.error);
                }

                activity.bindShopCart(body);

			}
			// Network failures are silent, and the box keeps its rolled-back state.
			@Override public void onFailure(Call<ShopCartModel> call, Throwable t) { }
		}, ApiManager.create(ShopCartApi.class).checkAllCart(value));
	}

	/** 单个商品选择回调 */
	public void onItemCheckChanged(View view, final ShopCartGoods.CartGoodsListEntity entity) {
		if (view == null || entity == null || activity == null) return;
		if (!(view instanceof CheckBox)) return;
		CheckBox box = (CheckBox) view;
		// Worked case: ticking an unticked item reads 1, the box is put back to unticked, and
		// checkCommodity is sent with 1; only a successful reply ticks it and sets entity.selected
		// to "1".
		final int checked = box.isChecked() ? 1 : 0;

		//先改变Ui
		box.setChecked(checked != 1);

		activity.enqueue(new retrofit2.Callback<ShopCartModel>() {
			@Override
			public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
				ShopCartModel model = response == null ? null : response.body();
				if (model == null) return;

				if (model.success()) {
					((CheckBox)view).setChecked(1 == checked);
					entity.selected = checked + "";
					int count = entity.buyCount;
					double d = StringUtils.toDouble(entity.price);
					
					// Selecting an item may complete the whole cart, so the select-all box and the
					// settle button are derived from the reply; deselecting can only clear
					// select-all, so it is unchecked without reading the reply.
					if (1 == checked){
						updateSelectState(model);
						setTotalPrice(model.real);
					}else {
						setSelectAllChecked(false);
						setTotalPrice(model.real);
					}
				} else {
					ToastUtils.show(model.error);
				}
				// The cart is rebound for any reply with a body, successful or not.
				activity.bindShopCart(model);
			}
			@Override public void onFailure(Call<ShopCartModel> call, Throwable t) { }
		}, ApiManager.create(ShopCartApi.class).checkCommodity(entity.goodsId, entity.skuId, checked));
	}

	/** 设置全选按钮状态 */
	public void setSelectAllChecked(boolean checked){
		// Besides the check box, titleText is painted red on every call; updateSelectState calls
		// updateSettleButton afterwards, which sets its final colours.
		if (activity == null || activity.binding==null||((OrderListBinding2) activity.binding).selectAllCheckBox ==null) return;
		((OrderListBinding2) activity.binding).selectAllCheckBox.setChecked(checked);
		((OrderListBinding2) activity.binding).titleText.setBackgroundColor(activity.getResources().getColor(R.color.color_CE0410));
	}

    /**更新选中商品的个数 */
	public void updateSelectState(ShopCartModel model){
		if (activity == null||activity.cartRegions==null ||activity.cartRegions .isEmpty())return;
		// allSelected is an int flag compared with 1; any other value unchecks select-all.
		setSelectAllChecked(1 == model.allSelected);
		updateSettleButton(model);
	}

	/** 更新结算按钮的显示状态 */
	public void updateSettleButton(ShopCartModel model) {
		// All three properties follow hasSelected. With at least one selected item the button has
		// white text on red and is clickable; otherwise, including a null model, it has grey text
		// on light grey and is not clickable.
		if (activity == null ||activity.binding==null) return;
		((OrderListBinding2) activity.binding).titleText.setTextColor(activity.getResources().getColor(hasSelected(model) ? R.color.white : R.color.color_999999));
		((OrderListBinding2) activity.binding).titleText.setBackgroundColor(activity.getResources().getColor(hasSelected(model) ? R.color.color_CE0410 : R.color.color_f5f6f6));
		((OrderListBinding2) activity.binding).titleText.setClickable(hasSelected(model));
	}

	/** 是否有选中的商品 */
	public boolean hasSelected(ShopCartModel model) {
		if (model == null) return false;
		// Driven only by the server-reported selectNum, so a null model and a count of 0 both mean
		// nothing is selected.
		return model.selectNum > 0;
	}

	/** 打开购物车确认H5页 */
	public void openCartConfirm() {
		// Opening the page is left to the EventBus subscriber for NamedCount: name carries the
		// page address built from NetConfig.H5Host(), and count carries -1001.
		NamedCount count = new NamedCount();
		count.name = NetConfig.H5Host() + "/module/cartConfirm.html?isApp=1";
		count.count = -1001;
		de.greenrobot.event.EventBus.getDefault().post(count);

		AccessTracker.trackFlow(new TrackParams()
				.appendFrom("u1199.z7392")
				.setType("u1199")
				.setView("j6729"));
	}

	/** 选中商品手动加入购物车 */
	public void addGoodsToCart(final Object goodsId, final String skuType, final int count) {
		// Tracking depends on count: 0 or less is recorded with the goods id, a positive count
		// without it. It is sent before the id check, so an id that does not parse is still
		// tracked.
		if (count <= 0) {
			AccessTracker.trackClick(new TrackParams()
					.appendFrom("u1199.a3920")
					.setType("u1199")
					.setView("v5829")
					.setItemId(goodsId + ""));
		} else {
			AccessTracker.trackClick(new TrackParams()
					.appendFrom("u1199.z7392")
					.setType("u1199")
					.setView("q6374"));

		}
		final long goodsIdNum = StringUtils.toLong("" + goodsId);
		if (activity == null || goodsIdNum <= 0) return;
		ApiManager.enqueue(new retrofit2.Callback<GoodsSkuList>() {
			@Override
			public void onResponse(Call<GoodsSkuList> call, Response<GoodsSkuList> response) {
				GoodsSkuList body = response == null ? null : response.body();
				SkuModel sku = body == null ? null : body.buildSkuModel(skuType);
				if (sku == null) return;

				// With a count of 0 or less and exactly one SKU, one unit of that SKU is added
				// without a dialog. Every other case opens the dialog seeded with count; for
				// example, count 0 with three SKUs opens it with selectedNum 0.
				if (count <= 0 && sku.items != null && sku.items.size() == 1){

					CartGoodsListEntity entity = new CartGoodsListEntity();
					entity.skuId = sku.items.get(0).skuId;
					entity.buyCount = 1;
					entity.goodsId = "" + goodsId;
					addToCartRemote(entity);

				}else {
					sku.selectedNum = count;
					showSkuDialog(sku, skuType);
				}
			}

			// A failed SKU lookup shows nothing to the user.
			@Override public void onFailure(Call<GoodsSkuList> call, Throwable t) { }
		}, ApiManager.create(ShopCartApi.class).getSkuList(goodsIdNum));
	}
	
	
	private void showSkuDialog(final SkuModel model, final String source) {
		if (activity == null || model == null) return;
		SkuDialog dialog = SkuDialog.getInstance(activity.activity, model);
		dialog.setListener(CartAction.ADDTOCART.setItemId(null));
		dialog.setActionListener(new SkuSelector.SkuListener() {
			@Override public void onBuyNow(SkuBean bean) {
				
				final CartGoodsListEntity entity = new CartGoodsListEntity();
				entity.goodsId = bean.commodityId;
				entity.skuId = bean.skuId;
				entity.price = bean.price;
				// buyCount is read from model.selectedNum when the button is pressed. Goods
				// already in the cart go through changeQuantity, which applies its minimum and
				// limit checks and sends updateCartNum; other goods are added as new.
				entity.buyCount = model.selectedNum;
				if (model.alreadyInCart){
					changeQuantity(entity);
				}else {
					addToCartRemote(entity);
				}
			}
		});
        dialog.setSubtitle("确定").show();
	}


	public void addToCartRemote(final CartGoodsListEntity entity){
		if (entity == null || activity == null) return;
		activity.enqueue(new retrofit2.Callback<ShopCartModel>() {
			@Override
			public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
				ShopCartModel value = response == null ? null : response.body();
				if (value == null || activity == null) return;
				
				// The cart is rebound before the success toast appears.
				if (value.success()){
					handleCartResult(value);
					ToastUtils.show("加入到购物车成功！");
				}else {
					ToastUtils.show(value.error);
				}
			}
			
			@Override public void onFailure(Call<ShopCartModel> call, Throwable t) {
				ToastUtils.show("加入购物车失败，请稍后重试");
			}
		}, ApiManager.create(ShopCartApi.class)
				.addToCart(entity.goodsId, entity.buyCount, entity.skuId));
	}



	//返回的总价
	public void setTotalPrice(Object o) {
		if (activity == null || activity.presenter==null) return;
		// o is turned into a string before parsing, so it can be a number or a string from the
		// reply. A negative result is clamped, so -3.5 is shown as the formatted value of 0, and
		// the text goes to presenter.message.
		double value = StringUtils.toDouble(String.valueOf(o));
		if (value < 0) {
			value = 0;
		}
		activity.presenter.message.set(String.valueOf(MapNavigation.formatDecimal(value)));
	}

	/** 刷新购物车 */
	public void refreshCart() {
		// The refresh itself is not done here: a FlagHolder with flag true is posted for an
		// EventBus subscriber, and a flow event is tracked.
		FlagHolder holder = new FlagHolder();
		holder.flag = true;
		de.greenrobot.event.EventBus.getDefault().post(holder);

		AccessTracker.trackFlow(new TrackParams()
				.appendFrom("u1199.z7392")
				.setType("u1199")
				.setView("c9804"));
	}

	/** 打开H5页面的link */
	public void openH5(String link, String from) {
		NamedCount count = new NamedCount();
		count.name = link;
		// This uses the same NamedCount channel as openCartConfirm, with count 3 and the link as
		// name.
		count.count = 3;
		de.greenrobot.event.EventBus.getDefault().post(count);

		AccessTracker.trackFlow(new TrackParams()
				.appendFrom(from)
				.setType("u1199")
				.setView("c1375")
				.setItemId(link));
	}

	public void deleteGoods(CartGoodsListEntity entity) {
	    if (activity == null || entity == null) return;
		// The reply goes to the shared cartCallback, which rebinds the cart on success. The click
		// is tracked right after queuing, whatever the outcome.
		activity.enqueue(cartCallback, ApiManager.create(ShopCartApi.class)
			.deleteFromCart(entity.goodsId, entity.skuId));
		AccessTracker.trackClick(new TrackParams()
				.appendFrom("u1199.z7392")
				.setType("u1199")
				.setView("k7019")
		);
	}
	
	/** 移到收藏夹 */
	public void moveToFavorites(CartGoodsListEntity entity) {
	    if (activity == null || entity == null) return;
		activity.enqueue(cartCallback, ApiManager.create(ShopCartApi.class)
			.moveToCollect(entity.goodsId, entity.skuId));
	}

	/** 商品item点击回调 */
	public void onGoodsClicked(ShopCartGoods goods) {}
	
	/** 处理购物车接口返回值 */
	public void handleCartResult(ShopCartModel result){
		// Single point where full-cart replies are bound; a null result or a missing activity is
		// ignored, and a failed reply shows the server's error text.
		if (result == null || activity == null) return;
		if (result.success()) {
			activity.bindShopCart(result);
		} else {
			ToastUtils.show(result.error); 
		}
	}

	/** 下拉刷新的时候请求接口 */
	public void loadCart(){
		if (activity == null) return;
		// The refresh sends clearInvalidGoods, and its reply is bound as a full cart through
		// cartCallback.
		activity.enqueue(cartCallback, ApiManager.create(ShopCartApi.class).clearInvalidGoods());
	}
	
	/**
	 * Shared by requests whose reply is the full cart: deleteGoods, moveToFavorites, loadCart and
	 * the failure path of changeQuantity. Network failures are ignored, and a null body is dropped
	 * by handleCartResult.
	 */
	public Callback<ShopCartModel> cartCallback = new retrofit2.Callback<ShopCartModel>() {
		@Override
		public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
			ShopCartModel value = response == null ? null : response.body();
			handleCartResult(value);
		}
		@Override public void onFailure(Call<ShopCartModel> call, Throwable t) { }
	}; 
	
	/** 分区选择回调 */
	public void onRegionCheckChanged(View view, final ShopCartGoods region) {
		if (region == null || activity == null) return;
		if (!(view instanceof CheckBox)) return;
		CheckBox box = (CheckBox) view;
		// The region state goes to checkRegion together with region.regionId and, on success, is
		// stored in region.selected as an int.
		final int checked = box.isChecked() ? 1 : 0;
		
		//先改变Ui
		box.setChecked(checked == 1);
		
		activity.enqueue(new retrofit2.Callback<ShopCartModel>() {
			@Override
			public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
				ShopCartModel model = response == null ? null : response.body();
				if (model == null) return;

				if (model.success()) {
					((CheckBox)view).setChecked(1 == checked);
					region.selected = checked;
					// This follows the same select and deselect split as onItemCheckChanged.
					if (1 == checked){
						updateSelectState(model);
						setTotalPrice(model.real);
					}else {
						setSelectAllChecked(false);
						setTotalPrice(model.real);
					}
				} else {
					ToastUtils.show(model.error);
				}
				activity.bindShopCart(model);
			}
			@Override public void onFailure(Call<ShopCartModel> call, Throwable t) { }
		}, ApiManager.create(ShopCartApi.class).checkRegion(checked, region.regionId));
	}
	
	/** 点击删除选中 */
	public void deleteSelectedGoods() {
		if (activity == null || activity.selectedGoods == null || activity.selectedGoods.isEmpty()) return;
		// ids joins every selected item as goodsId_skuId with a comma after each one, so items
		// (10, a) and (11, b) give "10_a,11_b," including the trailing comma.
		int size = activity.selectedGoods.size();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < size; i++) {
			builder.append(activity.selectedGoods.get(i).goodsId);
			builder.append("_");
			builder.append(activity.selectedGoods.get(i).skuId);
			builder.append(",");
		}
		String ids = builder.toString();
		activity.enqueue(new retrofit2.Callback<ShopCartModel>() {
			@Override
			public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
				ShopCartModel model = response == null ? null : response.body();
				if (model == null) return;

				// Any reply with a body is rebound; a failed one shows its error first.
				if (!model.success()) {
					ToastUtils.show(model.error);
				}
				activity.bindShopCart(model);
			}
			@Override public void onFailure(Call<ShopCartModel> call, Throwable t) { }
		}, ApiManager.create(ShopCartApi.class).batchDeleteCart(ids));
	}
	
	/** 点击收藏选中 */
	public void collectSelectedGoods() {
		if (activity == null || activity.selectedGoods == null || activity.selectedGoods.size() <= 0) return;
		int size = activity.selectedGoods.size();
		// ids is built exactly as in deleteSelectedGoods.
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < size; i++) {
			builder.append(activity.selectedGoods.get(i).goodsId);
			builder.append("_");
			builder.append(activity.selectedGoods.get(i).skuId);
			builder.append(",");
		}
		String ids = builder.toString();
		activity.enqueue(new retrofit2.Callback<ShopCartModel>() {
			@Override
			public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
				ShopCartModel model = response == null ? null : response.body();
				if (model == null) return;

				// Here only a successful reply is rebound; a failed one just shows the error.
				if (model.success()) {
					activity.bindShopCart(model);
				} else {
					ToastUtils.show(model.error);
				}
			}
			@Override public void onFailure(Call<ShopCartModel> call, Throwable t) { }
		}, ApiManager.create(ShopCartApi.class).batchMoveToCollect(ids));
	}
	
	/** 打开购物满减活动 */
	public void openPromotion(long promotionId) {
		Bundle bundle = new Bundle();
		// The id travels under the key "promotionId" in the launch bundle.
		bundle.putLong("promotionId", promotionId);
		ActivityNavigator.launchActivity(activity.activity, GoPromotionGoodsActivity.class, bundle);
	}
}
