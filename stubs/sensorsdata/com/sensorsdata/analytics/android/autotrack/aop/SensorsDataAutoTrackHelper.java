// Stand-in for the Sensors Analytics Android SDK's auto-track helper (not served here). The calls the
// plug-in wove into click handlers stay; the stand-in records nothing and sends nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackRadioGroup(RadioGroup view, int checkedId) {
    }
}
