/*
 * A single zero-argument Kotlin function that reads a static int from the edit-data activity and
 * always returns null.
 */
package app.main.core.di.activity;

import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;

import kotlin.jvm.functions.Function0;

public final class RectificationNoopSupplier implements Function0 {
    /**
     * Shared instance; the function keeps no state between calls.
     */
    public static final RectificationNoopSupplier INSTANCE = new RectificationNoopSupplier();

    @Override
    public final Object invoke() {
        // Only reads the activity's static value; nothing is produced
        int value = RectificationEditDataActivity.DEFAULT_VALUE;
        return null;
    }
}
