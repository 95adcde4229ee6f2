package com.dallera.pictureselector.lib.config;

/** What the album may pick: how many items, and whether videos too. */
public class SelectorConfig {
    public int maxSelectNum;
    public boolean allowVideo;

    public static SelectorConfig defaultConfig() {
        SelectorConfig config = new SelectorConfig();
        config.maxSelectNum = 9;
        config.allowVideo = true;
        return config;
    }
}
