package com.dallera.analytics;

public class TrackParams {

    String from, type, id, view, itemId;

    /**
     * from starts as "1". appendFrom("home").appendFrom("banner") gives "1.home.banner".
     */
    public TrackParams() {
        from = "1";
    }

    public TrackParams appendFrom(String from) {
        this.from += "." + from;
        return this;
    }

    public TrackParams setType(String type) {
        // String concatenation turns a null type into the text "null".
        this.type = type + "";
        return this;
    }

    public TrackParams setIdNumber(long id) {
        this.id = id + "";
        return this;
    }


    public TrackParams setId(String id) {
        this.id = id;
        return this;
    }

    public TrackParams setView(String view) {
        this.view = view;
        return this;
    }

    public TrackParams setItemIdNumber(long itemId) {
        this.itemId = itemId + "";
        return this;
    }

    public TrackParams setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    /** The page the event happens on: the same field as setType. */
    public TrackParams setPageCode(String pageCode) {
        return setType(pageCode);
    }

    /** The event: the same field as setView. */
    public TrackParams setEventCode(String eventCode) {
        return setView(eventCode);
    }

    /** The page the user came from, appended to the source path. */
    public TrackParams setReferPageCode(String referPageCode) {
        return appendFrom(referPageCode);
    }

    public TrackParams setEventId(String eventId) {
        this.type = eventId;
        return this;
    }

    public TrackParams setPageId(String pageId) {
        this.view = pageId;
        return this;
    }

    public TrackParams setElementId(String elementId) {
        this.itemId = elementId;
        return this;
    }

    /** The element's label: the same field as setItemId. */
    public TrackParams setLabel(String label) {
        return setItemId(label);
    }

    /** The label on the page the user came from, appended to the source path. */
    public TrackParams setReferLabel(String referLabel) {
        return appendFrom(referLabel);
    }
}
