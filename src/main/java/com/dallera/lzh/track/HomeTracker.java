/*
 * Turns home feed actions into analytics events through the FlowPresenter callbacks. Each one
 * builds TrackParams with a fixed from path, type and view and sends them with AccessTracker,
 * mostly as flow events and some as clicks. flowPath and pageCode map a task type to a path and a
 * page code, returning strings instead of sending anything.
 */
package com.dallera.lzh.track;

import android.app.Activity;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.ui2.fragment.IndexFragment;

public class HomeTracker extends FlowPresenter {

    /**
     * Both constructors ignore their arguments, and the class keeps no state.
     */
    public HomeTracker(Activity activity,IndexFragment indexFragment){
        super();
    }

    public HomeTracker(Activity activity) {

    }

    @Override
    public void onCalendarClick() {
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.m1396.2").setType("i5867").setView("d6098"));
    }

    @Override
    public void onVideoClick() {
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.v7194.0").setType("i5867").setView("x4022"));
    }

    @Override
    public void onShareFlow(FlowModel.FlowsEntity flowModel) {
        // Attaches the shared flow's ID as the item number.
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.v7194.1").setType("i5867").setView("c8524").setItemIdNumber(flowModel.flowId));
    }

    @Override
    public void onTopicClick(IndexFragmentTopModel.TopicBean mTopicAllBean) {
        // The topic's position becomes the last path segment, so position 3 gives "i5867.v7195.3",
        // and the topic ID becomes the item number.
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.v7195."+mTopicAllBean.position).setType("i5867").setView("x4009").setItemIdNumber(mTopicAllBean.topicId));
    }

    @Override
    public void openTopicList(){
        // Uses the same path as a topic at position 0; only its view code tells the two apart.
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.v7195.0").setType("i5867").setView("x4012"));   //话题列表
    }

    @Override
    public void onCommodityClick(IndexFragmentTopModel.NewCommodities mNewCommoditiesBean) {
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.v7196.0").setType("i5867").setItemIdNumber(mNewCommoditiesBean.commodityId).setView("b5358"));
    }

    public void initFragmentTracker(){
        AccessTracker.trackClick(new TrackParams().appendFrom("i5867.f8283.0")
                                    .setType("i5867").setView("x4023"));
    }

    public void initTracker(){
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.f8283.1")
                .setType("i5867").setView("h1001"));
    }

    public String flowPath(FlowModel.FlowsEntity flowsEntity,int taskType){
        // Maps the task type to a path ending in the item's position, so type 3 at position 2
        // gives "x4019.p2003.2". Type 1 and every unlisted type share the same default.
        switch (taskType){
            case 4:
                return "x4022."+flowsEntity.position;
            case 5:
                return "x4023."+flowsEntity.position;
            case 3:
                return "x4019.p2003."+flowsEntity.position;
            case 6:
                return "x4027.p2024."+flowsEntity.position;
            case 1:
                return "i5867.f8283."+flowsEntity.position;
            default:
                return "i5867.f8283."+flowsEntity.position;
        }
    }

    public String pageCode(int taskType){
        // Returns the first segment of the matching flowPath, with the same default for type 1 and
        // unlisted types.
        switch (taskType){
            case 4:
                return "x4022";
            case 5:
                return "x4023";
            case 3:
                return "x4019";
            case 6:
                return "x4027";
            case 1:
                return "i5867";
            default:
                return "i5867";
        }
    }

    public void trackWithLabel(String labelName){
        // Uses the same path, type and view as onCommodityClick, but sends the label name as a
        // string item ID.
        AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.v7196.0").setType("i5867").setView("b5358").setItemId(labelName));
    }

    @Override
    public void trackPage(){
        AccessTracker.trackClick(new TrackParams().appendFrom("i5867.m1396.h1000")
                .setType("i5867").setView("h1000"));
    }
}
