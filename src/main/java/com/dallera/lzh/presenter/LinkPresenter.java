package com.dallera.lzh.presenter;

/**
 * Handles a tap on a linked item of a list: which list it is (recordIndex), then the tapped link
 * and the item's position.
 */
public abstract class LinkPresenter {

    public abstract void recordIndex(int adapterPosition);

    public abstract void openLink(String link, int itemId);
}
