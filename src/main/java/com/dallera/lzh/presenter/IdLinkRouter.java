/*
 * Turns a numeric id into a type 2 link, so 15 becomes "15", and dispatches it from the held
 * activity.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;

import com.dallera.common.bean.Link;

public class IdLinkRouter {

    private Activity activity;

    public IdLinkRouter(Activity activity) {
        this.activity = activity;
    }

    public void openLinkById(long id) {
        Link link = new Link();
        link.setLinkId(id + "");
        link.setLinkType(2);
        com.dallera.lzh.util.LinkRouter.dispatchLink(activity, link);
    }
}
