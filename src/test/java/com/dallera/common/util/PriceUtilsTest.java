package com.dallera.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceUtilsTest {
    @Test
    public void pricesShowTwoDecimalsAtMostWithoutTrailingZeros() {
        assertEquals("12.5", PriceUtils.formatPrice("12.50"));
        assertEquals("12", PriceUtils.formatPrice("12.00"));
        assertEquals("10", PriceUtils.formatPrice("9.999"));
        assertEquals("面议", PriceUtils.formatPrice("面议"));
    }
}
