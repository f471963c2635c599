/*
 * Integer view and resource ids, held in a class that cannot be instantiated.
 */
package com.cylavio.wenldbanner;

public final class R$id {
    public static final int tag = 2131298053;
    public static final int vp_cylavio_banner = 2131298609;

    private R$id() {
    }
}
