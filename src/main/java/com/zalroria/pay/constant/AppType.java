/*
 * Holds each business type key as a fixed lowercase string constant, so callers compare or send
 * one shared value such as "coffee" rather than repeating the literal.
 */
package com.zalroria.pay.constant;

public class AppType {

    /**
     * 业务类型
     */
    public static final String COFFEE = "coffee";
    public static final String TOSEI = "tosei";
    public static final String MAMMACIAO = "mammaciao";
    public static final String PAYPON = "paypon";
    public static final String KUREPA = "kurepa";
    public static final String AQUA = "aqua";
    public static final String SEGA = "sega";
    public static final String PRIME = "prime";
    public static final String TAKARAJIMA = "takarajima";
    public static final String VENDING_MACHINE = "vending_machine";
}
