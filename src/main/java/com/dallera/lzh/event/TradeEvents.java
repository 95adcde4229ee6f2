package com.dallera.lzh.event;

/**
 * Event-bus events of the trade (Taobao) SDK set-up: started, and finished whether or not it
 * succeeded.
 */
public class TradeEvents {
    public static class InitStart {
    }

    public static class InitFinish {
    }
}
