package app.main.core.di.activity;

import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;

import function.jvm.types.Callback;

/**
 * Shared stateless instance; invoke always returns null.
 */
public final class RectificationNoopSupplier implements Callback {
    public static final RectificationNoopSupplier INSTANCE = new RectificationNoopSupplier();

    @Override
    public final Object invoke() {
        // Only reads the activity's static value; nothing is produced
        int value = RectificationEditDataActivity.DEFAULT_VALUE;
        return null;
    }
}
