package com.talrelin.fastandroiddev3.base.utils;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * String, number and url helpers shared by the app and the framework.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static int toInt(String text) {
        return toInt(text, 0);
    }

    public static int toInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return (int) toDouble(text, defaultValue);
        }
    }

    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return (long) toDouble(text, 0);
        }
    }

    public static float toFloat(String text) {
        return (float) toDouble(text);
    }

    public static double toDouble(String text) {
        return toDouble(text, 0);
    }

    private static double toDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A price text rounded to cents, 0 when it is not a number.
     */
    public static double formatPrice(String price) {
        return Math.round(toDouble(price) * 100) / 100.0;
    }

    /**
     * A count from the server, never below 0.
     */
    public static int normalizeCount(String count) {
        return Math.max(0, toInt(count));
    }

    /**
     * Keys of query/form parameters: empty keys are not sent.
     */
    public static boolean isInvalidKey(String key) {
        return key == null || key.trim().length() == 0;
    }

    /**
     * The parameters of an url ("http://h/p?a=1&b=2#f") or of a bare query/form body ("a=1&b=2"),
     * url-decoded.
     */
    public static HashMap<String, String> parseQuery(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (isEmpty(url)) return params;
        String query = url;
        int hash = query.indexOf('#');
        if (hash >= 0) query = query.substring(0, hash);
        int start = query.indexOf('?');
        if (start >= 0) query = query.substring(start + 1);
        else if (query.contains("://")) return params;
        for (String pair : query.split("&")) {
            if (pair.length() == 0) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (isInvalidKey(key)) continue;
            params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    public static String decode(String text) {
        if (text == null) return null;
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * The path of an url, without scheme, host, query and fragment: "http://h/p?a=1" gives "/p".
     */
    public static String getPath(String url) {
        if (url == null) return null;
        url = getPathAndQuery(url);
        int end = url.length();
        int q = url.indexOf('?');
        if (q >= 0) end = q;
        int hash = url.indexOf('#');
        if (hash >= 0 && hash < end) end = hash;
        return url.substring(0, end);
    }

    /**
     * The path and query of an url, without scheme and host: "http://h/p?a=1" gives "/p?a=1".
     */
    public static String getPathAndQuery(String url) {
        if (url == null) return null;
        int scheme = url.indexOf("://");
        if (scheme < 0) return url;
        int slash = url.indexOf('/', scheme + 3);
        return slash < 0 ? "" : url.substring(slash);
    }

    /**
     * The host of an url: "http://m.shop.com:8080/p" gives "m.shop.com".
     */
    public static String getDomain(String url) {
        if (isEmpty(url)) return "";
        try {
            String host = new URI(url.contains("://") ? url : "http://" + url).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A count from 1 to 99 in Chinese numerals (1 gives "一", 12 gives "十二"), for labels such as
     * "快递一".
     */
    public static String toChineseNumber(int n) {
        String digits = "零一二三四五六七八九";
        if (n < 10) {
            return String.valueOf(digits.charAt(Math.max(n, 0)));
        }
        return (n >= 20 ? String.valueOf(digits.charAt(n / 10 % 10)) : "") + "十" + (n % 10 == 0 ? "" : String.valueOf(digits.charAt(n % 10)));
    }
}
