package com.cylavio.wenldbanner;

/**
 * Attribute ids, listed in the same order as R$styleable.cylavioBanner.
 */
public final class R$attr {
    public static final int autoTurnTime = 2130968660;
    public static final int canLoop = 2130968754;
    public static final int canTurn = 2130968755;
    public static final int isTouchScroll = 2130969215;
    public static final int reverse = 2130969596;
    public static final int scrollDuration = 2130969631;

    private R$attr() {
    }
}
