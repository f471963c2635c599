package app.analytics;

public final class NullCallback implements OKTKYZKwVq.$G1UfW.yto4xR4cUoA.yto4xR4cUoA {
        /**
         * Shared instance. invoke has no effect and always returns null.
         */
        public static final NullCallback INSTANCE = new app.analytics.NullCallback();
@Override
    public final Object invoke() {
        return null;
    }
}
