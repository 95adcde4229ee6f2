package com.dallera.common.model;

/**
 * The answer of the version check; Version is the newest version offered.
 */
public class UpdateModel {
    public static class Version {
        private String versionFilePath;
        private String desc;
        /** 1: the update must be installed before the app can be used. */
        private int forced;

        public String getVersionFilePath() {
            return versionFilePath;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isForced() {
            return forced == 1;
        }
    }
}
