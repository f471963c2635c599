/*
 * Redoes the last undone action on the polygon. On a closed outline, a pending border-length hint
 * is restored first; otherwise the most recently undone point is put back. When something changes,
 * the border listener gets fresh counts and the view redraws. The click is tracked either way.
 */
package app.main.core.ui.fragment.measure;

import android.graphics.PointF;
import android.view.View;

import com.elretra.cameratranslator.ui.view.PolygonView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class UndoRedoClickListener implements View.OnClickListener {
    public final AreaMeasureFragment fragment;

    public UndoRedoClickListener(AreaMeasureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PolygonView polygonView = fragment.polygonView;

        boolean result = false;
        int extraPoints = 1;
        float hint;
        // Example: a closed outline with hint 3.5, four points and no undo points.
        // lastBorderLength becomes 3.5, the hint resets to -1, and the listener receives (0, 5)
        // because extraPoints stays 1.
        if (polygonView.isClosed() && (hint = polygonView.borderLengthHint) != -1.0F) {
            polygonView.lastBorderLength = hint;
            polygonView.borderLengthHint = -1.0F;
            result = true;
        } else if (polygonView.undoPoints.size() > 0) {
            ArrayList<PointF> undoPoints = polygonView.undoPoints;
            PointF restoredPoint = undoPoints.remove(undoPoints.size() - 1);
            // The restored point is appended to the end of points, and the reported count adds
            // nothing extra.
            polygonView.points.add(restoredPoint);
            extraPoints = 0;
            result = true;
        } else {
            extraPoints = 0;
        }
        // When there is nothing to restore, neither the listener nor a redraw is triggered.
        if (result) {
            PolygonView.OnBorderClickListener listener = polygonView.onBorderClickListener;
            if (listener != null) {
                int undoPointCount = polygonView.undoPoints.size();
                int pointCount = polygonView.points.size() + extraPoints;
                listener.onPointsChanged(undoPointCount, pointCount);
            }

            polygonView.invalidate();
        }


        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
