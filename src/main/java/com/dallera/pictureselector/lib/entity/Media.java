package com.dallera.pictureselector.lib.entity;

/**
 * One picked picture or video: its file path and MIME type, and the paths of its cropped ("cut")
 * and compressed copies when those were made.
 */
public class Media {
    public String path;
    public String mimeType;
    public boolean isCut;
    public String cutPath;
    public boolean isCompressed;
    public String compressPath;

    public Media(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}
