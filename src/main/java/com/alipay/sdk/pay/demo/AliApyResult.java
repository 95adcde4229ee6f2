package com.alipay.sdk.pay.demo;

/**
 * Posted on the event bus when an Alipay payment has ended; result is true only when it was paid.
 */
public class AliApyResult {
    public boolean result;

    public AliApyResult(boolean result) {
        this.result = result;
    }
}
