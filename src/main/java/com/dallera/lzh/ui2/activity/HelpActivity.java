/*
 * Lists help questions page by page, with a header view above the rows. The list base class calls
 * requestPage with a page number and binds each CommonQuestionBean to item_common_problem. A
 * single HelpPresenter serves both the rows and the header.
 */
package com.dallera.lzh.ui2.activity;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.binding.TitleBarListBaseBinding;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.viewmodel.TitleViewModel;
import com.dallera.common.bean.CommonQuestionBean;
import com.dallera.lzh.R;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.QuestionPageBinding;
import com.dallera.lzh.model.CommonQuestionModel;
import com.dallera.lzh.presenter.HelpPresenter;

import retrofit2.Call;

public class HelpActivity extends BaseListActivity<TitleBarListBaseBinding, CommonQuestionBean, CommonQuestionModel>  {
    private HelpPresenter problemPresenter;

    @Override
    public void initView() {
        // The presenter is created in both initView and getBindingInfo. The null check keeps it to
        // one shared instance whichever of them runs first.
        if (problemPresenter == null) {
            problemPresenter = new HelpPresenter(this);
        }
        this.hasTitleBar = true;
        this.enableRefresh = false;
        TitleViewModel model = this.binding.titleBar.getViewModel();
        model.title.set("帮助");
        // This local binding hides the activity's binding field. Only its root view is kept, added
        // to the adapter above the rows.
        QuestionPageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_top_activity_help, null, false);
        binding.setPresenter(problemPresenter);
        adapter.addView(binding.getRoot());
    }

    @Override
    public BindingInfo getBindingInfo() {
        if (problemPresenter == null) {
            problemPresenter = new HelpPresenter(this);
        }
        return BindingInfo.create(R.layout.item_common_problem, 3).addVariable(4, problemPresenter);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the library's R class rather than the app's, matching the library
        // binding type TitleBarListBaseBinding.
        return com.talrelin.fastandroiddev3.R.layout.title_bar_list_base;
    }

    @Override
    public com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public Call<CommonQuestionModel> requestPage(int Page) {
        // The page number from the base class is passed straight to the service.
        return ApiManager.create(UserService.class).getQuestionList(Page);
    }

}
