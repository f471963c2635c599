/*
 * Integer mipmap image resource ids; the private constructor blocks any instances.
 */
package com.cylavio.wenldbanner;

public final class R$mipmap {
    public static final int ic_page_indicator = 2131624246;
    public static final int ic_page_indicator_focused = 2131624247;

    private R$mipmap() {
    }
}
