package com.talrelin.fastandroiddev3.base.utils;

import java.util.regex.Pattern;

/**
 * Checks of user input and links: phone numbers and web addresses.
 */
public class UserUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern URL = Pattern.compile("^https?://[\\w-]+(\\.[\\w-]+)+(:\\d+)?([/?#].*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * An http(s) address with a dotted host: "http://m.shop.com/a?b=1".
     */
    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url).matches();
    }

    /**
     * An http(s) address that names only a host, without path or query: "http://m.shop.com".
     */
    public static boolean isHostUrl(String url) {
        return isUrl(url) && StringUtils.getPathAndQuery(url).replace("/", "").length() == 0;
    }

    /**
     * An http(s) address with a path or query.
     */
    public static boolean isPageUrl(String url) {
        return isUrl(url) && !isHostUrl(url);
    }
}
