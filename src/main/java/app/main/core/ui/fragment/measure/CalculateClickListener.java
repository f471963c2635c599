/*
 * Checks the outline before asking AreaMeasureFragment to compute its area. It shows a toast for
 * the first check that fails.
 */
package app.main.core.ui.fragment.measure;

import android.view.View;

import com.elretra.cameratranslator.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CalculateClickListener implements View.OnClickListener {
  public final AreaMeasureFragment fragment;

  public CalculateClickListener(AreaMeasureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    AreaMeasureFragment measureFragment = this.fragment;
    // The checks run in order: more than one point, then a closed outline, then a positive last
    // border length. Only when all three pass does calculateArea run.
    if (measureFragment.polygonView.getPointCount() > 1) {
      if (measureFragment.polygonView.isClosed()) {
        if (measureFragment.polygonView.getLastBorderLength() > 0.0F) {
          measureFragment.calculateArea();
        } else {
          measureFragment.toast.showResId(R.string.toast_close_to_aim);
        }
      } else {
        measureFragment.toast.showResId(R.string.toast_line_not_closed);
      }
    } else {
      measureFragment.toast.showResId(R.string.toast_at_least_three_points);
    }
    // The click is tracked whatever the outcome.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
