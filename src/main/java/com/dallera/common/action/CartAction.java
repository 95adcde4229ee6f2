/*
 * Enum whose constants build analytics events for add-to-cart and buy-now actions, each reporting
 * through AccessTracker. Callers chain setItemId or setItemIdIfEmpty and setExtra, then trigger an
 * action, which calls createEvent to copy those fields into a new TrackParams. The constants
 * handle the actions differently: ADDTOCART reports a click on buyNow, GOBUY reports a flow on
 * buyNow, and BOTH reports a click on addToCart and a flow on buyNow.
 */
package com.dallera.common.action;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;

public enum CartAction {
    ADDTOCART {
        @Override
        public void buyNow() {
            AccessTracker.trackClick(createEvent().setView("l9172"));
        }

        @Override
        public void addToCart() {
        }
    },
    GOBUY {
        @Override
        public void buyNow() {
            AccessTracker.trackFlow(createEvent().setView("p3545"));
        }

        @Override
        public void addToCart() {
        }
    },
    BOTH {
        @Override
        public void addToCart() {
            AccessTracker.trackClick(createEvent().setView("l9172"));
        }

        @Override
        public void buyNow() {
            AccessTracker.trackFlow(createEvent().setView("p3545"));
        }
    };

    public abstract void addToCart();
    public abstract void buyNow();

    /**
     * Each enum constant is a single instance, so these fields are shared by every caller of that
     * constant, and a later set overwrites an earlier one.
     */
    private String itemId;
    private String itemExtra;

    public CartAction setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    /**
     * Writes only when the stored id is null or empty, so the first id set is kept over later
     * ones.
     */
    public CartAction setItemIdIfEmpty(String itemId) {
        if(StringUtils.isEmpty(this.itemId)) {
            setItemId(itemId);
        }
        return this;
    }

    public CartAction setExtra(String extra) {
        this.itemExtra = extra;
        return this;
    }

    public TrackParams fillEvent(TrackParams params) {
        params = params.setType("x5528");
        if(!StringUtils.isEmpty(itemId)) {
            params.setId(itemId);
        }
        // The extra goes into the event's item id for GOBUY and BOTH, never for ADDTOCART.
        if(!StringUtils.isEmpty(itemExtra) && this != ADDTOCART) {
            params.setItemId(itemExtra);
        }
        return params;
    }

    public TrackParams createEvent() {
        return fillEvent(new TrackParams().appendFrom("x5528"));
    }
}
