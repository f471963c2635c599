/*
 * Handles the border length typed into the fragment's text dialog. The text is parsed as a float.
 * A value outside 0.1 to 999 shows an error toast and leaves the dialog open. A valid value sets
 * the polygon's unit, moves the step text to 3, stores the length on the polygon and closes the
 * dialog.
 */
package app.translator.feature.ui.fragment.measure;

import android.view.View;
import app.main.core.ui.fragment.measure.AreaMeasureFragment;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.AreaUnit;

import app.core.common.ui.dialog.LengthInputCallback;

// validates the entered border length and applies it to the polygon
public final class LengthInputListener implements LengthInputCallback {

    public final AreaMeasureFragment fragment;

    public LengthInputListener(AreaMeasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInput(View view, CharSequence text, AreaUnit unit) {
        AreaMeasureFragment fragment = this.fragment;
        // Text that fails to parse keeps this -1; for example, "abc" gives -1, which is below 0.1
        // and so is rejected below.
        float width = -1f;
        try {
            width = Float.parseFloat(text.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both bounds are inclusive: 0.1 and 999 are accepted, while 0.09 and 1000 show the toast.
        if (width < 0.1f || width > 999f) {
            fragment.toast.showResId(R.string.distance_value_error);
            return;
        }
        fragment.polygonView.setUnitType(unit);
        fragment.updateStepText(3);
        fragment.polygonView.setLastBorderLengthInPhysicWord(width);
        fragment.editTextDialog.dismiss();
    }
}
