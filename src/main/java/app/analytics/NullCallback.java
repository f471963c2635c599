/*
 * Shared no-argument Function0 that does nothing and always returns null when invoked.
 */
package app.analytics;

public final class NullCallback implements kotlin.jvm.functions.Function0 {
        public static final NullCallback INSTANCE = new app.analytics.NullCallback();
@Override
    public final Object invoke() {
        return null;
    }
}
