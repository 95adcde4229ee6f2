package com.dallera.common.data;

/**
 * The hosts the app talks to. They come from the app's setting, the system property
 * "lzh.host" (API, H5 pages and images; "lzh.h5Host" and "lzh.cdnHost" may set those apart),
 * so tests and the start command point the app at the backend replacement on this machine.
 * Hosts have no trailing slash; paths start with "/".
 */
public class NetConfig {

    public static final String HOST_SETTING = "lzh.host";
    private static final String DEFAULT_HOST = "http://127.0.0.1:8080";

    public static String host() {
        return trim(System.getProperty(HOST_SETTING, DEFAULT_HOST));
    }

    public static String H5Host() {
        return trim(System.getProperty("lzh.h5Host", host()));
    }

    public static String cdnHost() {
        return trim(System.getProperty("lzh.cdnHost", host()));
    }

    /** A relative image path from a model becomes an address on the image host. */
    public static String getHttpImgUrl(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return cdnHost() + (path.startsWith("/") ? "" : "/") + path;
    }

    /** Whether a link is one of the app's own H5 pages. */
    public static boolean isH5Host(String url) {
        return url != null && url.startsWith(H5Host());
    }

    private static String trim(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
