/*
 * Tracks link opens whose path depends on a value stored earlier by recordIndex. Until recordIndex
 * sets a tracked value, type stays 0 and openLink sends nothing.
 */
package com.dallera.lzh.track;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.presenter.LinkPresenter;

public class PageTracker extends LinkPresenter {

    public int type;

    @Override
    public void recordIndex(int adapterPosition) {
        this.type = adapterPosition;
    }

    @Override
    public void openLink(String link, int itemId) {
        // Only types 1, 3 and 6 send an event; the item ID goes into the path and the link string
        // becomes the item ID.
        switch (type){
            case 1:
                AccessTracker.trackFlow(new TrackParams().appendFrom("i5867.v7197."+itemId).setType("i5867").setView("c1375").setItemId(link));
                break;
            case 3:
                AccessTracker.trackFlow(new TrackParams().appendFrom("x4019.p2004."+itemId).setType("x4019").setView("c1375").setItemId(link));
                break;
            case 6:
                AccessTracker.trackFlow(new TrackParams().appendFrom("x4027.p2025."+itemId).setType("x4027").setView("c1375").setItemId(link));
                break;

        }
    }
}
