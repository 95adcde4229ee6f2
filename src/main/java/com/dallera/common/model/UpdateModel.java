package com.dallera.common.model;

/**
 * The version check's reply: version is present only when a newer build is out.
 */
public class UpdateModel extends HttpResultModel {

    public Version version;

    public static class Version {
        public String versionFilePath;
        public String desc;
        public int forced;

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
