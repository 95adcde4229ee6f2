package com.example.tengxunim.message;

/**
 * A row of the conversation list: an IM conversation or the customer-service one.
 */
public abstract class ConversationItem implements Comparable<ConversationItem> {
    /** Shows the unread mark even when no message is unread. */
    public boolean forceUnread;
    /** The peer's id; null for the customer-service row. */
    protected String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public abstract String getTitle();

    /** The peer's avatar URL, or null. */
    public abstract String getSubtitle();

    public abstract CharSequence getPreviewText();

    /** Time of the last message, epoch milliseconds. */
    public abstract long getLastTime();

    public abstract long getUnreadCount();

    /** Marks the conversation read (IM) or ends the session (customer service). */
    public abstract void closeSession();

    /** Newest conversation first. */
    @Override
    public int compareTo(ConversationItem other) {
        return Long.compare(other.getLastTime(), getLastTime());
    }
}
