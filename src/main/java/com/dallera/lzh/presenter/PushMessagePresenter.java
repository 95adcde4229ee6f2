/*
 * Opens the link carried by a push message in the notification list, copying its link id and type
 * into a Link for the router.
 */
package com.dallera.lzh.presenter;

import com.dallera.common.bean.Link;
import com.dallera.common.bean.PushMessage;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.ui2.fragment.MyNotifyFragment;

public class PushMessagePresenter {

    private MyNotifyFragment fragment;

    public PushMessagePresenter(MyNotifyFragment fragment) {
        this.fragment = fragment;
    }

    public void openPushLink(PushMessage message) {
        // A null message or fragment does nothing.
        if (message == null || fragment == null) {
            return;
        }
        Link link = new Link();
        link.setLinkId(message.getLinkId());
        link.setLinkType(message.getLinkType());
        LinkRouter.openLink(fragment, link);
    }
}
