/*
 * Attribute id array for the banner styleable, plus index constants into that array.
 */
package com.cylavio.wenldbanner;

public final class R$styleable {
    /**
     * Holds the six R$attr ids in the same order, so each cylavioBanner_ index below selects its
     * attribute; for example, index 5 gives scrollDuration.
     */
    public static final int[] cylavioBanner = new int[]{2130968660, 2130968754, 2130968755, 2130969215, 2130969596, 2130969631};
    public static final int cylavioBanner_autoTurnTime = 0;
    public static final int cylavioBanner_canLoop = 1;
    public static final int cylavioBanner_canTurn = 2;
    public static final int cylavioBanner_isTouchScroll = 3;
    public static final int cylavioBanner_reverse = 4;
    public static final int cylavioBanner_scrollDuration = 5;

    private R$styleable() {
    }
}
