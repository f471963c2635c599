package measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bravotra.mesurecore.view.PolygonView;
import com.elretra.cameratranslator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Area measuring on a photo: the polygon drawn with the finger on the area screen's layout, scaled by a known length. */
@RunWith(RobolectricTestRunner.class)
public class AreaMeasureTest {
    private PolygonView polygon;
    private int[] changes;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_auto_measure_area, null);
        polygon = root.findViewById(R.id.polygon_view);
        polygon.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        polygon.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        polygon.layout(0, 0, 400, 400);
        polygon.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        changes = new int[2];
        polygon.setOnBorderClickListener(new PolygonView.OnBorderClickListener() {
            @Override public void onBorderClick(int borderIndex) {}
            @Override public void onPointsChanged(int extraCount, int pointCount) {
                changes[0] = extraCount;
                changes[1] = pointCount;
            }
        });
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        polygon.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        polygon.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A 200 px square closed by tapping near its first corner; its top edge is 2 m long, so the area is 4 m². */
    @Test
    public void areaIsComputedFromThePointsAndTheKnownEdge() {
        tap(100, 100);
        tap(300, 100);
        tap(300, 300);
        tap(100, 300);
        assertFalse(polygon.isPolygonClosed());
        tap(105, 102);
        assertTrue(polygon.isPolygonClosed());
        tap(200, 101);
        assertEquals(0, polygon.selectedBorderIndex);
        polygon.setLastBorderLengthInPhysicWord(2f);
        assertEquals(4.0, polygon.getPolygonArea(), 1e-4);
        assertEquals("m", polygon.getUnitTypeString());
    }

    /** Scaled by the polygon's measured height instead (4 units over 200 px), the same square is 16 units². */
    @Test
    public void heightScaleAndUnitChangeTheResult() {
        tap(100, 100);
        tap(300, 100);
        tap(300, 300);
        tap(100, 300);
        tap(100, 100);
        polygon.setUnit(PolygonView.Unit.cm);
        polygon.setMeasuredHeight(4f);
        assertEquals(16.0, polygon.getPolygonArea(), 1e-4);
        assertEquals("cm", polygon.getUnitTypeString());
    }

    /** Undo reopens the polygon and keeps the point for redo; clear drops everything; points closer than 10 px to the first are ignored. */
    @Test
    public void undoRedoAndClearEditThePoints() {
        tap(100, 100);
        tap(104, 104);
        assertEquals(1, polygon.vertices.size());
        tap(300, 100);
        tap(300, 300);
        tap(100, 100);
        assertTrue(polygon.isPolygonClosed());
        polygon.undo();
        assertFalse(polygon.isPolygonClosed());
        assertEquals(1, changes[0]);
        assertEquals(3, changes[1]);
        polygon.redo();
        assertTrue(polygon.isPolygonClosed());
        polygon.clear();
        assertEquals(0, changes[0]);
        assertEquals(0, changes[1]);
    }

    /** A 200 px picture shown fit-center over the 400 px view: a tap on its lower right part places a point. */
    @Test
    public void aTapOnTheScaledPictureCounts() {
        polygon.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        polygon.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        tap(300, 300);
        assertEquals(1, polygon.vertices.size());
    }

    /** Every point undone, a tap starts a new polygon: redo brings back nothing of the old one. */
    @Test
    public void aNewFirstPointDropsTheRedoHistory() {
        tap(100, 100);
        tap(300, 100);
        polygon.undo();
        polygon.undo();
        tap(200, 200);
        assertEquals(0, changes[0]);
        polygon.redo();
        assertEquals(1, polygon.vertices.size());
    }
}
