package com.dallera.lzh.ui.danmu.model;

/**
 * A comment to show as danmu: its type, the author's avatar and the text.
 */
public class DanMuItem {
    private int type;
    private String avatarUrl;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
