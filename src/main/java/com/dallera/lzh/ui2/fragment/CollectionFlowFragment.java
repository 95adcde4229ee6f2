/*
 * Lists the user's collected feed entries in a two-column grid, fetching each page from
 * UserService.getCollectFlows. Unlike the other collection lists, it picks a row layout per item:
 * the view-type handler turns each CollectionItem's model field into a type, and getLayoutId maps
 * that type back to a three-picture, big-picture or small-picture layout.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.binding.RecyclerViewBaseBinding;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.model.CollectionFlowModel;
import com.dallera.lzh.presenter.CollectionItemPresenter;

import retrofit2.Call;

public class CollectionFlowFragment extends BaseListFragment<RecyclerViewBaseBinding, CollectionItem
        , CollectionFlowModel>{

    @Override
    public BindingInfo getBindingInfo() {
        // The layout passed to create is the big-picture one, which also matches the fallback in
        // getLayoutId.
        BindingInfo config = BindingInfo.create(R.layout.item_collect_flow_big_picture, 3);
        config.addVariable(4, new CollectionItemPresenter(0, getActivity()))
                .setViewTypeHandler(new BindingInfo.ViewTypeHandler() {
                    @Override
                    public <T> int getItemType(T data) {
                        if (data instanceof CollectionItem) {
                            // Shifts model down by 20 and getLayoutId adds 20 back, so the switch
                            // there matches the raw model value; for example model 4 gives type
                            // -16, and -16 + 20 = 4 selects the small-picture layout.
                            return ((CollectionItem) data).model - 20;
                        }
                        // Items that are not a CollectionItem get -10, which becomes 10 in
                        // getLayoutId and falls to the big-picture default.
                        return -10;
                    }

                    @Override
                    public int getLayoutId(int type) {
                        // Model 2 maps to three pictures, 3 to a big picture and 4 to a small
                        // picture; any other value also uses the big picture.
                        switch (type + 20) {
                            case 2 : {
                                return R.layout.item_collect_flow_three_picture;
                            }
                            case 3 : {
                                return R.layout.item_collect_flow_big_picture;
                            }
                            case 4 : {
                                return R.layout.item_collect_flow_small_picture;
                            }
                            default:
                                return R.layout.item_collect_flow_big_picture;
                        }
                    }
                });
        return config;
    }

    @Override
    public Call<CollectionFlowModel> requestPage(int page) {
        return ApiManager.create(UserService.class).getCollectFlows(6, page);
    }

    @Override
    public void initView() {
        iRecyclerView.setGridLayout(2, null);
        setEmptyText(R.string.collect_flow);
        setEmptyImage(R.mipmap.image_logo_loding);
    }
}
