/*
 * Maps this module's layout resource ids to generated data-binding classes, and maps layout tag
 * strings back to resource ids. A static SparseIntArray turns each R.layout id into a dense index
 * from 1 to 224. getDataBinder switches on that index, checks the root view's tag against the one
 * string expected for that layout, and constructs the matching binding over the view. getLayoutId
 * goes the other way, from a tag string to an R.layout id, through the lazily built LayoutTagMap,
 * and collectDependencies returns mappers from five other modules. The index table, the switch
 * cases and the tag map must stay in step: an index with no case returns null, and a tag missing
 * from the map returns 0, and neither raises an error.
 */
package com.dallera.lzh;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.binding.AccountSettingsBinding;
import com.dallera.lzh.binding.ActionPanelBinding;
import com.dallera.lzh.binding.ActivityBrandMoreGoodsBinding;
import com.dallera.lzh.binding.ActivityItemBinding;
import com.dallera.lzh.binding.ActivitySettingBinding;
import com.dallera.lzh.binding.ActivityShopBinding;
import com.dallera.lzh.binding.AddressItemBinding;
import com.dallera.lzh.binding.AddressItemBinding2;
import com.dallera.lzh.binding.BigBrandGoodsBindingImpl;
import com.dallera.lzh.binding.BirthdayPickerBindingImpl;
import com.dallera.lzh.binding.BottomBarBindingImpl;
import com.dallera.lzh.binding.BrandDataBindingImpl;
import com.dallera.lzh.binding.BrandHeaderBindingImpl;
import com.dallera.lzh.binding.BrandItemBinding2;
import com.dallera.lzh.binding.BrandItemBinding3;
import com.dallera.lzh.binding.BrandItemBinding6;
import com.dallera.lzh.binding.BrandItemBindingImpl;
import com.dallera.lzh.binding.ButtonRecyclerBindingImpl;
import com.dallera.lzh.binding.CalendarImageBinding;
import com.dallera.lzh.binding.CategoryPageBindingImpl;
import com.dallera.lzh.binding.CityListBinding;
import com.dallera.lzh.binding.CityShopItemBinding;
import com.dallera.lzh.binding.CityWordBinding;
import com.dallera.lzh.binding.CollectionItemBinding;
import com.dallera.lzh.binding.CommentInputBindingImpl;
import com.dallera.lzh.binding.CommentInputBindingImpl2;
import com.dallera.lzh.binding.CommentItemBinding;
import com.dallera.lzh.binding.CommentItemBinding2;
import com.dallera.lzh.binding.CommentItemBinding3;
import com.dallera.lzh.binding.CommentListBinding;
import com.dallera.lzh.binding.CommercialDetailConfirmBindingImpl;
import com.dallera.lzh.binding.CommercialDetailConfirmBindingImpl2;
import com.dallera.lzh.binding.CommercialDetailConfirmItemBinding;
import com.dallera.lzh.binding.CommercialDetailHeadBindingImpl;
import com.dallera.lzh.binding.CommodityGridBinding;
import com.dallera.lzh.binding.CommodityItemBinding;
import com.dallera.lzh.binding.CommodityItemBinding2;
import com.dallera.lzh.binding.CommodityItemBindingImpl;
import com.dallera.lzh.binding.ContactKeFuBinding;
import com.dallera.lzh.binding.CouponItemBinding;
import com.dallera.lzh.binding.CouponItemBinding2;
import com.dallera.lzh.binding.CouponItemBinding3;
import com.dallera.lzh.binding.CouponListBinding;
import com.dallera.lzh.binding.CouponListItemBinding;
import com.dallera.lzh.binding.CouponListItemBinding2;
import com.dallera.lzh.binding.CouponSelectItemBinding;
import com.dallera.lzh.binding.CrowdFundingBinding;
import com.dallera.lzh.binding.CrowdFundingItemBinding;
import com.dallera.lzh.binding.CrowdFundingItemBinding2;
import com.dallera.lzh.binding.DealMessageBinding;
import com.dallera.lzh.binding.DiscoveryItemBinding;
import com.dallera.lzh.binding.DiscoverySortBinding;
import com.dallera.lzh.binding.DividerBinding2;
import com.dallera.lzh.binding.DividerBindingImpl;
import com.dallera.lzh.binding.DividerLayoutBinding;
import com.dallera.lzh.binding.EmptyStateBindingImpl;
import com.dallera.lzh.binding.FavorableGoodsItemBinding;
import com.dallera.lzh.binding.FavorableItemBinding;
import com.dallera.lzh.binding.FeedbackBinding;
import com.dallera.lzh.binding.FlowDetailBinding;
import com.dallera.lzh.binding.FlowDetailBindingImpl;
import com.dallera.lzh.binding.FlowItemBinding;
import com.dallera.lzh.binding.FlowItemBinding2;
import com.dallera.lzh.binding.FlowItemBinding3;
import com.dallera.lzh.binding.FlowItemBinding4;
import com.dallera.lzh.binding.FlowItemBindingImpl;
import com.dallera.lzh.binding.FlowItemCompactBinding;
import com.dallera.lzh.binding.FooterActionBinding;
import com.dallera.lzh.binding.FourSightBannerBindingImpl;
import com.dallera.lzh.binding.FragmentMeBindingImpl;
import com.dallera.lzh.binding.GetPacketBinding;
import com.dallera.lzh.binding.GoodsDetailBinding;
import com.dallera.lzh.binding.GoodsInfoBindingImpl;
import com.dallera.lzh.binding.GoodsItemBindingImpl;
import com.dallera.lzh.binding.GoodsPagerBindingImpl;
import com.dallera.lzh.binding.GoodsPromotionBindingImpl;
import com.dallera.lzh.binding.GuessYouLikeItemBinding;
import com.dallera.lzh.binding.HeaderListBindingImpl;
import com.dallera.lzh.binding.HeaderStubWebBinding;
import com.dallera.lzh.binding.HomeFragmentBinding;
import com.dallera.lzh.binding.IconItemBinding;
import com.dallera.lzh.binding.ImageListBindingImpl;
import com.dallera.lzh.binding.ImageRecyclerBindingImpl;
import com.dallera.lzh.binding.IndexBrandsBinding;
import com.dallera.lzh.binding.IndexFragmentBinding;
import com.dallera.lzh.binding.IndexGoodsItemBinding;
import com.dallera.lzh.binding.IndexSectionBindingImpl;
import com.dallera.lzh.binding.IndexTopBinding2;
import com.dallera.lzh.binding.IndexTopCategoriesBinding;
import com.dallera.lzh.binding.IndexTopFragmentBinding;
import com.dallera.lzh.binding.IndexTopTabBindingImpl;
import com.dallera.lzh.binding.IndexTopicItemBinding;
import com.dallera.lzh.binding.ItemBrandBinding;
import com.dallera.lzh.binding.ItemBrandMoreGoodsBinding;
import com.dallera.lzh.binding.ItemCardBinding;
import com.dallera.lzh.binding.ItemCollectFlowBigPictureBinding;
import com.dallera.lzh.binding.ItemCollectFlowSmallPictureBinding;
import com.dallera.lzh.binding.ItemCollectFlowThreePictureBinding;
import com.dallera.lzh.binding.ItemDetailBinding;
import com.dallera.lzh.binding.ItemWorkOrderBindingImpl;
import com.dallera.lzh.binding.LinearLayoutBinding;
import com.dallera.lzh.binding.LinearLayoutBinding2;
import com.dallera.lzh.binding.LineListBinding;
import com.dallera.lzh.binding.ListBinding;
import com.dallera.lzh.binding.ListBindingImpl;
import com.dallera.lzh.binding.ListBindingImpl2;
import com.dallera.lzh.binding.ListFragmentBinding;
import com.dallera.lzh.binding.ListHeaderBinding;
import com.dallera.lzh.binding.ListHeaderBinding2;
import com.dallera.lzh.binding.ListItemBinding;
import com.dallera.lzh.binding.ListItemBinding2;
import com.dallera.lzh.binding.ListLayoutBinding;
import com.dallera.lzh.binding.ListPageBinding;
import com.dallera.lzh.binding.ListPageBinding2;
import com.dallera.lzh.binding.ListPageBindingImpl;
import com.dallera.lzh.binding.ListTitleBarBinding2;
import com.dallera.lzh.binding.ListTitleBarBindingImpl;
import com.dallera.lzh.binding.LoginBinding;
import com.dallera.lzh.binding.LoginBindingImpl;
import com.dallera.lzh.binding.LoginBindingImpl2;
import com.dallera.lzh.binding.LoginFragmentBinding2;
import com.dallera.lzh.binding.LoginFragmentBindingImpl;
import com.dallera.lzh.binding.LoginPanelBinding;
import com.dallera.lzh.binding.LoginViewBindingImpl;
import com.dallera.lzh.binding.MainActivityBinding;
import com.dallera.lzh.binding.MainTabLayoutBinding;
import com.dallera.lzh.binding.MsgItemBinding;
import com.dallera.lzh.binding.NewCommodityItemBinding;
import com.dallera.lzh.binding.NicknameBinding;
import com.dallera.lzh.binding.PersonInfoBindingImpl;
import com.dallera.lzh.binding.PhotoPickerDialogBinding;
import com.dallera.lzh.binding.PictureBinding;
import com.dallera.lzh.binding.PinchImageItemBinding;
import com.dallera.lzh.binding.PlaceTasteBannerBindingImpl;
import com.dallera.lzh.binding.PlaceTasteBindingImpl;
import com.dallera.lzh.binding.ProductButtonDataBindingImpl;
import com.dallera.lzh.binding.ProductInfoBindingImpl;
import com.dallera.lzh.binding.ProductItemBinding;
import com.dallera.lzh.binding.ProductItemBindingImpl;
import com.dallera.lzh.binding.ProductItemDataBindingImpl;
import com.dallera.lzh.binding.ProductListBindingImpl;
import com.dallera.lzh.binding.ProfileEditBinding;
import com.dallera.lzh.binding.ProgressBarLayoutBinding;
import com.dallera.lzh.binding.PromotionItemBinding;
import com.dallera.lzh.binding.PublishCommodityBinding;
import com.dallera.lzh.binding.PublishMaterialItemBinding;
import com.dallera.lzh.binding.PushMessageItemBindingImpl;
import com.dallera.lzh.binding.QuestionItemBinding;
import com.dallera.lzh.binding.QuestionPageBindingImpl;
import com.dallera.lzh.binding.RecommendBrandItemBinding;
import com.dallera.lzh.binding.RecommendBrandItemBinding2;
import com.dallera.lzh.binding.RecommendFlowBinding;
import com.dallera.lzh.binding.RecyclerBinding2;
import com.dallera.lzh.binding.RecyclerLayoutBinding2;
import com.dallera.lzh.binding.RecyclerListBindingImpl;
import com.dallera.lzh.binding.RecyclerListBindingImpl2;
import com.dallera.lzh.binding.RecyclerNoDataBinding;
import com.dallera.lzh.binding.RecyclerRelativeBinding;
import com.dallera.lzh.binding.RecyclerTitleBarBindingImpl;
import com.dallera.lzh.binding.RegionPickerBindingImpl;
import com.dallera.lzh.binding.ScrollPagerBinding;
import com.dallera.lzh.binding.ScrollPagerBindingImpl;
import com.dallera.lzh.binding.ScrollPagerBindingImpl2;
import com.dallera.lzh.binding.ScrollPagerBindingImpl3;
import com.dallera.lzh.binding.ScrollTagBinding;
import com.dallera.lzh.binding.SearchBarBinding;
import com.dallera.lzh.binding.SearchListClickBinding;
import com.dallera.lzh.binding.SectionBinding;
import com.dallera.lzh.binding.ShareWebPageBinding;
import com.dallera.lzh.binding.SimpleContainerBinding;
import com.dallera.lzh.binding.SingleItemBindingImpl;
import com.dallera.lzh.binding.SpacerBinding;
import com.dallera.lzh.binding.SpecialSaleItemBinding;
import com.dallera.lzh.binding.StubWebAltBinding;
import com.dallera.lzh.binding.SuggestGoodsBindingImpl;
import com.dallera.lzh.binding.SuggestGoodsItemBinding;
import com.dallera.lzh.binding.TabBarBindingImpl;
import com.dallera.lzh.binding.TabBinding;
import com.dallera.lzh.binding.TabLayoutBinding;
import com.dallera.lzh.binding.TabPageBinding;
import com.dallera.lzh.binding.TabPagerBinding;
import com.dallera.lzh.binding.TabPagerBindingImpl;
import com.dallera.lzh.binding.TabPagerContentBinding;
import com.dallera.lzh.binding.TabViewPagerBindingImpl;
import com.dallera.lzh.binding.TagBindingImpl;
import com.dallera.lzh.binding.TagItemBinding;
import com.dallera.lzh.binding.TextPairBindingImpl;
import com.dallera.lzh.binding.TextTripleBinding;
import com.dallera.lzh.binding.TitleBarBindingImpl;
import com.dallera.lzh.binding.TitleBarTabPagerBinding;
import com.dallera.lzh.binding.TitleListBinding;
import com.dallera.lzh.binding.TitleListBindingImpl;
import com.dallera.lzh.binding.TitleListFragmentBinding;
import com.dallera.lzh.binding.TitleListFragmentLayoutBinding;
import com.dallera.lzh.binding.TitleListLayoutBinding;
import com.dallera.lzh.binding.TitleProgressWebBinding;
import com.dallera.lzh.binding.TitleStubWebBinding;
import com.dallera.lzh.binding.TitleTabBinding;
import com.dallera.lzh.binding.TitleWebBinding;
import com.dallera.lzh.binding.TitleWebBinding2;
import com.dallera.lzh.binding.TitleWebBinding3;
import com.dallera.lzh.binding.TitleWebViewBindingImpl;
import com.dallera.lzh.binding.TitleWebViewBindingV2Impl;
import com.dallera.lzh.binding.TitledListBinding;
import com.dallera.lzh.binding.TopBarBinding;
import com.dallera.lzh.binding.TopSearchBinding;
import com.dallera.lzh.binding.TopicCommentItemBinding;
import com.dallera.lzh.binding.TopicDanMuBindingImpl;
import com.dallera.lzh.binding.TopicDetailsBindingImpl;
import com.dallera.lzh.binding.TopicListItemBinding2;
import com.dallera.lzh.binding.TradeMessageBinding2;
import com.dallera.lzh.binding.UserInfoBinding;
import com.dallera.lzh.binding.UserNicknameBinding;
import com.dallera.lzh.binding.ViewFragmentMeOrderBindingImpl;
import com.dallera.lzh.binding.ViewFragmentMeOtherBindingImpl;
import com.dallera.lzh.binding.ViewGoodsDetailInfoBinding;
import com.dallera.lzh.binding.ViewModelButtonBinding;
import com.dallera.lzh.binding.ViewPagerTabBindingImpl;
import com.dallera.lzh.binding.ViewPagerTitleBinding;
import com.dallera.lzh.binding.ViewSelectPictureBinding;
import com.dallera.lzh.binding.ViewSelectSexBinding;
import com.dallera.lzh.binding.VersionInfoBinding;
import com.dallera.lzh.binding.WebPageBinding2;
import com.dallera.lzh.binding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. Both lookup tables are static and filled once: layoutIds when this class
 * is initialised, and LayoutTagMap on the first getLayoutId call. Every instance shares them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal indices (1..224) used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(224);

  static {
    // Indices follow the alphabetical order of the layout names and start at 1, because
    // SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not this
    // module's layout". For example, a layout id from another module reads back as 0 and skips all
    // three switch blocks. A repeated key would overwrite the earlier index.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_all_flow, 2);
    layoutIds.put(R.layout.activity_big_pic, 3);
    layoutIds.put(R.layout.activity_birthday_modify, 4);
    layoutIds.put(R.layout.activity_brand_more_goods, 5);
    layoutIds.put(R.layout.activity_brand_search, 6);
    layoutIds.put(R.layout.activity_brand_search_result, 7);
    layoutIds.put(R.layout.activity_calendar, 8);
    layoutIds.put(R.layout.activity_change_invite_code, 9);
    layoutIds.put(R.layout.activity_change_invite_code_next, 10);
    layoutIds.put(R.layout.activity_city_impression_all, 11);
    layoutIds.put(R.layout.activity_city_impression_item, 12);
    layoutIds.put(R.layout.activity_comment_list, 13);
    layoutIds.put(R.layout.activity_commercial_detail_confirm_fooder, 14);
    layoutIds.put(R.layout.activity_commercial_detail_confirm_head, 15);
    layoutIds.put(R.layout.activity_commerical_detail_confirm, 16);
    layoutIds.put(R.layout.activity_discovery_category_model_brands_list, 17);
    layoutIds.put(R.layout.activity_discovery_category_mvvm, 18);
    layoutIds.put(R.layout.activity_favorable_all, 19);
    layoutIds.put(R.layout.activity_favorable_goods, 20);
    layoutIds.put(R.layout.activity_feedback, 21);
    layoutIds.put(R.layout.activity_find_pw, 22);
    layoutIds.put(R.layout.activity_flow, 23);
    layoutIds.put(R.layout.activity_flow_picture, 24);
    layoutIds.put(R.layout.activity_goods_detail_layout, 25);
    layoutIds.put(R.layout.activity_goods_details_get_coupon, 26);
    layoutIds.put(R.layout.activity_goods_publish_material_layout, 27);
    layoutIds.put(R.layout.activity_goods_sales_promotion, 28);
    layoutIds.put(R.layout.activity_goods_tab, 29);
    layoutIds.put(R.layout.activity_hometown_modify, 30);
    layoutIds.put(R.layout.activity_invite_code, 31);
    layoutIds.put(R.layout.activity_login_link, 32);
    layoutIds.put(R.layout.activity_login_new, 33);
    layoutIds.put(R.layout.activity_main, 34);
    layoutIds.put(R.layout.activity_my_address_list, 35);
    layoutIds.put(R.layout.activity_my_collection, 36);
    layoutIds.put(R.layout.activity_my_details, 37);
    layoutIds.put(R.layout.activity_new_my_msg, 38);
    layoutIds.put(R.layout.activity_nickname_modify, 39);
    layoutIds.put(R.layout.activity_other_sight, 40);
    layoutIds.put(R.layout.activity_place_taste, 41);
    layoutIds.put(R.layout.activity_play_video, 42);
    layoutIds.put(R.layout.activity_publish_material_layout, 43);
    layoutIds.put(R.layout.activity_publish_material_list_layout, 44);
    layoutIds.put(R.layout.activity_red_packet, 45);
    layoutIds.put(R.layout.activity_setting, 46);
    layoutIds.put(R.layout.activity_shop, 47);
    layoutIds.put(R.layout.activity_sight_label_goods, 48);
    layoutIds.put(R.layout.activity_sight_more_brand, 49);
    layoutIds.put(R.layout.activity_topic_details, 50);
    layoutIds.put(R.layout.activity_topic_details_comment, 51);
    layoutIds.put(R.layout.activity_topic_list, 52);
    layoutIds.put(R.layout.activity_user_info, 53);
    // Indices 1 to 63 are the activity_* layouts, handled by the first switch block of
    // getDataBinder; activity_webview at 54 is one of nine webview activities in that range.
    layoutIds.put(R.layout.activity_webview, 54);
    layoutIds.put(R.layout.activity_webview_apply_refund, 55);
    layoutIds.put(R.layout.activity_webview_brand, 56);
    layoutIds.put(R.layout.activity_webview_brand_layout_new, 57);
    layoutIds.put(R.layout.activity_webview_business_coop, 58);
    layoutIds.put(R.layout.activity_webview_common_question, 59);
    layoutIds.put(R.layout.activity_webview_dingzhi, 60);
    layoutIds.put(R.layout.activity_webview_goods, 61);
    layoutIds.put(R.layout.activity_webview_refund, 62);
    layoutIds.put(R.layout.activity_webview_share, 63);
    // Index 64 is the first one handled by the second guarded block of getDataBinder, so it and
    // every index up to 150 falls through the first switch before it is matched.
    layoutIds.put(R.layout.discover_brands_item, 64);
    layoutIds.put(R.layout.fragment_brand_list, 65);
    layoutIds.put(R.layout.fragment_collection_goods_dingzhi, 66);
    layoutIds.put(R.layout.fragment_content_recommend, 67);
    layoutIds.put(R.layout.fragment_crowdfunding_tab, 68);
    layoutIds.put(R.layout.fragment_dingzhi, 69);
    layoutIds.put(R.layout.fragment_discovery_category, 70);
    layoutIds.put(R.layout.fragment_discovery_mvvm, 71);
    layoutIds.put(R.layout.fragment_favorable_goods, 72);
    layoutIds.put(R.layout.fragment_goods_detail, 73);
    layoutIds.put(R.layout.fragment_index, 74);
    layoutIds.put(R.layout.fragment_index_head_bargain, 75);
    layoutIds.put(R.layout.fragment_index_head_brand, 76);
    layoutIds.put(R.layout.fragment_index_head_good_text_read, 77);
    layoutIds.put(R.layout.fragment_index_head_new_commodities, 78);
    layoutIds.put(R.layout.fragment_index_head_play_video, 79);
    layoutIds.put(R.layout.fragment_index_head_search, 80);
    layoutIds.put(R.layout.fragment_index_head_select_goods, 81);
    layoutIds.put(R.layout.fragment_index_head_topic, 82);
    layoutIds.put(R.layout.fragment_index_header, 83);
    layoutIds.put(R.layout.fragment_index_hread_banner, 84);
    layoutIds.put(R.layout.fragment_me, 85);
    layoutIds.put(R.layout.fragment_new_index, 86);
    layoutIds.put(R.layout.fragment_new_index_tab, 87);
    layoutIds.put(R.layout.fragment_other_sight, 88);
    layoutIds.put(R.layout.fragment_place_taste_city, 89);
    layoutIds.put(R.layout.fragment_publish_material_layout, 90);
    layoutIds.put(R.layout.fragment_publish_material_list_layout, 91);
    layoutIds.put(R.layout.fragment_red_packet, 92);
    layoutIds.put(R.layout.fragment_trading_message, 93);
    // Indices 94 to 100 are the index_* layouts; their case labels in the second block must carry
    // the same numbers, or a view would be checked against another layout's tag.
    layoutIds.put(R.layout.index_big_picture, 94);
    layoutIds.put(R.layout.index_big_picture_no_title, 95);
    layoutIds.put(R.layout.index_dingzhi, 96);
    layoutIds.put(R.layout.index_fragment_page_label_head, 97);
    layoutIds.put(R.layout.index_small_picture, 98);
    layoutIds.put(R.layout.index_temai_goods, 99);
    layoutIds.put(R.layout.index_three_picture, 100);
    // Item layouts start at 101; the binding classes they map to are not named after them, so a
    // change to one entry must be made by index in both this table and the switch.
    layoutIds.put(R.layout.item_brand, 101);
    layoutIds.put(R.layout.item_brand_more_goods, 102);
    layoutIds.put(R.layout.item_calendar, 103);
    layoutIds.put(R.layout.item_collect_brand_mvvm, 104);
    layoutIds.put(R.layout.item_collect_flow_big_picture, 105);
    layoutIds.put(R.layout.item_collect_flow_small_picture, 106);
    layoutIds.put(R.layout.item_collect_flow_three_picture, 107);
    layoutIds.put(R.layout.item_collection_goods, 108);
    layoutIds.put(R.layout.item_comment, 109);
    layoutIds.put(R.layout.item_commerical_detail_confrim, 110);
    layoutIds.put(R.layout.item_common_commodity, 111);
    layoutIds.put(R.layout.item_common_problem, 112);
    layoutIds.put(R.layout.item_deal_fragment, 113);
    layoutIds.put(R.layout.item_dingzhi_comment, 114);
    layoutIds.put(R.layout.item_dingzhi_go_back_goods, 115);
    layoutIds.put(R.layout.item_dingzhi_on, 116);
    layoutIds.put(R.layout.item_dingzhi_story, 117);
    layoutIds.put(R.layout.item_discovery_category_brand, 118);
    layoutIds.put(R.layout.item_discovery_category_goods_mvvm, 119);
    layoutIds.put(R.layout.item_discovery_category_mvvm, 120);
    layoutIds.put(R.layout.item_discovery_city_food_new, 121);
    layoutIds.put(R.layout.item_discovery_guess_your_like, 122);
    layoutIds.put(R.layout.item_discovery_recommend_good, 123);
    layoutIds.put(R.layout.item_discovery_recommend_goods, 124);
    layoutIds.put(R.layout.item_favorable_dingzhi, 125);
    layoutIds.put(R.layout.item_favorable_goods, 126);
    layoutIds.put(R.layout.item_featured_goods, 127);
    layoutIds.put(R.layout.item_flow_picture, 128);
    layoutIds.put(R.layout.item_four_sight_head_brand, 129);
    layoutIds.put(R.layout.item_fragment_dingzhi_banner, 130);
    layoutIds.put(R.layout.item_get_coupon, 131);
    layoutIds.put(R.layout.item_goods_detail_banner, 132);
    layoutIds.put(R.layout.item_goods_detail_not_hot_comments, 133);
    layoutIds.put(R.layout.item_goods_detail_promotion, 134);
    layoutIds.put(R.layout.item_goods_detail_promotion_detail, 135);
    layoutIds.put(R.layout.item_goods_detail_suggest_goods, 136);
    layoutIds.put(R.layout.item_goods_list_new, 137);
    layoutIds.put(R.layout.item_grid_view_other_sight_label, 138);
    layoutIds.put(R.layout.item_home_page_new_dingzhi, 139);
    layoutIds.put(R.layout.item_index_five_icons, 140);
    layoutIds.put(R.layout.item_index_fragment_head_major_suit, 141);
    layoutIds.put(R.layout.item_index_temai, 142);
    layoutIds.put(R.layout.item_my_address, 143);
    layoutIds.put(R.layout.item_my_address_choose, 144);
    layoutIds.put(R.layout.item_mymsg, 145);
    layoutIds.put(R.layout.item_mynotify_mvvm, 146);
    layoutIds.put(R.layout.item_place_taste_city, 147);
    layoutIds.put(R.layout.item_play_video, 148);
    layoutIds.put(R.layout.item_publish_material_layout, 149);
    layoutIds.put(R.layout.item_red_packets, 150);
    // Index 151 is the first one matched in the third guarded block of getDataBinder, which covers
    // 151 to 224.
    layoutIds.put(R.layout.item_red_packets_already_used, 151);
    layoutIds.put(R.layout.item_red_packets_select, 152);
    layoutIds.put(R.layout.item_red_packets_time_out, 153);
    layoutIds.put(R.layout.item_sight_more_brand, 154);
    layoutIds.put(R.layout.item_special_goods, 155);
    layoutIds.put(R.layout.item_suggest_goods, 156);
    layoutIds.put(R.layout.item_time_limited_goods, 157);
    layoutIds.put(R.layout.item_topic_details, 158);
    layoutIds.put(R.layout.item_topic_list, 159);
    layoutIds.put(R.layout.item_trading_message, 160);
    layoutIds.put(R.layout.item_unclick_commemt, 161);
    layoutIds.put(R.layout.item_view_index_topic, 162);
    layoutIds.put(R.layout.item_view_other_sight_label, 163);
    layoutIds.put(R.layout.pop_detail_confirm_coupon_select, 164);
    layoutIds.put(R.layout.pop_get_coupon, 165);
    layoutIds.put(R.layout.pop_get_coupon_brand, 166);
    layoutIds.put(R.layout.search_result_list_item, 167);
    layoutIds.put(R.layout.suggest_list_item, 168);
    layoutIds.put(R.layout.view_bind_we_chat, 169);
    layoutIds.put(R.layout.view_build_info, 170);
    layoutIds.put(R.layout.view_commont_bottom_black, 171);
    layoutIds.put(R.layout.view_commont_bottom_white, 172);
    layoutIds.put(R.layout.view_confirm_invite_code, 173);
    layoutIds.put(R.layout.view_create_account_success, 174);
    layoutIds.put(R.layout.view_discover_city_food_new, 175);
    layoutIds.put(R.layout.view_discovery_city_food, 176);
    layoutIds.put(R.layout.view_discovery_recommend_goods, 177);
    layoutIds.put(R.layout.view_discovery_top_search_mvvm, 178);
    layoutIds.put(R.layout.view_featured_goods, 179);
    layoutIds.put(R.layout.view_featured_goods_list, 180);
    layoutIds.put(R.layout.view_four_sight_banner, 181);
    layoutIds.put(R.layout.view_four_sight_head_brand_and_flow, 182);
    layoutIds.put(R.layout.view_fragment_discovery_category, 183);
    // Index 184 is one of only two layouts that the View[] overload of getDataBinder also handles;
    // its binding is constructed from a view array in both overloads.
    layoutIds.put(R.layout.view_fragment_me_order, 184);
    layoutIds.put(R.layout.view_fragment_me_other, 185);
    layoutIds.put(R.layout.view_fragment_me_top, 186);
    layoutIds.put(R.layout.view_goods_detail_bottom, 187);
    layoutIds.put(R.layout.view_goods_detail_brand, 188);
    layoutIds.put(R.layout.view_goods_detail_comments, 189);
    layoutIds.put(R.layout.view_goods_detail_comments_button, 190);
    layoutIds.put(R.layout.view_goods_detail_info, 191);
    layoutIds.put(R.layout.view_goods_detail_owner, 192);
    layoutIds.put(R.layout.view_goods_detail_select, 193);
    layoutIds.put(R.layout.view_goods_detail_suggest_list, 194);
    layoutIds.put(R.layout.view_goods_detail_web_hint, 195);
    layoutIds.put(R.layout.view_goods_promotion_list, 196);
    layoutIds.put(R.layout.view_goods_tab_tags, 197);
    // Index 198 is the other layout with a View[]-based binding; keep its number in step with the
    // matching case in both getDataBinder overloads.
    layoutIds.put(R.layout.view_hint_add_comment, 198);
    layoutIds.put(R.layout.view_home_page_head, 199);
    layoutIds.put(R.layout.view_index_banner, 200);
    layoutIds.put(R.layout.view_index_bottom, 201);
    layoutIds.put(R.layout.view_index_five_icons, 202);
    layoutIds.put(R.layout.view_index_last_dingzhi, 203);
    layoutIds.put(R.layout.view_index_top, 204);
    layoutIds.put(R.layout.view_index_topic, 205);
    layoutIds.put(R.layout.view_limit_time_buy_foretell, 206);
    layoutIds.put(R.layout.view_limit_time_buy_progress, 207);
    layoutIds.put(R.layout.view_line_h_new, 208);
    layoutIds.put(R.layout.view_line_v_new, 209);
    layoutIds.put(R.layout.view_new_share, 210);
    layoutIds.put(R.layout.view_other_sight_label, 211);
    layoutIds.put(R.layout.view_select_picture, 212);
    layoutIds.put(R.layout.view_select_picture1, 213);
    layoutIds.put(R.layout.view_select_sex, 214);
    layoutIds.put(R.layout.view_special_goods, 215);
    layoutIds.put(R.layout.view_taobaogoods_detail_bottom, 216);
    layoutIds.put(R.layout.view_time_limited_goods, 217);
    layoutIds.put(R.layout.view_title_goods_detals, 218);
    layoutIds.put(R.layout.view_top_activity_help, 219);
    layoutIds.put(R.layout.view_topic_details_big_pic, 220);
    layoutIds.put(R.layout.webview_apply_after_sale, 221);
    layoutIds.put(R.layout.webview_city_taste, 222);
    layoutIds.put(R.layout.webview_for_bargain, 223);
    // The last index, 224, equals the capacity passed to the SparseIntArray, so the table is
    // filled without growing.
    layoutIds.put(R.layout.webview_user_favorable, 224);
  }

  /**
   * Gets the binding by first turning layoutId into its dense index, then, for a known index,
   * requiring a non-null root tag and building the class of the matching case. Trace for
   * R.layout.fragment_me: the index is 85, the first block has no case 85 and falls through, the
   * second block reads the tag, finds "layout/fragment_me_0" and returns a FragmentMeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown ids read back as 0, the SparseIntArray default, so they bypass all three blocks and
    // reach the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The switch over 1 to 224 is split into three guarded blocks covering 1 to 63, 64 to 150 and
    // 151 to 224. An index that no case in one block matches drops out of that switch into the
    // next guard, which reads the tag and checks it for null again.
    if(localizedLayoutId > 0) {
      // Every expected tag has the form layout/<name>_0. equals is called on the string literal,
      // so a tag that is not a String never matches and ends in the IllegalArgumentException, with
      // its toString in the message.
      final Object tag = view.getTag();
      // The null check runs before the switch, so a view without a tag throws a RuntimeException
      // even for a valid index, and the message does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 63 cover the activity_* layouts in the same order as layoutIds.
      switch(localizedLayoutId) {
        // Index 1 comes from activity_about_us; a view tagged for it becomes a VersionInfoBinding,
        // and any other non-null tag throws with that tag echoed.
        case 1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new VersionInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // Index 2, activity_all_flow, yields a TabPageBinding; a tag such as
        // "layout/activity_all_flow_1" does not equal the literal and reaches the throw.
        case 2: {
          if ("layout/activity_all_flow_0".equals(tag)) {
            return new TabPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_flow is invalid. Received: " + tag);
        }
        // Index 3, activity_big_pic, builds a PictureBinding over the same view object the caller
        // passed, without wrapping it.
        case 3: {
          if ("layout/activity_big_pic_0".equals(tag)) {
            return new PictureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_pic is invalid. Received: " + tag);
        }
        // Index 4, activity_birthday_modify, yields BirthdayPickerBindingImpl; the layout name in
        // the error message comes from this case, not from the tag.
        case 4: {
          if ("layout/activity_birthday_modify_0".equals(tag)) {
            return new BirthdayPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_modify is invalid. Received: " + tag);
        }
        // Index 5, activity_brand_more_goods, is bound by ActivityBrandMoreGoodsBinding once the
        // exact tag matches.
        case 5: {
          if ("layout/activity_brand_more_goods_0".equals(tag)) {
            return new ActivityBrandMoreGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_more_goods is invalid. Received: " + tag);
        }
        // Index 6, activity_brand_search, maps to SearchListClickBinding; the binding name differs
        // from the layout name, so locate this mapping by index.
        case 6: {
          if ("layout/activity_brand_search_0".equals(tag)) {
            return new SearchListClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_search is invalid. Received: " + tag);
        }
        // Index 7, activity_brand_search_result, yields RecyclerNoDataBinding; a view inflated
        // from index 6 carries a different tag and is rejected here.
        case 7: {
          if ("layout/activity_brand_search_result_0".equals(tag)) {
            return new RecyclerNoDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_search_result is invalid. Received: " + tag);
        }
        // Index 8, activity_calendar, is bound by ViewPagerTitleBinding.
        case 8: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ViewPagerTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        // Index 9, activity_change_invite_code, maps to AccountSettingsBinding; case 10 handles
        // the similarly named activity_change_invite_code_next, whose tag does not equal this one.
        case 9: {
          if ("layout/activity_change_invite_code_0".equals(tag)) {
            return new AccountSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_invite_code is invalid. Received: " + tag);
        }
        // Index 10, activity_change_invite_code_next, yields UserNicknameBinding.
        case 10: {
          if ("layout/activity_change_invite_code_next_0".equals(tag)) {
            return new UserNicknameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_invite_code_next is invalid. Received: " + tag);
        }
        // Index 11, activity_city_impression_all, builds ListPageBinding; case 35 uses the
        // separate ListPageBinding2.
        case 11: {
          if ("layout/activity_city_impression_all_0".equals(tag)) {
            return new ListPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_impression_all is invalid. Received: " + tag);
        }
        // Index 12, activity_city_impression_item, is bound by CityShopItemBinding.
        case 12: {
          if ("layout/activity_city_impression_item_0".equals(tag)) {
            return new CityShopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_impression_item is invalid. Received: " + tag);
        }
        // Index 13, activity_comment_list, yields CommentListBinding.
        case 13: {
          if ("layout/activity_comment_list_0".equals(tag)) {
            return new CommentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
        }
        // Index 14 carries the layout name as spelled, activity_commercial_detail_confirm_fooder,
        // and maps to CommercialDetailConfirmBindingImpl2; the tag literal must match that
        // spelling exactly.
        case 14: {
          if ("layout/activity_commercial_detail_confirm_fooder_0".equals(tag)) {
            return new CommercialDetailConfirmBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commercial_detail_confirm_fooder is invalid. Received: " + tag);
        }
        // Index 15, activity_commercial_detail_confirm_head, yields
        // CommercialDetailHeadBindingImpl.
        case 15: {
          if ("layout/activity_commercial_detail_confirm_head_0".equals(tag)) {
            return new CommercialDetailHeadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commercial_detail_confirm_head is invalid. Received: " + tag);
        }
        // Index 16 is activity_commerical_detail_confirm, spelled differently from indices 14 and
        // 15, and maps to CommercialDetailConfirmBindingImpl.
        case 16: {
          if ("layout/activity_commerical_detail_confirm_0".equals(tag)) {
            return new CommercialDetailConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commerical_detail_confirm is invalid. Received: " + tag);
        }
        // Index 17, activity_discovery_category_model_brands_list, is bound by
        // ListTitleBarBindingImpl; case 48 uses the separate ListTitleBarBinding2.
        case 17: {
          if ("layout/activity_discovery_category_model_brands_list_0".equals(tag)) {
            return new ListTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery_category_model_brands_list is invalid. Received: " + tag);
        }
        // Index 18, activity_discovery_category_mvvm, yields HeaderListBindingImpl.
        case 18: {
          if ("layout/activity_discovery_category_mvvm_0".equals(tag)) {
            return new HeaderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery_category_mvvm is invalid. Received: " + tag);
        }
        // Index 19, activity_favorable_all, builds TabPagerBinding; case 43 uses the separate
        // TabPagerBindingImpl.
        case 19: {
          if ("layout/activity_favorable_all_0".equals(tag)) {
            return new TabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorable_all is invalid. Received: " + tag);
        }
        // Index 20, activity_favorable_goods, yields TitleListBinding, while index 52 yields
        // TitleListBindingImpl.
        case 20: {
          if ("layout/activity_favorable_goods_0".equals(tag)) {
            return new TitleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorable_goods is invalid. Received: " + tag);
        }
        // Index 21, activity_feedback, is bound by FeedbackBinding.
        case 21: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Index 22, activity_find_pw, maps to LoginBinding; indices 32 and 33 map to two further
        // login binding classes.
        case 22: {
          if ("layout/activity_find_pw_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pw is invalid. Received: " + tag);
        }
        // Index 23, activity_flow, yields RecyclerTitleBarBindingImpl.
        case 23: {
          if ("layout/activity_flow_0".equals(tag)) {
            return new RecyclerTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_flow is invalid. Received: " + tag);
        }
        // Index 24, activity_flow_picture, builds FlowDetailBindingImpl; index 172 uses the
        // separate FlowDetailBinding.
        case 24: {
          if ("layout/activity_flow_picture_0".equals(tag)) {
            return new FlowDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_flow_picture is invalid. Received: " + tag);
        }
        // Index 25, activity_goods_detail_layout, is bound by GoodsPagerBindingImpl.
        case 25: {
          if ("layout/activity_goods_detail_layout_0".equals(tag)) {
            return new GoodsPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_layout is invalid. Received: " + tag);
        }
        // Index 26, activity_goods_details_get_coupon, yields GoodsInfoBindingImpl.
        case 26: {
          if ("layout/activity_goods_details_get_coupon_0".equals(tag)) {
            return new GoodsInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details_get_coupon is invalid. Received: " + tag);
        }
        // Index 27, activity_goods_publish_material_layout, maps to LinearLayoutBinding; index 201
        // uses LinearLayoutBinding2.
        case 27: {
          if ("layout/activity_goods_publish_material_layout_0".equals(tag)) {
            return new LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_publish_material_layout is invalid. Received: " + tag);
        }
        // Index 28, activity_goods_sales_promotion, yields ListBindingImpl2.
        case 28: {
          if ("layout/activity_goods_sales_promotion_0".equals(tag)) {
            return new ListBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_sales_promotion is invalid. Received: " + tag);
        }
        // Index 29, activity_goods_tab, is bound by TitleTabBinding.
        case 29: {
          if ("layout/activity_goods_tab_0".equals(tag)) {
            return new TitleTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_tab is invalid. Received: " + tag);
        }
        // Index 30, activity_hometown_modify, yields RegionPickerBindingImpl.
        case 30: {
          if ("layout/activity_hometown_modify_0".equals(tag)) {
            return new RegionPickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hometown_modify is invalid. Received: " + tag);
        }
        // Index 31, activity_invite_code, builds LoginFragmentBinding2; index 173 uses
        // LoginFragmentBindingImpl.
        case 31: {
          if ("layout/activity_invite_code_0".equals(tag)) {
            return new LoginFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
        }
        // Index 32, activity_login_link, yields LoginBindingImpl.
        case 32: {
          if ("layout/activity_login_link_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_link is invalid. Received: " + tag);
        }
        // Index 33, activity_login_new, yields LoginBindingImpl2; a view tagged for index 32 fails
        // this equals and throws.
        case 33: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new LoginBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        // Index 34, activity_main, is bound by MainActivityBinding.
        case 34: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Index 35, activity_my_address_list, maps to ListPageBinding2.
        case 35: {
          if ("layout/activity_my_address_list_0".equals(tag)) {
            return new ListPageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_address_list is invalid. Received: " + tag);
        }
        // Index 36, activity_my_collection, yields TabPagerContentBinding.
        case 36: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new TabPagerContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        // Index 37, activity_my_details, builds ProfileEditBinding.
        case 37: {
          if ("layout/activity_my_details_0".equals(tag)) {
            return new ProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_details is invalid. Received: " + tag);
        }
        // Index 38, activity_new_my_msg, yields ViewPagerTabBindingImpl.
        case 38: {
          if ("layout/activity_new_my_msg_0".equals(tag)) {
            return new ViewPagerTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_my_msg is invalid. Received: " + tag);
        }
        // Index 39, activity_nickname_modify, is bound by NicknameBinding.
        case 39: {
          if ("layout/activity_nickname_modify_0".equals(tag)) {
            return new NicknameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname_modify is invalid. Received: " + tag);
        }
        // Index 40, activity_other_sight, maps to TitleListLayoutBinding; index 88,
        // fragment_other_sight, maps to a different class.
        case 40: {
          if ("layout/activity_other_sight_0".equals(tag)) {
            return new TitleListLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_sight is invalid. Received: " + tag);
        }
        // Index 41, activity_place_taste, yields MainTabLayoutBinding.
        case 41: {
          if ("layout/activity_place_taste_0".equals(tag)) {
            return new MainTabLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_taste is invalid. Received: " + tag);
        }
        // Index 42, activity_play_video, builds TitleListFragmentLayoutBinding.
        case 42: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new TitleListFragmentLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        // Index 43, activity_publish_material_layout, yields TabPagerBindingImpl.
        case 43: {
          if ("layout/activity_publish_material_layout_0".equals(tag)) {
            return new TabPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_material_layout is invalid. Received: " + tag);
        }
        // Index 44, activity_publish_material_list_layout, is bound by TitleBarBindingImpl.
        case 44: {
          if ("layout/activity_publish_material_list_layout_0".equals(tag)) {
            return new TitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_material_list_layout is invalid. Received: " + tag);
        }
        // Index 45, activity_red_packet, maps to TitleBarTabPagerBinding.
        case 45: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new TitleBarTabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
        // Index 46, activity_setting, yields ActivitySettingBinding.
        case 46: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Index 47, activity_shop, builds ActivityShopBinding.
        case 47: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ActivityShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        // Index 48, activity_sight_label_goods, yields ListTitleBarBinding2.
        case 48: {
          if ("layout/activity_sight_label_goods_0".equals(tag)) {
            return new ListTitleBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sight_label_goods is invalid. Received: " + tag);
        }
        // Index 49, activity_sight_more_brand, is bound by TitleListFragmentBinding.
        case 49: {
          if ("layout/activity_sight_more_brand_0".equals(tag)) {
            return new TitleListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sight_more_brand is invalid. Received: " + tag);
        }
        // Index 50, activity_topic_details, yields TopicDetailsBindingImpl.
        case 50: {
          if ("layout/activity_topic_details_0".equals(tag)) {
            return new TopicDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
        }
        // Index 51, activity_topic_details_comment, maps to CommentInputBindingImpl; index 171
        // maps to CommentInputBindingImpl2.
        case 51: {
          if ("layout/activity_topic_details_comment_0".equals(tag)) {
            return new CommentInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details_comment is invalid. Received: " + tag);
        }
        // Index 52, activity_topic_list, yields TitleListBindingImpl.
        case 52: {
          if ("layout/activity_topic_list_0".equals(tag)) {
            return new TitleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
        }
        // Index 53, activity_user_info, builds UserInfoBinding.
        case 53: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Index 54, activity_webview, yields WebViewBinding; the webview activities from 55 to 63
        // each map to their own class.
        case 54: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Index 55, activity_webview_apply_refund, is bound by TitleWebBinding2.
        case 55: {
          if ("layout/activity_webview_apply_refund_0".equals(tag)) {
            return new TitleWebBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_apply_refund is invalid. Received: " + tag);
        }
        // Index 56, activity_webview_brand, yields WebPageBinding2.
        case 56: {
          if ("layout/activity_webview_brand_0".equals(tag)) {
            return new WebPageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_brand is invalid. Received: " + tag);
        }
        // Index 57, activity_webview_brand_layout_new, maps to ShareWebPageBinding.
        case 57: {
          if ("layout/activity_webview_brand_layout_new_0".equals(tag)) {
            return new ShareWebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_brand_layout_new is invalid. Received: " + tag);
        }
        // Index 58, activity_webview_business_coop, yields TitleStubWebBinding.
        case 58: {
          if ("layout/activity_webview_business_coop_0".equals(tag)) {
            return new TitleStubWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_business_coop is invalid. Received: " + tag);
        }
        // Index 59, activity_webview_common_question, builds ContactKeFuBinding.
        case 59: {
          if ("layout/activity_webview_common_question_0".equals(tag)) {
            return new ContactKeFuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_common_question is invalid. Received: " + tag);
        }
        // Index 60, activity_webview_dingzhi, yields StubWebAltBinding.
        case 60: {
          if ("layout/activity_webview_dingzhi_0".equals(tag)) {
            return new StubWebAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_dingzhi is invalid. Received: " + tag);
        }
        // Index 61, activity_webview_goods, is bound by GoodsDetailBinding.
        case 61: {
          if ("layout/activity_webview_goods_0".equals(tag)) {
            return new GoodsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_goods is invalid. Received: " + tag);
        }
        // Index 62, activity_webview_refund, yields HeaderStubWebBinding.
        case 62: {
          if ("layout/activity_webview_refund_0".equals(tag)) {
            return new HeaderStubWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_refund is invalid. Received: " + tag);
        }
        // Index 63, activity_webview_share, is the last case of the first block; larger indices
        // leave this switch and reach the next guard.
        case 63: {
          if ("layout/activity_webview_share_0".equals(tag)) {
            return new TitleWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_share is invalid. Received: " + tag);
        }
      }
    }
    // Runs only when the first switch matched nothing, since every case there returns or throws;
    // the repeated tag read gives the same object for the same view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 64 to 150 cover discover_*, fragment_*, index_* and the first item_* layouts.
      switch(localizedLayoutId) {
        // Index 64, discover_brands_item, yields BrandItemBindingImpl. For example, index 64
        // misses every case in the first block and arrives here with its tag read twice.
        case 64: {
          if ("layout/discover_brands_item_0".equals(tag)) {
            return new BrandItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for discover_brands_item is invalid. Received: " + tag);
        }
        // Index 65, fragment_brand_list, is bound by CityListBinding.
        case 65: {
          if ("layout/fragment_brand_list_0".equals(tag)) {
            return new CityListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_list is invalid. Received: " + tag);
        }
        // Index 66, fragment_collection_goods_dingzhi, maps to TabBinding.
        case 66: {
          if ("layout/fragment_collection_goods_dingzhi_0".equals(tag)) {
            return new TabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_goods_dingzhi is invalid. Received: " + tag);
        }
        // Index 67, fragment_content_recommend, yields RecyclerListBindingImpl; index 86 uses
        // RecyclerListBindingImpl2.
        case 67: {
          if ("layout/fragment_content_recommend_0".equals(tag)) {
            return new RecyclerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_recommend is invalid. Received: " + tag);
        }
        // Index 68, fragment_crowdfunding_tab, builds TabViewPagerBindingImpl.
        case 68: {
          if ("layout/fragment_crowdfunding_tab_0".equals(tag)) {
            return new TabViewPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crowdfunding_tab is invalid. Received: " + tag);
        }
        // Index 69, fragment_dingzhi, yields ImageListBindingImpl.
        case 69: {
          if ("layout/fragment_dingzhi_0".equals(tag)) {
            return new ImageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dingzhi is invalid. Received: " + tag);
        }
        // Index 70, fragment_discovery_category, is bound by ImageRecyclerBindingImpl; index 183,
        // view_fragment_discovery_category, maps elsewhere.
        case 70: {
          if ("layout/fragment_discovery_category_0".equals(tag)) {
            return new ImageRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery_category is invalid. Received: " + tag);
        }
        // Index 71, fragment_discovery_mvvm, yields TopSearchBinding.
        case 71: {
          if ("layout/fragment_discovery_mvvm_0".equals(tag)) {
            return new TopSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery_mvvm is invalid. Received: " + tag);
        }
        // Index 72, fragment_favorable_goods, maps to RecyclerBinding2.
        case 72: {
          if ("layout/fragment_favorable_goods_0".equals(tag)) {
            return new RecyclerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorable_goods is invalid. Received: " + tag);
        }
        // Index 73, fragment_goods_detail, yields BottomBarBindingImpl.
        case 73: {
          if ("layout/fragment_goods_detail_0".equals(tag)) {
            return new BottomBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
        }
        // Index 74, fragment_index, builds IndexFragmentBinding.
        case 74: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new IndexFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        // Index 75, fragment_index_head_bargain, yields IndexTopCategoriesBinding. Indices 75 to
        // 84 are the fragment_index head layouts, each with a distinct tag.
        case 75: {
          if ("layout/fragment_index_head_bargain_0".equals(tag)) {
            return new IndexTopCategoriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_bargain is invalid. Received: " + tag);
        }
        // Index 76, fragment_index_head_brand, is bound by IndexBrandsBinding.
        case 76: {
          if ("layout/fragment_index_head_brand_0".equals(tag)) {
            return new IndexBrandsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_brand is invalid. Received: " + tag);
        }
        // Index 77, fragment_index_head_good_text_read, maps to FooterActionBinding.
        case 77: {
          if ("layout/fragment_index_head_good_text_read_0".equals(tag)) {
            return new FooterActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_good_text_read is invalid. Received: " + tag);
        }
        // Index 78, fragment_index_head_new_commodities, yields TitledListBinding.
        case 78: {
          if ("layout/fragment_index_head_new_commodities_0".equals(tag)) {
            return new TitledListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_new_commodities is invalid. Received: " + tag);
        }
        // Index 79, fragment_index_head_play_video, builds FlowItemBinding2.
        case 79: {
          if ("layout/fragment_index_head_play_video_0".equals(tag)) {
            return new FlowItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_play_video is invalid. Received: " + tag);
        }
        // Index 80, fragment_index_head_search, yields ActionPanelBinding.
        case 80: {
          if ("layout/fragment_index_head_search_0".equals(tag)) {
            return new ActionPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_search is invalid. Received: " + tag);
        }
        // Index 81, fragment_index_head_select_goods, is bound by SimpleContainerBinding.
        case 81: {
          if ("layout/fragment_index_head_select_goods_0".equals(tag)) {
            return new SimpleContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_select_goods is invalid. Received: " + tag);
        }
        // Index 82, fragment_index_head_topic, maps to ListFragmentBinding.
        case 82: {
          if ("layout/fragment_index_head_topic_0".equals(tag)) {
            return new ListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_head_topic is invalid. Received: " + tag);
        }
        // Index 83, fragment_index_header, yields HomeFragmentBinding.
        case 83: {
          if ("layout/fragment_index_header_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_header is invalid. Received: " + tag);
        }
        // Index 84 uses the layout name as spelled, fragment_index_hread_banner, and builds
        // ScrollPagerBindingImpl3; a tag spelled "head" would not match.
        case 84: {
          if ("layout/fragment_index_hread_banner_0".equals(tag)) {
            return new ScrollPagerBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index_hread_banner is invalid. Received: " + tag);
        }
        // Index 85, fragment_me, yields FragmentMeBindingImpl.
        case 85: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // Index 86, fragment_new_index, is bound by RecyclerListBindingImpl2.
        case 86: {
          if ("layout/fragment_new_index_0".equals(tag)) {
            return new RecyclerListBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_index is invalid. Received: " + tag);
        }
        // Index 87, fragment_new_index_tab, maps to TabLayoutBinding.
        case 87: {
          if ("layout/fragment_new_index_tab_0".equals(tag)) {
            return new TabLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_index_tab is invalid. Received: " + tag);
        }
        // Index 88, fragment_other_sight, yields ListLayoutBinding.
        case 88: {
          if ("layout/fragment_other_sight_0".equals(tag)) {
            return new ListLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_sight is invalid. Received: " + tag);
        }
        // Index 89, fragment_place_taste_city, builds PlaceTasteBannerBindingImpl.
        case 89: {
          if ("layout/fragment_place_taste_city_0".equals(tag)) {
            return new PlaceTasteBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_taste_city is invalid. Received: " + tag);
        }
        // Index 90, fragment_publish_material_layout, yields PublishCommodityBinding.
        case 90: {
          if ("layout/fragment_publish_material_layout_0".equals(tag)) {
            return new PublishCommodityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_material_layout is invalid. Received: " + tag);
        }
        // Index 91, fragment_publish_material_list_layout, is bound by ButtonRecyclerBindingImpl.
        case 91: {
          if ("layout/fragment_publish_material_list_layout_0".equals(tag)) {
            return new ButtonRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_material_list_layout is invalid. Received: " + tag);
        }
        // Index 92, fragment_red_packet, maps to GetPacketBinding.
        case 92: {
          if ("layout/fragment_red_packet_0".equals(tag)) {
            return new GetPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_packet is invalid. Received: " + tag);
        }
        // Index 93, fragment_trading_message, yields RecyclerLayoutBinding2.
        case 93: {
          if ("layout/fragment_trading_message_0".equals(tag)) {
            return new RecyclerLayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trading_message is invalid. Received: " + tag);
        }
        // Index 94, index_big_picture, builds FlowItemBinding; indices 98 and 100 map to
        // FlowItemBinding3 and FlowItemBinding4.
        case 94: {
          if ("layout/index_big_picture_0".equals(tag)) {
            return new FlowItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_big_picture is invalid. Received: " + tag);
        }
        // Index 95, index_big_picture_no_title, yields FlowItemCompactBinding.
        case 95: {
          if ("layout/index_big_picture_no_title_0".equals(tag)) {
            return new FlowItemCompactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_big_picture_no_title is invalid. Received: " + tag);
        }
        // Index 96, index_dingzhi, is bound by CrowdFundingItemBinding; index 139 uses
        // CrowdFundingItemBinding2.
        case 96: {
          if ("layout/index_dingzhi_0".equals(tag)) {
            return new CrowdFundingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_dingzhi is invalid. Received: " + tag);
        }
        // Index 97, index_fragment_page_label_head, maps to IndexTopFragmentBinding.
        case 97: {
          if ("layout/index_fragment_page_label_head_0".equals(tag)) {
            return new IndexTopFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_fragment_page_label_head is invalid. Received: " + tag);
        }
        // Index 98, index_small_picture, yields FlowItemBinding3.
        case 98: {
          if ("layout/index_small_picture_0".equals(tag)) {
            return new FlowItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_small_picture is invalid. Received: " + tag);
        }
        // Index 99, index_temai_goods, builds ListPageBindingImpl.
        case 99: {
          if ("layout/index_temai_goods_0".equals(tag)) {
            return new ListPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_temai_goods is invalid. Received: " + tag);
        }
        // Index 100, index_three_picture, yields FlowItemBinding4.
        case 100: {
          if ("layout/index_three_picture_0".equals(tag)) {
            return new FlowItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for index_three_picture is invalid. Received: " + tag);
        }
        // Index 101, item_brand, is bound by ItemBrandBinding.
        case 101: {
          if ("layout/item_brand_0".equals(tag)) {
            return new ItemBrandBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
        }
        // Index 102, item_brand_more_goods, yields ItemBrandMoreGoodsBinding.
        case 102: {
          if ("layout/item_brand_more_goods_0".equals(tag)) {
            return new ItemBrandMoreGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_more_goods is invalid. Received: " + tag);
        }
        // Index 103, item_calendar, maps to CalendarImageBinding.
        case 103: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new CalendarImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        // Index 104, item_collect_brand_mvvm, yields BrandItemBinding3.
        case 104: {
          if ("layout/item_collect_brand_mvvm_0".equals(tag)) {
            return new BrandItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_brand_mvvm is invalid. Received: " + tag);
        }
        // Index 105, item_collect_flow_big_picture, builds ItemCollectFlowBigPictureBinding;
        // indices 106 and 107 handle the small and three-picture variants.
        case 105: {
          if ("layout/item_collect_flow_big_picture_0".equals(tag)) {
            return new ItemCollectFlowBigPictureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_flow_big_picture is invalid. Received: " + tag);
        }
        // Index 106, item_collect_flow_small_picture, yields ItemCollectFlowSmallPictureBinding.
        case 106: {
          if ("layout/item_collect_flow_small_picture_0".equals(tag)) {
            return new ItemCollectFlowSmallPictureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_flow_small_picture is invalid. Received: " + tag);
        }
        // Index 107, item_collect_flow_three_picture, is bound by
        // ItemCollectFlowThreePictureBinding.
        case 107: {
          if ("layout/item_collect_flow_three_picture_0".equals(tag)) {
            return new ItemCollectFlowThreePictureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_flow_three_picture is invalid. Received: " + tag);
        }
        // Index 108, item_collection_goods, maps to CollectionItemBinding.
        case 108: {
          if ("layout/item_collection_goods_0".equals(tag)) {
            return new CollectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_goods is invalid. Received: " + tag);
        }
        // Index 109, item_comment, yields CommentItemBinding; indices 114 and 161 use
        // CommentItemBinding2 and CommentItemBinding3.
        case 109: {
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        // Index 110 uses the layout name as spelled, item_commerical_detail_confrim, and builds
        // CommercialDetailConfirmItemBinding.
        case 110: {
          if ("layout/item_commerical_detail_confrim_0".equals(tag)) {
            return new CommercialDetailConfirmItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_commerical_detail_confrim is invalid. Received: " + tag);
        }
        // Index 111, item_common_commodity, yields CommodityItemBinding.
        case 111: {
          if ("layout/item_common_commodity_0".equals(tag)) {
            return new CommodityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_commodity is invalid. Received: " + tag);
        }
        // Index 112, item_common_problem, is bound by QuestionItemBinding.
        case 112: {
          if ("layout/item_common_problem_0".equals(tag)) {
            return new QuestionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_problem is invalid. Received: " + tag);
        }
        // Index 113, item_deal_fragment, maps to DealMessageBinding.
        case 113: {
          if ("layout/item_deal_fragment_0".equals(tag)) {
            return new DealMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deal_fragment is invalid. Received: " + tag);
        }
        // Index 114, item_dingzhi_comment, yields CommentItemBinding2.
        case 114: {
          if ("layout/item_dingzhi_comment_0".equals(tag)) {
            return new CommentItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dingzhi_comment is invalid. Received: " + tag);
        }
        // Index 115, item_dingzhi_go_back_goods, builds CommodityGridBinding.
        case 115: {
          if ("layout/item_dingzhi_go_back_goods_0".equals(tag)) {
            return new CommodityGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dingzhi_go_back_goods is invalid. Received: " + tag);
        }
        // Index 116, item_dingzhi_on, yields CrowdFundingBinding.
        case 116: {
          if ("layout/item_dingzhi_on_0".equals(tag)) {
            return new CrowdFundingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dingzhi_on is invalid. Received: " + tag);
        }
        // Index 117, item_dingzhi_story, is bound by RecommendFlowBinding.
        case 117: {
          if ("layout/item_dingzhi_story_0".equals(tag)) {
            return new RecommendFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dingzhi_story is invalid. Received: " + tag);
        }
        // Index 118, item_discovery_category_brand, maps to BrandItemBinding2.
        case 118: {
          if ("layout/item_discovery_category_brand_0".equals(tag)) {
            return new BrandItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_category_brand is invalid. Received: " + tag);
        }
        // Index 119, item_discovery_category_goods_mvvm, yields GoodsItemBindingImpl.
        case 119: {
          if ("layout/item_discovery_category_goods_mvvm_0".equals(tag)) {
            return new GoodsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_category_goods_mvvm is invalid. Received: " + tag);
        }
        // Index 120, item_discovery_category_mvvm, builds DiscoverySortBinding.
        case 120: {
          if ("layout/item_discovery_category_mvvm_0".equals(tag)) {
            return new DiscoverySortBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_category_mvvm is invalid. Received: " + tag);
        }
        // Index 121, item_discovery_city_food_new, yields IconItemBinding.
        case 121: {
          if ("layout/item_discovery_city_food_new_0".equals(tag)) {
            return new IconItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_city_food_new is invalid. Received: " + tag);
        }
        // Index 122, item_discovery_guess_your_like, is bound by CommodityItemBinding2.
        case 122: {
          if ("layout/item_discovery_guess_your_like_0".equals(tag)) {
            return new CommodityItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_guess_your_like is invalid. Received: " + tag);
        }
        // Index 123, item_discovery_recommend_good, maps to DiscoveryItemBinding. Index 124
        // differs only by a trailing "s", and equals keeps their tags apart.
        case 123: {
          if ("layout/item_discovery_recommend_good_0".equals(tag)) {
            return new DiscoveryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_recommend_good is invalid. Received: " + tag);
        }
        // Index 124, item_discovery_recommend_goods, yields ActivityItemBinding.
        case 124: {
          if ("layout/item_discovery_recommend_goods_0".equals(tag)) {
            return new ActivityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_discovery_recommend_goods is invalid. Received: " + tag);
        }
        // Index 125, item_favorable_dingzhi, builds FavorableItemBinding.
        case 125: {
          if ("layout/item_favorable_dingzhi_0".equals(tag)) {
            return new FavorableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favorable_dingzhi is invalid. Received: " + tag);
        }
        // Index 126, item_favorable_goods, yields FavorableGoodsItemBinding.
        case 126: {
          if ("layout/item_favorable_goods_0".equals(tag)) {
            return new FavorableGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favorable_goods is invalid. Received: " + tag);
        }
        // Index 127, item_featured_goods, is bound by IndexGoodsItemBinding.
        case 127: {
          if ("layout/item_featured_goods_0".equals(tag)) {
            return new IndexGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_featured_goods is invalid. Received: " + tag);
        }
        // Index 128, item_flow_picture, maps to PinchImageItemBinding.
        case 128: {
          if ("layout/item_flow_picture_0".equals(tag)) {
            return new PinchImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_flow_picture is invalid. Received: " + tag);
        }
        // Index 129, item_four_sight_head_brand, yields RecommendBrandItemBinding; index 154 uses
        // RecommendBrandItemBinding2.
        case 129: {
          if ("layout/item_four_sight_head_brand_0".equals(tag)) {
            return new RecommendBrandItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_four_sight_head_brand is invalid. Received: " + tag);
        }
        // Index 130, item_fragment_dingzhi_banner, builds ScrollPagerBinding.
        case 130: {
          if ("layout/item_fragment_dingzhi_banner_0".equals(tag)) {
            return new ScrollPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_dingzhi_banner is invalid. Received: " + tag);
        }
        // Index 131, item_get_coupon, yields CouponItemBinding.
        case 131: {
          if ("layout/item_get_coupon_0".equals(tag)) {
            return new CouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_get_coupon is invalid. Received: " + tag);
        }
        // Index 132, item_goods_detail_banner, is bound by ScrollPagerBindingImpl; indices 84 and
        // 200 use the Impl3 and Impl2 classes.
        case 132: {
          if ("layout/item_goods_detail_banner_0".equals(tag)) {
            return new ScrollPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_banner is invalid. Received: " + tag);
        }
        // Index 133, item_goods_detail_not_hot_comments, maps to ProgressBarLayoutBinding.
        case 133: {
          if ("layout/item_goods_detail_not_hot_comments_0".equals(tag)) {
            return new ProgressBarLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_not_hot_comments is invalid. Received: " + tag);
        }
        // Index 134, item_goods_detail_promotion, yields GoodsPromotionBindingImpl.
        case 134: {
          if ("layout/item_goods_detail_promotion_0".equals(tag)) {
            return new GoodsPromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_promotion is invalid. Received: " + tag);
        }
        // Index 135, item_goods_detail_promotion_detail, builds PromotionItemBinding.
        case 135: {
          if ("layout/item_goods_detail_promotion_detail_0".equals(tag)) {
            return new PromotionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_promotion_detail is invalid. Received: " + tag);
        }
        // Index 136, item_goods_detail_suggest_goods, yields CommodityItemBindingImpl.
        case 136: {
          if ("layout/item_goods_detail_suggest_goods_0".equals(tag)) {
            return new CommodityItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_detail_suggest_goods is invalid. Received: " + tag);
        }
        // Index 137, item_goods_list_new, is bound by ItemWorkOrderBindingImpl.
        case 137: {
          if ("layout/item_goods_list_new_0".equals(tag)) {
            return new ItemWorkOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_list_new is invalid. Received: " + tag);
        }
        // Index 138, item_grid_view_other_sight_label, maps to TagBindingImpl.
        case 138: {
          if ("layout/item_grid_view_other_sight_label_0".equals(tag)) {
            return new TagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_view_other_sight_label is invalid. Received: " + tag);
        }
        // Index 139, item_home_page_new_dingzhi, yields CrowdFundingItemBinding2.
        case 139: {
          if ("layout/item_home_page_new_dingzhi_0".equals(tag)) {
            return new CrowdFundingItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_new_dingzhi is invalid. Received: " + tag);
        }
        // Index 140, item_index_five_icons, builds IndexTopTabBindingImpl; index 202,
        // view_index_five_icons, maps to a different class.
        case 140: {
          if ("layout/item_index_five_icons_0".equals(tag)) {
            return new IndexTopTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_index_five_icons is invalid. Received: " + tag);
        }
        // Index 141, item_index_fragment_head_major_suit, yields NewCommodityItemBinding.
        case 141: {
          if ("layout/item_index_fragment_head_major_suit_0".equals(tag)) {
            return new NewCommodityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_index_fragment_head_major_suit is invalid. Received: " + tag);
        }
        // Index 142, item_index_temai, is bound by GuessYouLikeItemBinding.
        case 142: {
          if ("layout/item_index_temai_0".equals(tag)) {
            return new GuessYouLikeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_index_temai is invalid. Received: " + tag);
        }
        // Index 143, item_my_address, maps to AddressItemBinding2, while index 144 gets
        // AddressItemBinding.
        case 143: {
          if ("layout/item_my_address_0".equals(tag)) {
            return new AddressItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_address is invalid. Received: " + tag);
        }
        // Index 144, item_my_address_choose, yields AddressItemBinding.
        case 144: {
          if ("layout/item_my_address_choose_0".equals(tag)) {
            return new AddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_address_choose is invalid. Received: " + tag);
        }
        // Index 145, item_mymsg, builds MsgItemBinding.
        case 145: {
          if ("layout/item_mymsg_0".equals(tag)) {
            return new MsgItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mymsg is invalid. Received: " + tag);
        }
        // Index 146, item_mynotify_mvvm, yields PushMessageItemBindingImpl.
        case 146: {
          if ("layout/item_mynotify_mvvm_0".equals(tag)) {
            return new PushMessageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mynotify_mvvm is invalid. Received: " + tag);
        }
        // Index 147, item_place_taste_city, is bound by CityWordBinding.
        case 147: {
          if ("layout/item_place_taste_city_0".equals(tag)) {
            return new CityWordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_place_taste_city is invalid. Received: " + tag);
        }
        // Index 148, item_play_video, maps to FlowItemBindingImpl.
        case 148: {
          if ("layout/item_play_video_0".equals(tag)) {
            return new FlowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_play_video is invalid. Received: " + tag);
        }
        // Index 149, item_publish_material_layout, yields PublishMaterialItemBinding.
        case 149: {
          if ("layout/item_publish_material_layout_0".equals(tag)) {
            return new PublishMaterialItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_material_layout is invalid. Received: " + tag);
        }
        // Index 150, item_red_packets, builds CouponItemBinding2 and is the last case of the
        // second block.
        case 150: {
          if ("layout/item_red_packets_0".equals(tag)) {
            return new CouponItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_red_packets is invalid. Received: " + tag);
        }
      }
    }
    // The third guard is reached only for indices 151 to 224; anything lower has already returned
    // or thrown in an earlier block.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 151 to 224 cover the remaining item_*, pop_*, list, view_* and webview_* layouts.
      switch(localizedLayoutId) {
        // Index 151, item_red_packets_already_used, yields CouponListItemBinding2. For example,
        // 151 falls through both earlier switches and meets its third tag read here.
        case 151: {
          if ("layout/item_red_packets_already_used_0".equals(tag)) {
            return new CouponListItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_red_packets_already_used is invalid. Received: " + tag);
        }
        // Index 152, item_red_packets_select, is bound by CouponSelectItemBinding.
        case 152: {
          if ("layout/item_red_packets_select_0".equals(tag)) {
            return new CouponSelectItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_red_packets_select is invalid. Received: " + tag);
        }
        // Index 153, item_red_packets_time_out, maps to CouponItemBinding3.
        case 153: {
          if ("layout/item_red_packets_time_out_0".equals(tag)) {
            return new CouponItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_red_packets_time_out is invalid. Received: " + tag);
        }
        // Index 154, item_sight_more_brand, yields RecommendBrandItemBinding2.
        case 154: {
          if ("layout/item_sight_more_brand_0".equals(tag)) {
            return new RecommendBrandItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sight_more_brand is invalid. Received: " + tag);
        }
        // Index 155, item_special_goods, builds SpecialSaleItemBinding; index 215,
        // view_special_goods, maps elsewhere.
        case 155: {
          if ("layout/item_special_goods_0".equals(tag)) {
            return new SpecialSaleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_special_goods is invalid. Received: " + tag);
        }
        // Index 156, item_suggest_goods, yields SuggestGoodsItemBinding.
        case 156: {
          if ("layout/item_suggest_goods_0".equals(tag)) {
            return new SuggestGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest_goods is invalid. Received: " + tag);
        }
        // Index 157, item_time_limited_goods, is bound by BigBrandGoodsBindingImpl.
        case 157: {
          if ("layout/item_time_limited_goods_0".equals(tag)) {
            return new BigBrandGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_time_limited_goods is invalid. Received: " + tag);
        }
        // Index 158, item_topic_details, maps to TopicCommentItemBinding.
        case 158: {
          if ("layout/item_topic_details_0".equals(tag)) {
            return new TopicCommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_details is invalid. Received: " + tag);
        }
        // Index 159, item_topic_list, yields TopicListItemBinding2.
        case 159: {
          if ("layout/item_topic_list_0".equals(tag)) {
            return new TopicListItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
        }
        // Index 160, item_trading_message, builds TradeMessageBinding2.
        case 160: {
          if ("layout/item_trading_message_0".equals(tag)) {
            return new TradeMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_trading_message is invalid. Received: " + tag);
        }
        // Index 161 uses the layout name as spelled, item_unclick_commemt, and yields
        // CommentItemBinding3.
        case 161: {
          if ("layout/item_unclick_commemt_0".equals(tag)) {
            return new CommentItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_unclick_commemt is invalid. Received: " + tag);
        }
        // Index 162, item_view_index_topic, is bound by IndexTopicItemBinding.
        case 162: {
          if ("layout/item_view_index_topic_0".equals(tag)) {
            return new IndexTopicItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_index_topic is invalid. Received: " + tag);
        }
        // Index 163, item_view_other_sight_label, maps to TagItemBinding.
        case 163: {
          if ("layout/item_view_other_sight_label_0".equals(tag)) {
            return new TagItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_other_sight_label is invalid. Received: " + tag);
        }
        // Index 164, pop_detail_confirm_coupon_select, yields EmptyStateBindingImpl.
        case 164: {
          if ("layout/pop_detail_confirm_coupon_select_0".equals(tag)) {
            return new EmptyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_detail_confirm_coupon_select is invalid. Received: " + tag);
        }
        // Index 165, pop_get_coupon, builds CouponListItemBinding.
        case 165: {
          if ("layout/pop_get_coupon_0".equals(tag)) {
            return new CouponListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_get_coupon is invalid. Received: " + tag);
        }
        // Index 166, pop_get_coupon_brand, yields CouponListBinding.
        case 166: {
          if ("layout/pop_get_coupon_brand_0".equals(tag)) {
            return new CouponListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_get_coupon_brand is invalid. Received: " + tag);
        }
        // Index 167, search_result_list_item, is bound by BrandItemBinding6.
        case 167: {
          if ("layout/search_result_list_item_0".equals(tag)) {
            return new BrandItemBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_result_list_item is invalid. Received: " + tag);
        }
        // Index 168, suggest_list_item, maps to BrandHeaderBindingImpl.
        case 168: {
          if ("layout/suggest_list_item_0".equals(tag)) {
            return new BrandHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for suggest_list_item is invalid. Received: " + tag);
        }
        // Index 169, view_bind_we_chat, yields LoginPanelBinding.
        case 169: {
          if ("layout/view_bind_we_chat_0".equals(tag)) {
            return new LoginPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_bind_we_chat is invalid. Received: " + tag);
        }
        // Index 170, view_build_info, builds DividerLayoutBinding.
        case 170: {
          if ("layout/view_build_info_0".equals(tag)) {
            return new DividerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_build_info is invalid. Received: " + tag);
        }
        // Index 171 uses the layout name as spelled, view_commont_bottom_black, and yields
        // CommentInputBindingImpl2.
        case 171: {
          if ("layout/view_commont_bottom_black_0".equals(tag)) {
            return new CommentInputBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_commont_bottom_black is invalid. Received: " + tag);
        }
        // Index 172, view_commont_bottom_white, is bound by FlowDetailBinding, a different class
        // from the black variant at 171.
        case 172: {
          if ("layout/view_commont_bottom_white_0".equals(tag)) {
            return new FlowDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_commont_bottom_white is invalid. Received: " + tag);
        }
        // Index 173, view_confirm_invite_code, maps to LoginFragmentBindingImpl.
        case 173: {
          if ("layout/view_confirm_invite_code_0".equals(tag)) {
            return new LoginFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_confirm_invite_code is invalid. Received: " + tag);
        }
        // Index 174, view_create_account_success, yields LoginViewBindingImpl.
        case 174: {
          if ("layout/view_create_account_success_0".equals(tag)) {
            return new LoginViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_create_account_success is invalid. Received: " + tag);
        }
        // Index 175, view_discover_city_food_new, builds ListItemBinding; index 205 uses
        // ListItemBinding2.
        case 175: {
          if ("layout/view_discover_city_food_new_0".equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_discover_city_food_new is invalid. Received: " + tag);
        }
        // Index 176, view_discovery_city_food, yields SectionBinding.
        case 176: {
          if ("layout/view_discovery_city_food_0".equals(tag)) {
            return new SectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_discovery_city_food is invalid. Received: " + tag);
        }
        // Index 177, view_discovery_recommend_goods, is bound by LineListBinding.
        case 177: {
          if ("layout/view_discovery_recommend_goods_0".equals(tag)) {
            return new LineListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_discovery_recommend_goods is invalid. Received: " + tag);
        }
        // Index 178, view_discovery_top_search_mvvm, maps to SearchBarBinding.
        case 178: {
          if ("layout/view_discovery_top_search_mvvm_0".equals(tag)) {
            return new SearchBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_discovery_top_search_mvvm is invalid. Received: " + tag);
        }
        // Index 179, view_featured_goods, yields SuggestGoodsBindingImpl.
        case 179: {
          if ("layout/view_featured_goods_0".equals(tag)) {
            return new SuggestGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_featured_goods is invalid. Received: " + tag);
        }
        // Index 180, view_featured_goods_list, builds IndexSectionBindingImpl.
        case 180: {
          if ("layout/view_featured_goods_list_0".equals(tag)) {
            return new IndexSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_featured_goods_list is invalid. Received: " + tag);
        }
        // Index 181, view_four_sight_banner, yields FourSightBannerBindingImpl.
        case 181: {
          if ("layout/view_four_sight_banner_0".equals(tag)) {
            return new FourSightBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_four_sight_banner is invalid. Received: " + tag);
        }
        // Index 182, view_four_sight_head_brand_and_flow, is bound by PlaceTasteBindingImpl.
        case 182: {
          if ("layout/view_four_sight_head_brand_and_flow_0".equals(tag)) {
            return new PlaceTasteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_four_sight_head_brand_and_flow is invalid. Received: " + tag);
        }
        // Index 183, view_fragment_discovery_category, maps to ListBinding.
        case 183: {
          if ("layout/view_fragment_discovery_category_0".equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_discovery_category is invalid. Received: " + tag);
        }
        // Index 184, view_fragment_me_order, is one of two cases whose binding is constructed from
        // a view array, and the View[] overload below handles it too.
        case 184: {
          if ("layout/view_fragment_me_order_0".equals(tag)) {
            // The constructor takes a View[], so the single root is wrapped in a one-element
            // array; the array overload passes the caller's array as given for the same layout.
            return new ViewFragmentMeOrderBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_fragment_me_order is invalid. Received: " + tag);
        }
        // Index 185, view_fragment_me_other, yields ViewFragmentMeOtherBindingImpl from the plain
        // view, unlike its neighbour at 184.
        case 185: {
          if ("layout/view_fragment_me_other_0".equals(tag)) {
            return new ViewFragmentMeOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_me_other is invalid. Received: " + tag);
        }
        // Index 186, view_fragment_me_top, builds ItemDetailBinding.
        case 186: {
          if ("layout/view_fragment_me_top_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_fragment_me_top is invalid. Received: " + tag);
        }
        // Index 187, view_goods_detail_bottom, yields ProductInfoBindingImpl; index 216 is a
        // separate goods detail bottom layout with its own class.
        case 187: {
          if ("layout/view_goods_detail_bottom_0".equals(tag)) {
            return new ProductInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_bottom is invalid. Received: " + tag);
        }
        // Index 188, view_goods_detail_brand, is bound by BrandDataBindingImpl.
        case 188: {
          if ("layout/view_goods_detail_brand_0".equals(tag)) {
            return new BrandDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_brand is invalid. Received: " + tag);
        }
        // Index 189, view_goods_detail_comments, maps to ProductItemDataBindingImpl.
        case 189: {
          if ("layout/view_goods_detail_comments_0".equals(tag)) {
            return new ProductItemDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_comments is invalid. Received: " + tag);
        }
        // Index 190, view_goods_detail_comments_button, yields ProductButtonDataBindingImpl.
        case 190: {
          if ("layout/view_goods_detail_comments_button_0".equals(tag)) {
            return new ProductButtonDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_comments_button is invalid. Received: " + tag);
        }
        // Index 191, view_goods_detail_info, builds ViewGoodsDetailInfoBinding.
        case 191: {
          if ("layout/view_goods_detail_info_0".equals(tag)) {
            return new ViewGoodsDetailInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_info is invalid. Received: " + tag);
        }
        // Index 192, view_goods_detail_owner, yields PersonInfoBindingImpl.
        case 192: {
          if ("layout/view_goods_detail_owner_0".equals(tag)) {
            return new PersonInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_owner is invalid. Received: " + tag);
        }
        // Index 193, view_goods_detail_select, is bound by TextPairBindingImpl.
        case 193: {
          if ("layout/view_goods_detail_select_0".equals(tag)) {
            return new TextPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_select is invalid. Received: " + tag);
        }
        // Index 194, view_goods_detail_suggest_list, maps to ListBindingImpl, distinct from
        // ListBindingImpl2 at 28 and ListBinding at 183.
        case 194: {
          if ("layout/view_goods_detail_suggest_list_0".equals(tag)) {
            return new ListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_suggest_list is invalid. Received: " + tag);
        }
        // Index 195, view_goods_detail_web_hint, yields DividerBindingImpl.
        case 195: {
          if ("layout/view_goods_detail_web_hint_0".equals(tag)) {
            return new DividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_detail_web_hint is invalid. Received: " + tag);
        }
        // Index 196, view_goods_promotion_list, builds ViewModelButtonBinding.
        case 196: {
          if ("layout/view_goods_promotion_list_0".equals(tag)) {
            return new ViewModelButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_promotion_list is invalid. Received: " + tag);
        }
        // Index 197, view_goods_tab_tags, yields ScrollTagBinding.
        case 197: {
          if ("layout/view_goods_tab_tags_0".equals(tag)) {
            return new ScrollTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_tab_tags is invalid. Received: " + tag);
        }
        // Index 198, view_hint_add_comment, is the second case with a view-array binding and also
        // appears in the View[] overload.
        case 198: {
          if ("layout/view_hint_add_comment_0".equals(tag)) {
            // Wraps the lone root for the same reason as case 184; passing the bare view would not
            // fit this View[] constructor.
            return new SingleItemBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_hint_add_comment is invalid. Received: " + tag);
        }
        // Index 199, view_home_page_head, yields IndexTopBinding2.
        case 199: {
          if ("layout/view_home_page_head_0".equals(tag)) {
            return new IndexTopBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_page_head is invalid. Received: " + tag);
        }
        // Index 200, view_index_banner, builds ScrollPagerBindingImpl2.
        case 200: {
          if ("layout/view_index_banner_0".equals(tag)) {
            return new ScrollPagerBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_banner is invalid. Received: " + tag);
        }
        // Index 201, view_index_bottom, yields LinearLayoutBinding2.
        case 201: {
          if ("layout/view_index_bottom_0".equals(tag)) {
            return new LinearLayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_bottom is invalid. Received: " + tag);
        }
        // Index 202, view_index_five_icons, is bound by ProductListBindingImpl.
        case 202: {
          if ("layout/view_index_five_icons_0".equals(tag)) {
            return new ProductListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_five_icons is invalid. Received: " + tag);
        }
        // Index 203, view_index_last_dingzhi, maps to ListHeaderBinding2; index 215 uses
        // ListHeaderBinding.
        case 203: {
          if ("layout/view_index_last_dingzhi_0".equals(tag)) {
            return new ListHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_last_dingzhi is invalid. Received: " + tag);
        }
        // Index 204, view_index_top, yields TopBarBinding.
        case 204: {
          if ("layout/view_index_top_0".equals(tag)) {
            return new TopBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_top is invalid. Received: " + tag);
        }
        // Index 205, view_index_topic, builds ListItemBinding2.
        case 205: {
          if ("layout/view_index_topic_0".equals(tag)) {
            return new ListItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_index_topic is invalid. Received: " + tag);
        }
        // Index 206, view_limit_time_buy_foretell, yields TextTripleBinding.
        case 206: {
          if ("layout/view_limit_time_buy_foretell_0".equals(tag)) {
            return new TextTripleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_limit_time_buy_foretell is invalid. Received: " + tag);
        }
        // Index 207, view_limit_time_buy_progress, is bound by ProductItemBinding.
        case 207: {
          if ("layout/view_limit_time_buy_progress_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_limit_time_buy_progress is invalid. Received: " + tag);
        }
        // Index 208, view_line_h_new, maps to DividerBinding2, and the vertical line at 209 maps
        // to SpacerBinding.
        case 208: {
          if ("layout/view_line_h_new_0".equals(tag)) {
            return new DividerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_line_h_new is invalid. Received: " + tag);
        }
        // Index 209, view_line_v_new, yields SpacerBinding.
        case 209: {
          if ("layout/view_line_v_new_0".equals(tag)) {
            return new SpacerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_line_v_new is invalid. Received: " + tag);
        }
        // Index 210, view_new_share, builds ItemCardBinding.
        case 210: {
          if ("layout/view_new_share_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_new_share is invalid. Received: " + tag);
        }
        // Index 211, view_other_sight_label, yields RecyclerRelativeBinding.
        case 211: {
          if ("layout/view_other_sight_label_0".equals(tag)) {
            return new RecyclerRelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_other_sight_label is invalid. Received: " + tag);
        }
        // Index 212, view_select_picture, is bound by ViewSelectPictureBinding. The tag literal
        // ends in picture_0, so a view from index 213 is rejected.
        case 212: {
          if ("layout/view_select_picture_0".equals(tag)) {
            return new ViewSelectPictureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_select_picture is invalid. Received: " + tag);
        }
        // Index 213, view_select_picture1, maps to PhotoPickerDialogBinding; its tag is
        // "layout/view_select_picture1_0", with the 1 before the _0 suffix.
        case 213: {
          if ("layout/view_select_picture1_0".equals(tag)) {
            return new PhotoPickerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_select_picture1 is invalid. Received: " + tag);
        }
        // Index 214, view_select_sex, yields ViewSelectSexBinding.
        case 214: {
          if ("layout/view_select_sex_0".equals(tag)) {
            return new ViewSelectSexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_select_sex is invalid. Received: " + tag);
        }
        // Index 215, view_special_goods, builds ListHeaderBinding.
        case 215: {
          if ("layout/view_special_goods_0".equals(tag)) {
            return new ListHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_special_goods is invalid. Received: " + tag);
        }
        // Index 216, view_taobaogoods_detail_bottom, yields ProductItemBindingImpl.
        case 216: {
          if ("layout/view_taobaogoods_detail_bottom_0".equals(tag)) {
            return new ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_taobaogoods_detail_bottom is invalid. Received: " + tag);
        }
        // Index 217, view_time_limited_goods, is bound by CategoryPageBindingImpl.
        case 217: {
          if ("layout/view_time_limited_goods_0".equals(tag)) {
            return new CategoryPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_time_limited_goods is invalid. Received: " + tag);
        }
        // Index 218 uses the layout name as spelled, view_title_goods_detals, and maps to
        // TabBarBindingImpl.
        case 218: {
          if ("layout/view_title_goods_detals_0".equals(tag)) {
            return new TabBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title_goods_detals is invalid. Received: " + tag);
        }
        // Index 219, view_top_activity_help, yields QuestionPageBindingImpl.
        case 219: {
          if ("layout/view_top_activity_help_0".equals(tag)) {
            return new QuestionPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_top_activity_help is invalid. Received: " + tag);
        }
        // Index 220, view_topic_details_big_pic, builds TopicDanMuBindingImpl.
        case 220: {
          if ("layout/view_topic_details_big_pic_0".equals(tag)) {
            return new TopicDanMuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_topic_details_big_pic is invalid. Received: " + tag);
        }
        // Index 221, webview_apply_after_sale, yields TitleWebBinding; indices 55 and 223 use
        // TitleWebBinding2 and TitleWebBinding3.
        case 221: {
          if ("layout/webview_apply_after_sale_0".equals(tag)) {
            return new TitleWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_apply_after_sale is invalid. Received: " + tag);
        }
        // Index 222, webview_city_taste, is bound by TitleProgressWebBinding.
        case 222: {
          if ("layout/webview_city_taste_0".equals(tag)) {
            return new TitleProgressWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_city_taste is invalid. Received: " + tag);
        }
        // Index 223, webview_for_bargain, maps to TitleWebBinding3.
        case 223: {
          if ("layout/webview_for_bargain_0".equals(tag)) {
            return new TitleWebBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_for_bargain is invalid. Received: " + tag);
        }
        // Index 224, webview_user_favorable, yields TitleWebViewBindingV2Impl and is the highest
        // index in layoutIds, so no positive index gets past this switch unmatched.
        case 224: {
          if ("layout/webview_user_favorable_0".equals(tag)) {
            return new TitleWebViewBindingV2Impl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_user_favorable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only with index 0, meaning a layout id that is not in layoutIds, because each index
    // from 1 to 224 has a case above that returns or throws.
    return null;
  }

  /**
   * Builds a binding from several root views; only the two layouts whose bindings take a view
   * array are handled here. For example, index 184 with views tagged
   * "layout/view_fragment_me_order_0" gives a ViewFragmentMeOrderBindingImpl over the whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense index as in the single-view overload; 0 for ids from other modules.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later elements of the array are passed to the
      // binding without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles only cases 184 and 198; any other known index, such as 1, finds no case and
      // returns null below instead of throwing.
      switch(localizedLayoutId) {
        // Index 184 hands the caller's array to the binding directly, where the single-view
        // overload wraps one view.
        case 184: {
          if ("layout/view_fragment_me_order_0".equals(tag)) {
            return new ViewFragmentMeOrderBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_fragment_me_order is invalid. Received: " + tag);
        }
        // Index 198 likewise passes the whole array once the first view's tag matches.
        case 198: {
          if ("layout/view_hint_add_comment_0".equals(tag)) {
            return new SingleItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_hint_add_comment is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown layouts and every known layout except 184 and 198.
    return null;
  }

  /**
   * Resolves a layout tag string to its R.layout id, returning 0 when the tag is null or not one
   * of this module's 224 tags. For example, "layout/fragment_me_0" gives R.layout.fragment_me,
   * which layoutIds maps to 85.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first because HashMap.get(null) looks up the null key rather than failing, and 0 is
    // the agreed "unknown" result.
    if (tag == null) {
      return 0;
    }
    // The first access initialises the nested LayoutTagMap class, which the JVM does once even
    // when several threads call this method, so the 224 puts run only on first use.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // A missing key gives null; unboxing it directly would throw a NullPointerException, so it is
    // turned into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper per module this one depends on, so
   * bindings from those modules can also be resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below, so the list does not grow.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(5);
    // The data binding library's own base-adapter mapper, followed by four mappers from other
    // modules of the program.
    mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.talrelin.fastandroiddev3.DataBinderMapperImpl());
    mappers.add(new com.dallera.common.DataBinderMapperImpl());
    mappers.add(new com.dallera.order.DataBinderMapperImpl());
    // Last of the five; adding or removing a module dependency also means changing this list and
    // its initial capacity.
    mappers.add(new top.talrator.ibase.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * A nested holder class, so the tag map is built only when getLayoutId first touches it, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class LayoutTagMap {

    /**
     * 224 is a sizing hint for the number of entries; the map still works if more are added.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(224);

    static {
      // Keys are exactly the tag literals that getDataBinder compares against, so getLayoutId
      // followed by layoutIds.get returns the index of the matching case; this first entry leads
      // to index 1.
      tagToLayoutId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_all_flow_0", R.layout.activity_all_flow);
      tagToLayoutId.put("layout/activity_big_pic_0", R.layout.activity_big_pic);
      tagToLayoutId.put("layout/activity_birthday_modify_0", R.layout.activity_birthday_modify);
      tagToLayoutId.put("layout/activity_brand_more_goods_0", R.layout.activity_brand_more_goods);
      tagToLayoutId.put("layout/activity_brand_search_0", R.layout.activity_brand_search);
      tagToLayoutId.put("layout/activity_brand_search_result_0", R.layout.activity_brand_search_result);
      tagToLayoutId.put("layout/activity_calendar_0", R.layout.activity_calendar);
      tagToLayoutId.put("layout/activity_change_invite_code_0", R.layout.activity_change_invite_code);
      tagToLayoutId.put("layout/activity_change_invite_code_next_0", R.layout.activity_change_invite_code_next);
      tagToLayoutId.put("layout/activity_city_impression_all_0", R.layout.activity_city_impression_all);
      tagToLayoutId.put("layout/activity_city_impression_item_0", R.layout.activity_city_impression_item);
      tagToLayoutId.put("layout/activity_comment_list_0", R.layout.activity_comment_list);
      tagToLayoutId.put("layout/activity_commercial_detail_confirm_fooder_0", R.layout.activity_commercial_detail_confirm_fooder);
      tagToLayoutId.put("layout/activity_commercial_detail_confirm_head_0", R.layout.activity_commercial_detail_confirm_head);
      tagToLayoutId.put("layout/activity_commerical_detail_confirm_0", R.layout.activity_commerical_detail_confirm);
      tagToLayoutId.put("layout/activity_discovery_category_model_brands_list_0", R.layout.activity_discovery_category_model_brands_list);
      tagToLayoutId.put("layout/activity_discovery_category_mvvm_0", R.layout.activity_discovery_category_mvvm);
      tagToLayoutId.put("layout/activity_favorable_all_0", R.layout.activity_favorable_all);
      tagToLayoutId.put("layout/activity_favorable_goods_0", R.layout.activity_favorable_goods);
      tagToLayoutId.put("layout/activity_feedback_0", R.layout.activity_feedback);
      tagToLayoutId.put("layout/activity_find_pw_0", R.layout.activity_find_pw);
      tagToLayoutId.put("layout/activity_flow_0", R.layout.activity_flow);
      tagToLayoutId.put("layout/activity_flow_picture_0", R.layout.activity_flow_picture);
      tagToLayoutId.put("layout/activity_goods_detail_layout_0", R.layout.activity_goods_detail_layout);
      tagToLayoutId.put("layout/activity_goods_details_get_coupon_0", R.layout.activity_goods_details_get_coupon);
      tagToLayoutId.put("layout/activity_goods_publish_material_layout_0", R.layout.activity_goods_publish_material_layout);
      tagToLayoutId.put("layout/activity_goods_sales_promotion_0", R.layout.activity_goods_sales_promotion);
      tagToLayoutId.put("layout/activity_goods_tab_0", R.layout.activity_goods_tab);
      tagToLayoutId.put("layout/activity_hometown_modify_0", R.layout.activity_hometown_modify);
      tagToLayoutId.put("layout/activity_invite_code_0", R.layout.activity_invite_code);
      tagToLayoutId.put("layout/activity_login_link_0", R.layout.activity_login_link);
      tagToLayoutId.put("layout/activity_login_new_0", R.layout.activity_login_new);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_my_address_list_0", R.layout.activity_my_address_list);
      tagToLayoutId.put("layout/activity_my_collection_0", R.layout.activity_my_collection);
      tagToLayoutId.put("layout/activity_my_details_0", R.layout.activity_my_details);
      tagToLayoutId.put("layout/activity_new_my_msg_0", R.layout.activity_new_my_msg);
      tagToLayoutId.put("layout/activity_nickname_modify_0", R.layout.activity_nickname_modify);
      tagToLayoutId.put("layout/activity_other_sight_0", R.layout.activity_other_sight);
      tagToLayoutId.put("layout/activity_place_taste_0", R.layout.activity_place_taste);
      tagToLayoutId.put("layout/activity_play_video_0", R.layout.activity_play_video);
      tagToLayoutId.put("layout/activity_publish_material_layout_0", R.layout.activity_publish_material_layout);
      tagToLayoutId.put("layout/activity_publish_material_list_layout_0", R.layout.activity_publish_material_list_layout);
      tagToLayoutId.put("layout/activity_red_packet_0", R.layout.activity_red_packet);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_shop_0", R.layout.activity_shop);
      tagToLayoutId.put("layout/activity_sight_label_goods_0", R.layout.activity_sight_label_goods);
      tagToLayoutId.put("layout/activity_sight_more_brand_0", R.layout.activity_sight_more_brand);
      tagToLayoutId.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
      tagToLayoutId.put("layout/activity_topic_details_comment_0", R.layout.activity_topic_details_comment);
      tagToLayoutId.put("layout/activity_topic_list_0", R.layout.activity_topic_list);
      tagToLayoutId.put("layout/activity_user_info_0", R.layout.activity_user_info);
      tagToLayoutId.put("layout/activity_webview_0", R.layout.activity_webview);
      tagToLayoutId.put("layout/activity_webview_apply_refund_0", R.layout.activity_webview_apply_refund);
      tagToLayoutId.put("layout/activity_webview_brand_0", R.layout.activity_webview_brand);
      tagToLayoutId.put("layout/activity_webview_brand_layout_new_0", R.layout.activity_webview_brand_layout_new);
      tagToLayoutId.put("layout/activity_webview_business_coop_0", R.layout.activity_webview_business_coop);
      tagToLayoutId.put("layout/activity_webview_common_question_0", R.layout.activity_webview_common_question);
      tagToLayoutId.put("layout/activity_webview_dingzhi_0", R.layout.activity_webview_dingzhi);
      tagToLayoutId.put("layout/activity_webview_goods_0", R.layout.activity_webview_goods);
      tagToLayoutId.put("layout/activity_webview_refund_0", R.layout.activity_webview_refund);
      tagToLayoutId.put("layout/activity_webview_share_0", R.layout.activity_webview_share);
      // The entries follow the same order as layoutIds; this is the first key whose layout is
      // handled in the second switch block, at index 64.
      tagToLayoutId.put("layout/discover_brands_item_0", R.layout.discover_brands_item);
      tagToLayoutId.put("layout/fragment_brand_list_0", R.layout.fragment_brand_list);
      tagToLayoutId.put("layout/fragment_collection_goods_dingzhi_0", R.layout.fragment_collection_goods_dingzhi);
      tagToLayoutId.put("layout/fragment_content_recommend_0", R.layout.fragment_content_recommend);
      tagToLayoutId.put("layout/fragment_crowdfunding_tab_0", R.layout.fragment_crowdfunding_tab);
      tagToLayoutId.put("layout/fragment_dingzhi_0", R.layout.fragment_dingzhi);
      tagToLayoutId.put("layout/fragment_discovery_category_0", R.layout.fragment_discovery_category);
      tagToLayoutId.put("layout/fragment_discovery_mvvm_0", R.layout.fragment_discovery_mvvm);
      tagToLayoutId.put("layout/fragment_favorable_goods_0", R.layout.fragment_favorable_goods);
      tagToLayoutId.put("layout/fragment_goods_detail_0", R.layout.fragment_goods_detail);
      tagToLayoutId.put("layout/fragment_index_0", R.layout.fragment_index);
      tagToLayoutId.put("layout/fragment_index_head_bargain_0", R.layout.fragment_index_head_bargain);
      tagToLayoutId.put("layout/fragment_index_head_brand_0", R.layout.fragment_index_head_brand);
      tagToLayoutId.put("layout/fragment_index_head_good_text_read_0", R.layout.fragment_index_head_good_text_read);
      tagToLayoutId.put("layout/fragment_index_head_new_commodities_0", R.layout.fragment_index_head_new_commodities);
      tagToLayoutId.put("layout/fragment_index_head_play_video_0", R.layout.fragment_index_head_play_video);
      tagToLayoutId.put("layout/fragment_index_head_search_0", R.layout.fragment_index_head_search);
      tagToLayoutId.put("layout/fragment_index_head_select_goods_0", R.layout.fragment_index_head_select_goods);
      tagToLayoutId.put("layout/fragment_index_head_topic_0", R.layout.fragment_index_head_topic);
      tagToLayoutId.put("layout/fragment_index_header_0", R.layout.fragment_index_header);
      tagToLayoutId.put("layout/fragment_index_hread_banner_0", R.layout.fragment_index_hread_banner);
      tagToLayoutId.put("layout/fragment_me_0", R.layout.fragment_me);
      tagToLayoutId.put("layout/fragment_new_index_0", R.layout.fragment_new_index);
      tagToLayoutId.put("layout/fragment_new_index_tab_0", R.layout.fragment_new_index_tab);
      tagToLayoutId.put("layout/fragment_other_sight_0", R.layout.fragment_other_sight);
      tagToLayoutId.put("layout/fragment_place_taste_city_0", R.layout.fragment_place_taste_city);
      tagToLayoutId.put("layout/fragment_publish_material_layout_0", R.layout.fragment_publish_material_layout);
      tagToLayoutId.put("layout/fragment_publish_material_list_layout_0", R.layout.fragment_publish_material_list_layout);
      tagToLayoutId.put("layout/fragment_red_packet_0", R.layout.fragment_red_packet);
      tagToLayoutId.put("layout/fragment_trading_message_0", R.layout.fragment_trading_message);
      tagToLayoutId.put("layout/index_big_picture_0", R.layout.index_big_picture);
      tagToLayoutId.put("layout/index_big_picture_no_title_0", R.layout.index_big_picture_no_title);
      tagToLayoutId.put("layout/index_dingzhi_0", R.layout.index_dingzhi);
      tagToLayoutId.put("layout/index_fragment_page_label_head_0", R.layout.index_fragment_page_label_head);
      tagToLayoutId.put("layout/index_small_picture_0", R.layout.index_small_picture);
      tagToLayoutId.put("layout/index_temai_goods_0", R.layout.index_temai_goods);
      tagToLayoutId.put("layout/index_three_picture_0", R.layout.index_three_picture);
      tagToLayoutId.put("layout/item_brand_0", R.layout.item_brand);
      tagToLayoutId.put("layout/item_brand_more_goods_0", R.layout.item_brand_more_goods);
      tagToLayoutId.put("layout/item_calendar_0", R.layout.item_calendar);
      tagToLayoutId.put("layout/item_collect_brand_mvvm_0", R.layout.item_collect_brand_mvvm);
      tagToLayoutId.put("layout/item_collect_flow_big_picture_0", R.layout.item_collect_flow_big_picture);
      tagToLayoutId.put("layout/item_collect_flow_small_picture_0", R.layout.item_collect_flow_small_picture);
      tagToLayoutId.put("layout/item_collect_flow_three_picture_0", R.layout.item_collect_flow_three_picture);
      tagToLayoutId.put("layout/item_collection_goods_0", R.layout.item_collection_goods);
      tagToLayoutId.put("layout/item_comment_0", R.layout.item_comment);
      tagToLayoutId.put("layout/item_commerical_detail_confrim_0", R.layout.item_commerical_detail_confrim);
      tagToLayoutId.put("layout/item_common_commodity_0", R.layout.item_common_commodity);
      tagToLayoutId.put("layout/item_common_problem_0", R.layout.item_common_problem);
      tagToLayoutId.put("layout/item_deal_fragment_0", R.layout.item_deal_fragment);
      tagToLayoutId.put("layout/item_dingzhi_comment_0", R.layout.item_dingzhi_comment);
      tagToLayoutId.put("layout/item_dingzhi_go_back_goods_0", R.layout.item_dingzhi_go_back_goods);
      tagToLayoutId.put("layout/item_dingzhi_on_0", R.layout.item_dingzhi_on);
      tagToLayoutId.put("layout/item_dingzhi_story_0", R.layout.item_dingzhi_story);
      tagToLayoutId.put("layout/item_discovery_category_brand_0", R.layout.item_discovery_category_brand);
      tagToLayoutId.put("layout/item_discovery_category_goods_mvvm_0", R.layout.item_discovery_category_goods_mvvm);
      tagToLayoutId.put("layout/item_discovery_category_mvvm_0", R.layout.item_discovery_category_mvvm);
      tagToLayoutId.put("layout/item_discovery_city_food_new_0", R.layout.item_discovery_city_food_new);
      tagToLayoutId.put("layout/item_discovery_guess_your_like_0", R.layout.item_discovery_guess_your_like);
      tagToLayoutId.put("layout/item_discovery_recommend_good_0", R.layout.item_discovery_recommend_good);
      tagToLayoutId.put("layout/item_discovery_recommend_goods_0", R.layout.item_discovery_recommend_goods);
      tagToLayoutId.put("layout/item_favorable_dingzhi_0", R.layout.item_favorable_dingzhi);
      tagToLayoutId.put("layout/item_favorable_goods_0", R.layout.item_favorable_goods);
      tagToLayoutId.put("layout/item_featured_goods_0", R.layout.item_featured_goods);
      tagToLayoutId.put("layout/item_flow_picture_0", R.layout.item_flow_picture);
      tagToLayoutId.put("layout/item_four_sight_head_brand_0", R.layout.item_four_sight_head_brand);
      tagToLayoutId.put("layout/item_fragment_dingzhi_banner_0", R.layout.item_fragment_dingzhi_banner);
      tagToLayoutId.put("layout/item_get_coupon_0", R.layout.item_get_coupon);
      tagToLayoutId.put("layout/item_goods_detail_banner_0", R.layout.item_goods_detail_banner);
      tagToLayoutId.put("layout/item_goods_detail_not_hot_comments_0", R.layout.item_goods_detail_not_hot_comments);
      tagToLayoutId.put("layout/item_goods_detail_promotion_0", R.layout.item_goods_detail_promotion);
      tagToLayoutId.put("layout/item_goods_detail_promotion_detail_0", R.layout.item_goods_detail_promotion_detail);
      tagToLayoutId.put("layout/item_goods_detail_suggest_goods_0", R.layout.item_goods_detail_suggest_goods);
      tagToLayoutId.put("layout/item_goods_list_new_0", R.layout.item_goods_list_new);
      tagToLayoutId.put("layout/item_grid_view_other_sight_label_0", R.layout.item_grid_view_other_sight_label);
      tagToLayoutId.put("layout/item_home_page_new_dingzhi_0", R.layout.item_home_page_new_dingzhi);
      tagToLayoutId.put("layout/item_index_five_icons_0", R.layout.item_index_five_icons);
      tagToLayoutId.put("layout/item_index_fragment_head_major_suit_0", R.layout.item_index_fragment_head_major_suit);
      tagToLayoutId.put("layout/item_index_temai_0", R.layout.item_index_temai);
      tagToLayoutId.put("layout/item_my_address_0", R.layout.item_my_address);
      tagToLayoutId.put("layout/item_my_address_choose_0", R.layout.item_my_address_choose);
      tagToLayoutId.put("layout/item_mymsg_0", R.layout.item_mymsg);
      tagToLayoutId.put("layout/item_mynotify_mvvm_0", R.layout.item_mynotify_mvvm);
      tagToLayoutId.put("layout/item_place_taste_city_0", R.layout.item_place_taste_city);
      tagToLayoutId.put("layout/item_play_video_0", R.layout.item_play_video);
      tagToLayoutId.put("layout/item_publish_material_layout_0", R.layout.item_publish_material_layout);
      tagToLayoutId.put("layout/item_red_packets_0", R.layout.item_red_packets);
      // First key of the range handled by the third switch block, index 151.
      tagToLayoutId.put("layout/item_red_packets_already_used_0", R.layout.item_red_packets_already_used);
      tagToLayoutId.put("layout/item_red_packets_select_0", R.layout.item_red_packets_select);
      tagToLayoutId.put("layout/item_red_packets_time_out_0", R.layout.item_red_packets_time_out);
      tagToLayoutId.put("layout/item_sight_more_brand_0", R.layout.item_sight_more_brand);
      tagToLayoutId.put("layout/item_special_goods_0", R.layout.item_special_goods);
      tagToLayoutId.put("layout/item_suggest_goods_0", R.layout.item_suggest_goods);
      tagToLayoutId.put("layout/item_time_limited_goods_0", R.layout.item_time_limited_goods);
      tagToLayoutId.put("layout/item_topic_details_0", R.layout.item_topic_details);
      tagToLayoutId.put("layout/item_topic_list_0", R.layout.item_topic_list);
      tagToLayoutId.put("layout/item_trading_message_0", R.layout.item_trading_message);
      tagToLayoutId.put("layout/item_unclick_commemt_0", R.layout.item_unclick_commemt);
      tagToLayoutId.put("layout/item_view_index_topic_0", R.layout.item_view_index_topic);
      tagToLayoutId.put("layout/item_view_other_sight_label_0", R.layout.item_view_other_sight_label);
      tagToLayoutId.put("layout/pop_detail_confirm_coupon_select_0", R.layout.pop_detail_confirm_coupon_select);
      tagToLayoutId.put("layout/pop_get_coupon_0", R.layout.pop_get_coupon);
      tagToLayoutId.put("layout/pop_get_coupon_brand_0", R.layout.pop_get_coupon_brand);
      tagToLayoutId.put("layout/search_result_list_item_0", R.layout.search_result_list_item);
      tagToLayoutId.put("layout/suggest_list_item_0", R.layout.suggest_list_item);
      tagToLayoutId.put("layout/view_bind_we_chat_0", R.layout.view_bind_we_chat);
      tagToLayoutId.put("layout/view_build_info_0", R.layout.view_build_info);
      tagToLayoutId.put("layout/view_commont_bottom_black_0", R.layout.view_commont_bottom_black);
      tagToLayoutId.put("layout/view_commont_bottom_white_0", R.layout.view_commont_bottom_white);
      tagToLayoutId.put("layout/view_confirm_invite_code_0", R.layout.view_confirm_invite_code);
      tagToLayoutId.put("layout/view_create_account_success_0", R.layout.view_create_account_success);
      tagToLayoutId.put("layout/view_discover_city_food_new_0", R.layout.view_discover_city_food_new);
      tagToLayoutId.put("layout/view_discovery_city_food_0", R.layout.view_discovery_city_food);
      tagToLayoutId.put("layout/view_discovery_recommend_goods_0", R.layout.view_discovery_recommend_goods);
      tagToLayoutId.put("layout/view_discovery_top_search_mvvm_0", R.layout.view_discovery_top_search_mvvm);
      tagToLayoutId.put("layout/view_featured_goods_0", R.layout.view_featured_goods);
      tagToLayoutId.put("layout/view_featured_goods_list_0", R.layout.view_featured_goods_list);
      tagToLayoutId.put("layout/view_four_sight_banner_0", R.layout.view_four_sight_banner);
      tagToLayoutId.put("layout/view_four_sight_head_brand_and_flow_0", R.layout.view_four_sight_head_brand_and_flow);
      tagToLayoutId.put("layout/view_fragment_discovery_category_0", R.layout.view_fragment_discovery_category);
      // This tag and the one for view_hint_add_comment are the only two that both getDataBinder
      // overloads accept.
      tagToLayoutId.put("layout/view_fragment_me_order_0", R.layout.view_fragment_me_order);
      tagToLayoutId.put("layout/view_fragment_me_other_0", R.layout.view_fragment_me_other);
      tagToLayoutId.put("layout/view_fragment_me_top_0", R.layout.view_fragment_me_top);
      tagToLayoutId.put("layout/view_goods_detail_bottom_0", R.layout.view_goods_detail_bottom);
      tagToLayoutId.put("layout/view_goods_detail_brand_0", R.layout.view_goods_detail_brand);
      tagToLayoutId.put("layout/view_goods_detail_comments_0", R.layout.view_goods_detail_comments);
      tagToLayoutId.put("layout/view_goods_detail_comments_button_0", R.layout.view_goods_detail_comments_button);
      tagToLayoutId.put("layout/view_goods_detail_info_0", R.layout.view_goods_detail_info);
      tagToLayoutId.put("layout/view_goods_detail_owner_0", R.layout.view_goods_detail_owner);
      tagToLayoutId.put("layout/view_goods_detail_select_0", R.layout.view_goods_detail_select);
      tagToLayoutId.put("layout/view_goods_detail_suggest_list_0", R.layout.view_goods_detail_suggest_list);
      tagToLayoutId.put("layout/view_goods_detail_web_hint_0", R.layout.view_goods_detail_web_hint);
      tagToLayoutId.put("layout/view_goods_promotion_list_0", R.layout.view_goods_promotion_list);
      tagToLayoutId.put("layout/view_goods_tab_tags_0", R.layout.view_goods_tab_tags);
      tagToLayoutId.put("layout/view_hint_add_comment_0", R.layout.view_hint_add_comment);
      tagToLayoutId.put("layout/view_home_page_head_0", R.layout.view_home_page_head);
      tagToLayoutId.put("layout/view_index_banner_0", R.layout.view_index_banner);
      tagToLayoutId.put("layout/view_index_bottom_0", R.layout.view_index_bottom);
      tagToLayoutId.put("layout/view_index_five_icons_0", R.layout.view_index_five_icons);
      tagToLayoutId.put("layout/view_index_last_dingzhi_0", R.layout.view_index_last_dingzhi);
      tagToLayoutId.put("layout/view_index_top_0", R.layout.view_index_top);
      tagToLayoutId.put("layout/view_index_topic_0", R.layout.view_index_topic);
      tagToLayoutId.put("layout/view_limit_time_buy_foretell_0", R.layout.view_limit_time_buy_foretell);
      tagToLayoutId.put("layout/view_limit_time_buy_progress_0", R.layout.view_limit_time_buy_progress);
      tagToLayoutId.put("layout/view_line_h_new_0", R.layout.view_line_h_new);
      tagToLayoutId.put("layout/view_line_v_new_0", R.layout.view_line_v_new);
      tagToLayoutId.put("layout/view_new_share_0", R.layout.view_new_share);
      tagToLayoutId.put("layout/view_other_sight_label_0", R.layout.view_other_sight_label);
      tagToLayoutId.put("layout/view_select_picture_0", R.layout.view_select_picture);
      tagToLayoutId.put("layout/view_select_picture1_0", R.layout.view_select_picture1);
      tagToLayoutId.put("layout/view_select_sex_0", R.layout.view_select_sex);
      tagToLayoutId.put("layout/view_special_goods_0", R.layout.view_special_goods);
      tagToLayoutId.put("layout/view_taobaogoods_detail_bottom_0", R.layout.view_taobaogoods_detail_bottom);
      tagToLayoutId.put("layout/view_time_limited_goods_0", R.layout.view_time_limited_goods);
      tagToLayoutId.put("layout/view_title_goods_detals_0", R.layout.view_title_goods_detals);
      tagToLayoutId.put("layout/view_top_activity_help_0", R.layout.view_top_activity_help);
      tagToLayoutId.put("layout/view_topic_details_big_pic_0", R.layout.view_topic_details_big_pic);
      tagToLayoutId.put("layout/webview_apply_after_sale_0", R.layout.webview_apply_after_sale);
      tagToLayoutId.put("layout/webview_city_taste_0", R.layout.webview_city_taste);
      tagToLayoutId.put("layout/webview_for_bargain_0", R.layout.webview_for_bargain);
      // The last of 224 entries, one for each layout in layoutIds; a layout added to one table but
      // not the other makes getLayoutId return 0 for it, or leaves its tag unresolvable.
      tagToLayoutId.put("layout/webview_user_favorable_0", R.layout.webview_user_favorable);
    }
  }
}
