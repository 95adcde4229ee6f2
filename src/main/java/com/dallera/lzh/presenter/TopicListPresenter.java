/*
 * Opens the detail screen for a tapped topic in the list, passing its id in a Bundle under
 * "topicId". It then reports the flow with the item's position.
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;

import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.model.TopicListModel;
import com.dallera.lzh.ui2.activity.TopicDetailsActivity;
import com.dallera.lzh.ui2.activity.TopicListActivity;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;

public class TopicListPresenter {

    private TopicListActivity activity;

    public TopicListPresenter(TopicListActivity activity) {
        this.activity = activity;
    }

    public void openTopicDetails(TopicListModel.TopicListBean model) {
        // A null activity or model does nothing.
        if (activity == null || model == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", model.topicId);
        LinkRouter.startPage(activity, TopicDetailsActivity.class, bundle);
        // The "from" value appends the list position, so position 5 gives "x4012.5".
        AccessTracker.trackFlow(new TrackParams().appendFrom("x4012." + model.position)
                .setView("x4009")
                .setType("x4012")
                .setIdNumber(model.topicId)
                .setItemIdNumber(model.topicId));
    }
}
