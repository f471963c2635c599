/*
 * Lets the user outline a polygon on a photo, enter the real length of one edge, and get the
 * enclosed area plus a position for its label. onCreateView wires the PolygonView callbacks to the
 * button states and a three-step hint. Separate click listeners drive undo, redo, clear and
 * calculate. calculateArea reads the view's physical points, writes the result text into the
 * shared ocrResult, saves the annotated bitmap to a cache path and hands ocrResult to the parent
 * callback. ocrResult must be assigned before the view is created.
 */
package app.main.core.ui.fragment.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hudun.sensors.bean.HdContextProperties;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.model.bean.RCOcrResultBean;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.ui.dialog.EditTextDialog;
import com.elretra.cameratranslator.ui.view.PolygonView;
import com.elretra.cameratranslator.utils.FileUtils;
import com.elretra.cameratranslator.utils.QuickToast;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Locale;

import app.analytics.EventTracker;
import app.di.fragment.AreaMeasureCallback;
import app.service.error.ContextProvider;
import app.translator.feature.ui.fragment.measure.ClearClickListener;
import app.translator.feature.ui.fragment.measure.LengthInputListener;
import app.translator.feature.ui.fragment.measure.UndoClickListener;

public class AreaMeasureFragment extends Fragment {
    public Context context;
    public QuickToast toast;
    public PolygonView polygonView;
    public View undoButton;
    public View clearButton;
    public View undoRedoButton;
    public View calculateButton;
    public TextView stepTextView;
    public EditTextDialog editTextDialog;

    /**
     * Must be set before onCreateView, because its original file is loaded into the polygon view
     * there. calculateArea writes the area text into it.
     */
    public RCOcrResultBean ocrResult;
    /**
     * Guards calculateArea so the area, label point and cached image are computed only once. Later
     * calls only send ocrResult to the callback again.
     */
    public boolean calculated = false;

    /**
     * Stays null unless the parent fragment implements AreaMeasureCallback. When it is null,
     * calculateArea reports to no one.
     */
    public AreaMeasureCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_measure, container, false);
        context = getContext();
        toast = new QuickToast(context);
        editTextDialog = new EditTextDialog(context);
        // This mode is applied to the input field's input type again each time an edge is tapped.
        editTextDialog.setMode(8194);

        Fragment parent = getParentFragment();
        if (parent instanceof AreaMeasureCallback) {
            callback = (AreaMeasureCallback) parent;
        }

        polygonView = view.findViewById(R.id.polygon_view_2);
        undoButton = view.findViewById(R.id.undo_button_2);
        undoRedoButton = view.findViewById(R.id.undo_redo_button);
        clearButton = view.findViewById(R.id.clear_button_7);
        calculateButton = view.findViewById(R.id.calculate_button_2);
        stepTextView = view.findViewById(R.id.step_text_view_2);
        editTextDialog.setOnSureListener(
                new LengthInputListener(this));

        // All three buttons start disabled and dimmed to 0.6 alpha until onPointsChanged reports
        // points.
        undoButton.setEnabled(false);
        undoButton.setAlpha(0.6f);
        clearButton.setEnabled(false);
        clearButton.setAlpha(0.6f);
        undoRedoButton.setEnabled(false);
        undoRedoButton.setAlpha(0.6f);

        polygonView.setOnBorderClickListener(new PolygonView.OnBorderClickListener() {
            /** An edge tapped: its real length is asked for. */
            @Override
            public void onBorderClick(int borderIndex) {
                android.widget.EditText input = editTextDialog.getDataBinding().inputField;
                input.setText("");
                editTextDialog.show();
                input.setInputType(editTextDialog.getMode());
                input.postDelayed(new app.ui.main.view.dialog2.ShowKeyboardRunnable(editTextDialog), 60L);
                EventTracker.INSTANCE.click("面积测量", "面积测量输入边长");
            }

            @Override
            public void onPointsChanged(int undoPointCount, int pointCount) {
                // Redo depends only on stored undo points, while undo and clear need at least one
                // current point. For example, counts (2, 0) enable only the redo button.
                boolean canUndoRedo = undoPointCount > 0;
                boolean canClear = pointCount > 0;

                undoButton.setEnabled(canClear);
                undoButton.setAlpha(canClear ? 1.0f : 0.6f);
                clearButton.setEnabled(canClear);
                clearButton.setAlpha(canClear ? 1.0f : 0.6f);

                undoRedoButton.setEnabled(canUndoRedo);
                undoRedoButton.setAlpha(canUndoRedo ? 1.0f : 0.6f);

                // Hint step is 1 while the outline is open. It is 2 once the outline is closed but
                // no edge length has been entered, so lastBorderLength is still -1. It is 3 once a
                // length is set.
                if (polygonView.isClosed()) {
                    if (polygonView.lastBorderLength != -1.0F) {
                        updateStepText(3);
                    } else {
                        updateStepText(2);
                    }
                } else {
                    updateStepText(1);
                }
            }
        });

        // ocrResult is dereferenced here, so a null value throws during view creation.
        app.image.loader.ImageLoader.INSTANCE.get(polygonView).load(ocrResult.getOriginalFile()).into(polygonView);

        undoButton.setOnClickListener(
                new UndoClickListener(this));
        undoRedoButton.setOnClickListener(
                new UndoRedoClickListener(this));
        clearButton.setOnClickListener(
                new ClearClickListener(this));
        calculateButton.setOnClickListener(
                new CalculateClickListener(this));
        return view;
    }


    /**
     * Steps outside 1 to 3 leave the text unchanged. Only steps 1 and 2 send a tracking event.
     */
    public final void updateStepText(int step) {
        switch (step) {
            case 1:
                stepTextView.setText(R.string.label_step_1_area_measure);
                EventTracker.INSTANCE.click("面积测量", "面积测量步骤1");
                break;
            case 2:
                stepTextView.setText(R.string.label_step_2_area_measure);
                EventTracker.INSTANCE.click("面积测量", "面积测量步骤2");
                break;
            case 3:
                stepTextView.setText(R.string.label_step_3_area_measure);
                break;
        }
    }

    public final void calculateArea() {
        if (!calculated) {
            calculated = true;
            PolygonView polygonView = this.polygonView;
            // Shoelace formula over the physical points
            polygonView.area = 0.0D;
            // Shoelace sum: for each vertex i it adds x_i*y_{i+1} - x_{i+1}*y_i, wrapping the last
            // vertex to the first. Half the absolute total is the area, so the point order does
            // not matter. For the unit square (0,0),(1,0),(1,1),(0,1) the terms are 0, 1, 1, 0,
            // which sum to 2 and give an area of 1.
            PointF projectivePointStart;
            PointF projectivePointEnd;
            for (int i = 0; i < polygonView.physicalPoints.size(); i++) {
                projectivePointStart = polygonView.physicalPoints.get(i);
                if (i == polygonView.physicalPoints.size() - 1) {
                    projectivePointEnd = polygonView.physicalPoints.get(0);
                } else {
                    projectivePointEnd = polygonView.physicalPoints.get(i + 1);
                }
                polygonView.area += (projectivePointStart.x * projectivePointEnd.y -
                        projectivePointEnd.x * projectivePointStart.y);
            }
            // The area is stored on the view itself, in the units of physicalPoints. It is drawn
            // and formatted from there.
            polygonView.area = 0.5 * Math.abs(polygonView.area);
            // Copies every drawn point except the last entry of points. points needs at least two
            // entries, or get(0) below throws.
            ArrayList<PointF> areaPoints = new ArrayList();
            for (int i = 0; i < polygonView.points.size() - 1; i++) {
                areaPoints.add(polygonView.points.get(i));
            }
            // Centroid of the drawn polygon, computed relative to its first point
            PointF point1;
            PointF point2 = areaPoints.get(0);
            float area = 0.0f;
            int previous = areaPoints.size() - 1;
            float cx = 0.0f;
            float cy = 0.0f;

            // Fans triangles out from the first point. step is twice each triangle's signed area,
            // and (cur + prev - 2*first) times step adds up the area-weighted centroid offsets.
            // For the square (0,0),(2,0),(2,2),(0,2) the steps are 0, 0, -4, -4, the area is -8
            // and cx = cy = -24. That gives -24/(3*-8) = 1, so the label sits at (1,1); the sign
            // cancels either way. If the area is 0, the float division gives NaN or infinity
            // instead of throwing.
            for (int current = 0; current < areaPoints.size(); current++) {
                point1 = areaPoints.get(current);
                PointF previousPoint = areaPoints.get(previous);
                float step = (point1.x - point2.x) * (previousPoint.y - point2.y) -
                        (previousPoint.x - point2.x) * (point1.y - point2.y);
                area += step;
                cx = cx + ((point1.x + previousPoint.x - 2.0F * point2.x) * step);
                cy = cy + ((point1.y + previousPoint.y - 2.0F * point2.y) * step);
                previous = current;
            }

            cx /= 3.0F * area;
            cy /= 3.0F * area;
            cx += point2.x;
            cy += point2.y;
            polygonView.areaLabelPoint = new PointF(cx, cy);
            polygonView.invalidate();
            double calculatedArea = polygonView.area;
            // Locale.CHINA fixes a dot as decimal separator with two decimals, so 12.345 becomes
            // "12.35" followed by the unit string. A superscript two is appended after the unit.
            String resultFormat = String.format(Locale.CHINA, "%.2f %s", calculatedArea,
                    polygonView.getUnitTypeString());
            String areaText = "合计面积：" + resultFormat + "\u00B2";
            ocrResult.setSelectContent(areaText);
            // Runs after areaLabelPoint is set and the view invalidated. The rendered bitmap is
            // compressed to JPEG at the path given by the AreaMeasure type.
            Bitmap bitmap = polygonView.getResultBitmap();
            String cachePath = RCOcrType.AreaMeasure.getOcr();
            FileUtils.INSTANCE.compressBitmap(bitmap, true, Bitmap.CompressFormat.JPEG, cachePath);
        }
        // Runs on every call, including repeats after the first calculation, so the parent
        // receives the same ocrResult again.
        if (callback != null) {
            callback.onAreaMeasured(ocrResult);
        }
    }

    /**
     * Each lifecycle override below calls the superclass first, then reports the same event to the
     * Sensors analytics fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
