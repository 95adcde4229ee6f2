package com.dallera.common.util;

import java.math.BigDecimal;

/**
 * Price text as shown after the currency sign: at most two decimals (rounded half up), with
 * trailing zeros dropped, so "12.50" shows as "12.5" and "12.00" as "12". Text that is not a
 * number is shown as it is; null shows as "".
 */
public class PriceUtils {

    public static String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            value = value.stripTrailingZeros();
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
