/*
 * Integer layout resource ids, held in a class with a private constructor.
 */
package com.cylavio.wenldbanner;

public final class R$layout {
    public static final int default_indicator = 2131492966;
    public static final int cylavio_banner = 2131493463;

    private R$layout() {
    }
}
