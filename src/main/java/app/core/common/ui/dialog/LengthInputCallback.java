/*
 * Callback that receives the view, the entered text and the chosen AreaUnit when a length is
 * entered.
 */
package app.core.common.ui.dialog;

import android.view.View;

import com.elretra.cameratranslator.ui.view.AreaUnit;

public interface LengthInputCallback {
    void onInput(View view, CharSequence charSequence, AreaUnit areaUnit);
}
