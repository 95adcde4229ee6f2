/*
 * Finishes the calendar screen or shares the calendar entry it currently shows. share reads the
 * current bean from the activity, opens the share dialog with the bean's image turned into an
 * absolute URL, then records a click with the calendar id.
 */
package com.dallera.lzh.presenter;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.CalendarBean;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.ui2.activity.CalendarActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;

public class CalendarPresenter {

    private CalendarActivity activity;

    public CalendarPresenter(CalendarActivity activity) {
        this.activity = activity;
    }

    public void close(){

        if(activity != null)
            activity.finish();
    }

    public void share(){

        CalendarBean bean = null;
        if(activity != null)
           bean = activity.getCurrentBean();

        // With no activity or no current entry there is nothing to share, so neither the dialog
        // nor the tracking call runs.
        if(bean == null)
            return;

        ShareParams params = new ShareParams(activity);
        params.setBigPicture(LinkRouter.toAbsoluteUrl(bean.shareImg));
        //设置默认的分享事件
        params.setShareListener(new ShareDialogView.ShareCallback() {
        });
        ShareDialogs.showShareDialog(activity,params);

        //跟踪代码
        AccessTracker.trackClick(new TrackParams().appendFrom("d6098")
                .setView("x1801")
                .setType("d6098")
                .setId(bean.calendarId));
    }
}
