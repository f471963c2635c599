/*
 * A single string resource id, held in a class that cannot be instantiated.
 */
package com.cylavio.wenldbanner;

public final class R$string {
    public static final int app_name = 2131820817;

    private R$string() {
    }
}
