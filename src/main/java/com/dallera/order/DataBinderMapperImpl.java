/*
 * Resolves this module's inflated layouts to their ViewDataBinding classes for Android data
 * binding. A resource id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the one tag that layout
 * is expected to carry before the matching binding is constructed. getLayoutId runs the other
 * direction, from tag string to resource id, through TagLayoutIdMap, and collectDependencies lists
 * the mappers of other modules. The lookup, the switch and the tag map each list the same 21
 * layouts and must stay in step.
 */
package com.dallera.order;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.order.binding.OrderItemBinding;
import com.dallera.order.binding.NewMyOrderHeaderBinding;
import com.dallera.order.binding.OrderPriceBinding;
import com.dallera.order.binding.OrderTimerBinding;
import com.dallera.order.binding.OrderItemBinding2;
import com.dallera.order.binding.OrderStoreItemBinding;
import com.dallera.order.binding.OrderTimeBinding;
import com.dallera.order.binding.OrderAddressBinding;
import com.dallera.order.binding.OrderListBinding;
import com.dallera.order.binding.PromotionItemBinding;
import com.dallera.order.binding.GoodsListBinding;
import com.dallera.order.binding.OrderItemBinding3;
import com.dallera.order.binding.ShopCartGoodsBinding;
import com.dallera.order.binding.PromotionBinding;
import com.dallera.order.binding.ShopCartItemBindingImpl;
import com.dallera.order.binding.CommodityItemBindingImpl;
import com.dallera.order.binding.CommodityItemBindingImpl2;
import com.dallera.order.binding.PromotionBindingImpl;
import com.dallera.order.binding.ConfirmOrderBinding;
import com.dallera.order.binding.OrderDetailBinding;
import com.dallera.order.binding.CouponItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 21 layouts maps to exactly one binding class, and the pairing is fixed by the switch
 * in getDataBinder rather than by the class names. For example, activity_new_order_detail yields
 * OrderDetailBinding while item_order_detail yields NewMyOrderHeaderBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes for the switch run from 1 to 21 with no gaps. Zero stays free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that as a layout this
   * module does not own.
   */
  private static final int LAYOUT_ACTIVITYGOPROMOTIONGOODS = 1;
  private static final int LAYOUT_ACTIVITYNEWBUYCART = 2;
  private static final int LAYOUT_ACTIVITYNEWBUYCARTHEAD = 3;
  private static final int LAYOUT_ACTIVITYNEWORDERDETAIL = 4;
  private static final int LAYOUT_ITEMBUYCARDSTORE = 5;
  private static final int LAYOUT_ITEMBUYCARDSTOREGOODS = 6;
  private static final int LAYOUT_ITEMGOPROMOTIONGOODS = 7;
  private static final int LAYOUT_ITEMGOODSLIST = 8;
  private static final int LAYOUT_ITEMGUESSYOURLIKE = 9;
  private static final int LAYOUT_ITEMMYORDERLIST = 10;
  private static final int LAYOUT_ITEMORDERDETAIL = 11;
  private static final int LAYOUT_ITEMPROMOTION = 12;
  private static final int LAYOUT_VIEWCROSSSTOREFULLCUTHEAD = 13;
  private static final int LAYOUT_VIEWITEMBUYCARDSTOREGOODSHEAD = 14;
  private static final int LAYOUT_VIEWORDERDETAILACTION = 15;
  private static final int LAYOUT_VIEWORDERDETAILADDRESS = 16;
  private static final int LAYOUT_VIEWORDERDETAILMONEY = 17;
  private static final int LAYOUT_VIEWORDERDETAILSTATUS = 18;
  private static final int LAYOUT_VIEWORDERDETAILTIME = 19;
  private static final int LAYOUT_VIEWORDERLISTTIME = 20;
  private static final int LAYOUT_VIEWTITLEBARSHOPPINGCART = 21;
  /**
   * Keyed by R.layout resource id and valued by local index. The initial capacity of 21 matches
   * the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);
  static {
    // Each entry needs a matching case in the getDataBinder switch and a matching tag in
    // TagLayoutIdMap. An id found here but absent from the switch falls through the switch and
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_promotion_goods, LAYOUT_ACTIVITYGOPROMOTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_buy_cart, LAYOUT_ACTIVITYNEWBUYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_buy_cart_head, LAYOUT_ACTIVITYNEWBUYCARTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order_detail, LAYOUT_ACTIVITYNEWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_card_store, LAYOUT_ITEMBUYCARDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_card_store_goods, LAYOUT_ITEMBUYCARDSTOREGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_go_promotion_goods, LAYOUT_ITEMGOPROMOTIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_list, LAYOUT_ITEMGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_your_like, LAYOUT_ITEMGUESSYOURLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_order_list, LAYOUT_ITEMMYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cross_store_full_cut_head, LAYOUT_VIEWCROSSSTOREFULLCUTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_buy_card_store_goods_head, LAYOUT_VIEWITEMBUYCARDSTOREGOODSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_action, LAYOUT_VIEWORDERDETAILACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_address, LAYOUT_VIEWORDERDETAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_money, LAYOUT_VIEWORDERDETAILMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_status, LAYOUT_VIEWORDERDETAILSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_detail_time, LAYOUT_VIEWORDERDETAILTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_list_time, LAYOUT_VIEWORDERLISTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_titlebar_shopping_cart, LAYOUT_VIEWTITLEBARSHOPPINGCART);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id outside this module yields 0, so the whole block is skipped and null is returned. For
    // example, R.layout.item_promotion gives 12, and a root tag of layout/item_promotion_0 then
    // builds a PromotionBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view came from the expected layout, so a view without
      // one fails with a RuntimeException instead of getting a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control passes the switch only for
      // an index that has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOPROMOTIONGOODS: {
          // The comparison is exact. A view inflated from another layout, or one whose tag was
          // replaced through setTag, throws IllegalArgumentException with the received tag in its
          // message.
          if("layout/activity_go_promotion_goods_0".equals(tag)) {
            return new GoodsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_promotion_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBUYCART: {
          if("layout/activity_new_buy_cart_0".equals(tag)) {
            return new ConfirmOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_buy_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBUYCARTHEAD: {
          if("layout/activity_new_buy_cart_head_0".equals(tag)) {
            return new OrderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_buy_cart_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWORDERDETAIL: {
          if("layout/activity_new_order_detail_0".equals(tag)) {
            return new OrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYCARDSTORE: {
          if("layout/item_buy_card_store_0".equals(tag)) {
            return new ShopCartGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_card_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYCARDSTOREGOODS: {
          if("layout/item_buy_card_store_goods_0".equals(tag)) {
            return new ShopCartItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_card_store_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOPROMOTIONGOODS: {
          if("layout/item_go_promotion_goods_0".equals(tag)) {
            return new CommodityItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_go_promotion_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSLIST: {
          if("layout/item_goods_list_0".equals(tag)) {
            return new OrderItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSYOURLIKE: {
          if("layout/item_guess_your_like_0".equals(tag)) {
            return new CommodityItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_guess_your_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDERLIST: {
          if("layout/item_my_order_list_0".equals(tag)) {
            return new OrderItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if("layout/item_order_detail_0".equals(tag)) {
            return new NewMyOrderHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTION: {
          if("layout/item_promotion_0".equals(tag)) {
            return new PromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCROSSSTOREFULLCUTHEAD: {
          if("layout/view_cross_store_full_cut_head_0".equals(tag)) {
            return new PromotionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_cross_store_full_cut_head is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMBUYCARDSTOREGOODSHEAD: {
          if("layout/view_item_buy_card_store_goods_head_0".equals(tag)) {
            return new PromotionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_buy_card_store_goods_head is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILACTION: {
          if("layout/view_order_detail_action_0".equals(tag)) {
            return new OrderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILADDRESS: {
          if("layout/view_order_detail_address_0".equals(tag)) {
            return new OrderAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_address is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILMONEY: {
          if("layout/view_order_detail_money_0".equals(tag)) {
            return new OrderPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_money is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILSTATUS: {
          if("layout/view_order_detail_status_0".equals(tag)) {
            return new OrderStoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILTIME: {
          if("layout/view_order_detail_time_0".equals(tag)) {
            return new OrderTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERLISTTIME: {
          if("layout/view_order_list_time_0".equals(tag)) {
            return new OrderTimerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_list_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEBARSHOPPINGCART: {
          if("layout/view_titlebar_shopping_cart_0".equals(tag)) {
            return new CouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_titlebar_shopping_cart is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not one of this module's layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no root view to inspect, so null is returned before the lookup is
    // touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts; a missing tag throws the
      // same RuntimeException as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here builds a binding from several root views, so this overload returns null for
    // every input that does not throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, layout/view_order_list_time_0 returns
    // R.layout.view_order_list_time, while layout/foo_0 returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIdMap.tagToLayoutId.get(tag);
    // The null test comes before unboxing, since auto-unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of mappers added. Each call builds a fresh list with new mapper
    // instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talrelin.fastandroiddev3.DataBinderMapperImpl());
    result.add(new com.dallera.common.DataBinderMapperImpl());
    result.add(new top.talrator.ibase.DataBinderMapperImpl());
    return result;
  }
  /**
   * Because the reverse map sits in a nested class, its static block runs only when getLayoutId
   * first reads tagToLayoutId, not when the outer mapper class loads.
   */
  private static class TagLayoutIdMap {
    /**
     * Keys are the same tag strings compared in getDataBinder, and values are the same R.layout
     * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag missing here makes getLayoutId return 0
     * even when getDataBinder accepts that tag.
     */
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(21);
    static {
      // Every put must use the exact tag string from the matching switch case; a typo in either
      // place splits the two directions apart.
      tagToLayoutId.put("layout/activity_go_promotion_goods_0", R.layout.activity_go_promotion_goods);
      tagToLayoutId.put("layout/activity_new_buy_cart_0", R.layout.activity_new_buy_cart);
      tagToLayoutId.put("layout/activity_new_buy_cart_head_0", R.layout.activity_new_buy_cart_head);
      tagToLayoutId.put("layout/activity_new_order_detail_0", R.layout.activity_new_order_detail);
      tagToLayoutId.put("layout/item_buy_card_store_0", R.layout.item_buy_card_store);
      tagToLayoutId.put("layout/item_buy_card_store_goods_0", R.layout.item_buy_card_store_goods);
      tagToLayoutId.put("layout/item_go_promotion_goods_0", R.layout.item_go_promotion_goods);
      tagToLayoutId.put("layout/item_goods_list_0", R.layout.item_goods_list);
      tagToLayoutId.put("layout/item_guess_your_like_0", R.layout.item_guess_your_like);
      tagToLayoutId.put("layout/item_my_order_list_0", R.layout.item_my_order_list);
      tagToLayoutId.put("layout/item_order_detail_0", R.layout.item_order_detail);
      tagToLayoutId.put("layout/item_promotion_0", R.layout.item_promotion);
      tagToLayoutId.put("layout/view_cross_store_full_cut_head_0", R.layout.view_cross_store_full_cut_head);
      tagToLayoutId.put("layout/view_item_buy_card_store_goods_head_0", R.layout.view_item_buy_card_store_goods_head);
      tagToLayoutId.put("layout/view_order_detail_action_0", R.layout.view_order_detail_action);
      tagToLayoutId.put("layout/view_order_detail_address_0", R.layout.view_order_detail_address);
      tagToLayoutId.put("layout/view_order_detail_money_0", R.layout.view_order_detail_money);
      tagToLayoutId.put("layout/view_order_detail_status_0", R.layout.view_order_detail_status);
      tagToLayoutId.put("layout/view_order_detail_time_0", R.layout.view_order_detail_time);
      tagToLayoutId.put("layout/view_order_list_time_0", R.layout.view_order_list_time);
      tagToLayoutId.put("layout/view_titlebar_shopping_cart_0", R.layout.view_titlebar_shopping_cart);
    }
  }
}
