/*
 * Posts analytics events as form calls through TrackApi: trackClick and track go to the click
 * path, and trackFlow and trackOnLeave go to the flow path. Each call is checked first and is
 * quietly dropped if the check fails.
 */
package com.dallera.analytics;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;

public class AccessTracker {

    public static void trackClick(TrackParams params) {

        // If params is null or the from field is empty, the call ends here and nothing is posted.
        if (!isClickValid(params)) return;

        // The device field is always sent as the literal 2, on both paths.
        ApiManager.enqueue(null, ApiManager.create(TrackApi.class).trackClick(
                params.from, params.type, params.id, params.view, params.itemId,
                2
        ));
    }

    public static void trackFlow(TrackParams params) {

        if (!isFlowValid(params)) return;

        ApiManager.enqueue(null, ApiManager.create(TrackApi.class).trackFlow(
                params.from, params.type, params.id, params.view, params.itemId,
                2
        ));
    }

    /**
     * A flow event must pass the click check and must also carry a non-empty view.
     */
    private static boolean isFlowValid(TrackParams params) {
        return isClickValid(params) && !StringUtils.isEmpty(params.view);
    }

    private static boolean isClickValid(TrackParams params) {
        return params != null && !StringUtils.isEmpty(params.from);
    }

    public static void track(TrackParams params) {
        trackClick(params);
    }

    /**
     * Leaving a page is sent as a flow post of that page.
     */
    public static void trackOnLeave(TrackParams params) {
        trackFlow(params);
    }
}
