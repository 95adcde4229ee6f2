/*
 * Drives the feedback screen. The constructor labels the title bar and wires its right button to
 * submitFeedback. That method reads the suggestion and contact fields from the activity's binding,
 * checks that both are filled, and sends them through ShopService.sendFeedback. A response closes
 * the screen; a failed call is ignored without a message.
 */
package com.dallera.lzh.presenter;

import android.view.View;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.model.HttpResultModel;
import com.dallera.lzh.ui2.activity.FeedBackActivity;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.BaseFeedbackBinding;

public class FeedBackPresenter {

    private FeedBackActivity activity;
    public FeedBackPresenter(FeedBackActivity activity) {
        this.activity = activity;
        ((BaseFeedbackBinding)activity.binding).titleBar.getViewModel().title.set("意见反馈");
        ((BaseFeedbackBinding)activity.binding).titleBar.getViewModel().rightTitle.set("提交");
        ((BaseFeedbackBinding)activity.binding).titleBar.setClickEvent(new TitleBarClickEvent() {
            @Override public void onRightClick(View v) {
                submitFeedback();
            }
        });
    }

    /**
     * Returns quietly if the activity, the binding or either text field is missing. An empty
     * suggestion is reported before an empty contact, so each tap shows at most one toast.
     */
    private void submitFeedback() {
        if (activity == null || activity.binding == null ){
            return;
        }
        if (((BaseFeedbackBinding)activity.binding).etContact == null || ((BaseFeedbackBinding)activity.binding).etSuggestion == null){
            return;
        }
        String suggestion=((BaseFeedbackBinding)activity.binding).etSuggestion.getText().toString();
        String contact=((BaseFeedbackBinding)activity.binding).etContact.getText().toString();
        if(StringUtils.isEmpty(suggestion)){
            ToastUtils.show("请输入您的意见或问题");
            return;
        }
        if(StringUtils.isEmpty(contact)){
            ToastUtils.show("请输入您的联系方式");
            return;
        }
        ApiManager.enqueue(new retrofit2.Callback<HttpResultModel>() {
            @Override
            public void onFailure(retrofit2.Call<HttpResultModel> call, Throwable t) {

            }

            @Override
            public void onResponse(retrofit2.Call<HttpResultModel> call, final retrofit2.Response<HttpResultModel> response) {
                // Runs for any response without looking at the body. The isFinishing check keeps
                // finish from being called on a screen that is already closing.
                ToastUtils.show("您的意见已收到，谢谢！");
                if(activity != null && !activity.isFinishing()){
                    activity.finish();
                }
            }
        }, ApiManager.create(ShopService.class).sendFeedback(contact,suggestion));
    }
}
