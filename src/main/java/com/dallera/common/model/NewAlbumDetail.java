package com.dallera.common.model;

/**
 * Album detail; only its entry type is referred to (by Comment).
 */
public class NewAlbumDetail {
    public static class DetailsEntity {
    }
}
