/*
 * Lets the user tap out a polygon over the displayed image, pick one edge and give it a real
 * length, then shows every edge labeled in that unit. Each tap goes through onTouchEvent.
 * ACTION_DOWN starts a preview line from the last vertex to the finger, and ACTION_UP adds a
 * vertex or closes the shape by appending the shared invalidPoint marker. On a closed shape, a tap
 * near an edge reports the edge's index to the listener. setLastBorderLengthInPhysicWord then
 * scales the points, and after that touches fall through to the superclass. onDraw rebuilds the
 * outline from points on every frame, and getResultBitmap captures it cropped to the image.
 */
package com.elretra.cameratranslator.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.dialog.EditTextDialog;

import java.util.ArrayList;
import java.util.Locale;


public class PolygonView extends AppCompatImageView {

    /**
     * Appended to points as the end marker of a closed polygon. isClosed and the path loop compare
     * against it by coordinates, and the same instance is the default for areaLabelPoint.
     */
    public final PointF invalidPoint = new PointF(-1, -1);
    public final int pointColor;
    public final int lineColor;
    public final float pointRadius;
    public final float pointStrokeWidth;
    public final float lineWidth;
    public final float areaTextSize;
    public final float edgeTextSize;
    public final int areaTextColor;
    public final int edgeTextColor;
    public final int fillColor;
    public Paint paint = new Paint();
    /**
     * The image drawable's rectangle in view coordinates, refreshed in onDraw. Touches outside it
     * go to the superclass, and while it is still empty, contains() is false for every touch.
     */
    public RectF imageBounds = new RectF();
    public Path path = new Path();
    // 绘图过程中移动的点
    public PointF touchPoint = new PointF();
    /**
     * The area text is centred horizontally on this point, with its baseline at this y.
     */
    public PointF areaLabelPoint = invalidPoint;
    public float[] matrixValues = new float[9];
    /**
     * Vertices in view pixels, in tap order. Once the shape is closed, the last entry is
     * invalidPoint, so the real vertices are indices 0 to size-2. Edge i runs from vertex i to
     * i+1, and the last real vertex wraps to vertex 0.
     */
    public ArrayList<PointF> points = new ArrayList<>();
    /**
     * Its size is reported to the listener as undoPointCount, and each change to points in this
     * class clears it.
     */
    public ArrayList<PointF> undoPoints = new ArrayList<>();
    // 计算物理距离后的点坐标
    public ArrayList<PointF> physicalPoints = new ArrayList<>();
    public boolean isDrawing;
    public OnBorderClickListener onBorderClickListener;
    /**
     * The edge picked by the last edge tap, or -1. It is reset to -1 whenever a press starts on an
     * open shape.
     */
    public int selectedIndex = -1;
    public AreaUnit unit = AreaUnit.M;
    /**
     * Stays -1 until setLastBorderLengthInPhysicWord stores a length. Any other value turns on the
     * edge labels, drops the highlight and makes onTouchEvent pass every touch to the superclass.
     */
    public float lastBorderLength = -1;
    public float borderLengthHint = -1;
    /**
     * Built once by getResultBitmap and returned unchanged on later calls, even if points change.
     */
    public Bitmap resultBitmap;
    public double area;
    /**
     * True only while getResultBitmap draws, so the area label appears in the captured bitmap but
     * not on screen.
     */
    public boolean capturingResult;
    public float physicalScaleY = -1;
    public float physicalScaleX = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        // The numeric indices pick entries of the PolygonView styleable, and each getter returns
        // its given default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        pointRadius = typedArray.getDimension(13, 15);
        pointStrokeWidth = typedArray.getDimension(14, 4);
        pointColor = typedArray.getColor(11, Color.BLUE);
        lineWidth = typedArray.getDimension(4, 4);
        lineColor = typedArray.getColor(2, Color.BLUE);
        fillColor = typedArray.getColor(6, Color.parseColor("#500000FF"));
        edgeTextSize = typedArray.getDimension(8, 30);
        edgeTextColor = typedArray.getColor(7, Color.BLUE);
        areaTextSize = typedArray.getDimension(1, 60);
        areaTextColor = typedArray.getColor(0, Color.RED);
        typedArray.recycle();
    }

    public boolean isClosed() {
        if (points.size() < 3) {
            return false;
        } else {
            // onTouchEvent appends the marker only after three real vertices, so a closed shape
            // always has at least four entries.
            return invalidPoint.equals(points.get(points.size() - 1));
        }
    }

    /**
     * Strokes a ring in the given color, then fills a white disc of the same radius over it.
     * Because the stroke is centred on the radius, the fill hides its inner half, so only the
     * outer half of the ring's width shows.
     */
    public final void drawPoint(Canvas canvas, PointF point, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pointStrokeWidth);
        canvas.drawCircle(point.x, point.y, pointRadius, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(point.x, point.y, pointRadius, paint);
    }

    public float getLastBorderLength() {
        return lastBorderLength;
    }

    /**
     * Both scales are length / dd, also for a level or upright edge. For example, p0 (0,0), p1
     * (30,40) and length 5 give dd = 50 and both scales 0.1. physicalPoints skips the end marker,
     * so its indices line up with points.
     */
    public void setLastBorderLengthInPhysicWord(float length) {
        lastBorderLength = length;
        physicalPoints.clear();
        // Needs selectedIndex to point at a real vertex of a closed shape, so an edge tap must
        // come first. With -1, points.get throws.
        PointF p0 = points.get(selectedIndex);
        PointF p1 = selectedIndex == points.size() - 2 ? points.get(0) : points.get(selectedIndex + 1);
        float dd = distance(p0, p1);
        physicalScaleX = lastBorderLength / dd;
        physicalScaleY = lastBorderLength / dd;
        for (int i = 0; i < points.size() - 1; i++) {
            PointF point = points.get(i);
            physicalPoints.add(new PointF(point.x * physicalScaleX, point.y * physicalScaleY));
        }
        invalidate();
    }

    public int getPointCount() {
        return points.size();
    }

    public Bitmap getResultBitmap() {
        // Set before draw so that onDraw adds the area label to the captured frame, and cleared
        // again before returning.
        capturingResult = true;
        if (resultBitmap == null) {
            int width = getWidth();
            int height = getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                draw(canvas);
                canvas.setBitmap(null);
            }
            // Trims imageBounds.left from both sides and imageBounds.top from the top and bottom,
            // which leaves just the image when it is centred. For example, a view 1080 wide with
            // left 40 keeps a strip starting at x 40 that is 1000 wide.
            resultBitmap = Bitmap.createBitmap(bitmap,
                    Math.round(imageBounds.left),
                    Math.round(imageBounds.top),
                    width - (int) (imageBounds.left * 2),
                    height - (int) (imageBounds.top * 2)
            );
        }
        capturingResult = false;
        return resultBitmap;
    }

    public String getUnitTypeString() {
        return unit.getUnit();
    }

    public final float distance(PointF p0, PointF p1) {
        return (float) Math.sqrt((p0.x - p1.x) * (p0.x - p1.x) + (p0.y - p1.y) * (p0.y - p1.y));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable image = getDrawable();
        if (null != image) {
            // The full image matrix is applied to the drawable bounds. onTouchEvent ignores
            // touches outside the resulting rectangle.
            getImageMatrix().getValues(matrixValues);
            imageBounds.set(image.getBounds());
            getImageMatrix().mapRect(imageBounds);
        }

        // 点的位置
        if (isDrawing) {
            // 绘制移动的点
            drawPoint(canvas, touchPoint, pointColor);
            // 绘制移动中的线
            if (points.size() > 0) {
                // Only reached after ACTION_DOWN has set isDrawing. Every single-finger event
                // updates touchPoint, so this line follows the finger until ACTION_UP clears
                // isDrawing.
                paint.setStrokeWidth(lineWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(lineColor);
                PointF point0 = points.get(points.size() - 1);
                canvas.drawLine(point0.x, point0.y, touchPoint.x, touchPoint.y, paint);
            }
        }
        // 多边形
        path.reset();
        // The first entry starts the outline and the end marker is skipped, so a closed polygon is
        // sealed by path.close rather than by a line to (-1,-1).
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else if (!point.equals(invalidPoint)) {
                path.lineTo(point.x, point.y);
            }
        }
        // The fill is drawn before the stroke so that the outline stays on top of it.
        if (isClosed()) {
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        canvas.drawPath(path, paint);

        if (isClosed()) {
            // 绘制高亮的线
            if (selectedIndex >= 0 && -1 == lastBorderLength) {
                PointF p0 = points.get(selectedIndex);
                PointF p1 = selectedIndex == points.size() - 2 ? points.get(0) : points.get(selectedIndex + 1);
                paint.setColor(0xFFFFC107);
                canvas.drawLine(p0.x, p0.y, p1.x, p1.y, paint);
            }
            // 绘制边文字信息
            if (physicalPoints.size() > 0 && lastBorderLength != -1) {
                // Each edge is labeled with its physical length, taken from physicalPoints at the
                // same indices as points.
                for (int i = 0; i < points.size() - 1; i++) {
                    PointF p0 = points.get(i);
                    PointF pp0 = physicalPoints.get(i);
                    PointF p1, pp1;
                    if (i == points.size() - 2) {
                        p1 = points.get(0);
                        pp1 = physicalPoints.get(0);
                    } else {
                        p1 = points.get(i + 1);
                        pp1 = physicalPoints.get(i + 1);
                    }
                    path.reset();
                    // The path runs from the far end back to p0, and the text follows that
                    // direction. A vOffset of -10 lifts the baseline 10 px off the edge, toward
                    // the text's top.
                    path.moveTo(p1.x, p1.y);
                    path.lineTo(p0.x, p0.y);
                    paint.setColor(edgeTextColor);
                    paint.setTextSize(edgeTextSize);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // A fixed locale keeps the number format the same whatever the device's
                    // locale.
                    String text = String.format(Locale.CHINA, "%.2f %s", distance(pp0, pp1), getUnitTypeString());
                    // Centres the text along the edge. For example, an edge 200 px long with text
                    // 60 px wide starts the text 70 px in.
                    float hOffset = (distance(p0, p1) - paint.measureText(text)) / 2;
                    float vOffset = -10;
                    paint.setStrokeWidth(1);
                    canvas.drawTextOnPath(text, path, hOffset, vOffset, paint);
                    paint.setStrokeWidth(lineWidth);
                }
            }
            // 绘制面积
            if (0 < area && capturingResult) {
                paint.setColor(areaTextColor);
                paint.setTextSize(areaTextSize);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                String text1 = String.format(Locale.CHINA, "%.2f %s", area, getUnitTypeString());
                float width1 = paint.measureText(text1);
                paint.setStrokeWidth(1);
                canvas.drawText(text1, areaLabelPoint.x - width1 / 2, areaLabelPoint.y, paint);
                float y = paint.getFontMetrics().ascent;
                float textSize = areaTextSize / 2;
                paint.setTextSize(textSize);
                float y1 = paint.getFontMetrics().ascent;
                // The "2" is drawn at half size just right of the area text. It is raised by the
                // difference of the two ascents so that its top lines up with the top of the
                // full-size text; ascents of -56 and -28 would raise it by 28 px.
                canvas.drawText("2", areaLabelPoint.x + width1 / 2, areaLabelPoint.y + y - y1, paint);
                paint.setStrokeWidth(lineWidth);
            }
        } else {
            // draw points
            for (int i = 0; i < points.size(); i++) {
                drawPoint(canvas, points.get(i), i == 0 ? Color.RED : pointColor);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger events are handled here. Multi-finger events go to the superclass
        // untouched.
        if (1 == event.getPointerCount()) {
            touchPoint.set(event.getX(), event.getY());
        } else {
            return super.onTouchEvent(event);
        }

        if (-1 != lastBorderLength) return super.onTouchEvent(event);

        if (!imageBounds.contains(touchPoint.x, touchPoint.y)) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (!isClosed()) {
                    isDrawing = true;
                    selectedIndex = -1;
                    // The first vertex is placed on the first press, and each later vertex is
                    // added on release.
                    if (0 == points.size()) {
                        points.add(new PointF(touchPoint.x, touchPoint.y));
                        undoPoints.clear();
                        if (null != onBorderClickListener) {
                            onBorderClickListener.onPointsChanged(undoPoints.size(), points.size());
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (isClosed()) {
                    boolean isInBorder = false;
                    OUTER:
                    for (int i = 0; i < points.size() - 1; i++) {
                        PointF p0 = points.get(i);
                        PointF p1;
                        if (i == points.size() - 2) {
                            p1 = points.get(0);
                        } else {
                            p1 = points.get(i + 1);
                        }
                        PointF p2 = touchPoint;
                        float p0p1 = distance(p0, p1);
                        float p0p2 = distance(p0, p2);
                        float p1p2 = distance(p1, p2);
                        // The tap must be nearer to each end than the edge is long, which keeps it
                        // roughly within the edge's span. For p0 (0,0), p1 (100,0) and a tap at
                        // (50,15), both ends are about 52 px away, under 100.
                        if (p0p2 < p0p1 && p1p2 < p0p1) {
                            isInBorder = true;
                        } else {
                            isInBorder = false;
                        }
                        if (isInBorder) {
                            // 这里计算点到直线的距离逻辑可翻阅高中数学
                            float dy = p1.y - p0.y;
                            float dx = p1.x - p0.x;
                            // The perpendicular distance to the edge's line, found as the cross
                            // product divided by the edge length. The example gives |50*0 -
                            // 15*100| / 100 = 15, under the 20 px limit, so edge 0 is selected. An
                            // edge shorter than 0.01 in both axes counts as distance 0.
                            double dd = 0.01f > Math.abs(dy) && 0.01f > Math.abs(dx) ? 0 : Math.abs((p2.x - p0.x) * dy - (p2.y - p0.y) * dx) / Math.sqrt(dx * dx + dy * dy);
                            if (20 > dd) {
                                if (null != onBorderClickListener) {
                                    // selectedIndex changes only when a listener is set, and the
                                    // loop stops at the first edge that matches.
                                    selectedIndex = i;
                                    onBorderClickListener.onBorderClick(i);
                                }
                                break OUTER;
                            }
                        }
                    }
                } else {
                    // 在第n(n>=2)点第一次点击第一个点，完成多边形
                    boolean closePoint = false;
                    if (2 < points.size()) {
                        // After at least three vertices, a release within 20 px of the first
                        // vertex closes the shape instead of adding a point.
                        closePoint = 20 > distance(touchPoint, points.get(0));
                        if (closePoint) {
                            points.add(invalidPoint);
                            undoPoints.clear();
                            if (null != onBorderClickListener) {
                                onBorderClickListener.onPointsChanged(undoPoints.size(), points.size());
                            }
                        }
                    } else {
                        // 在第一点移动位置, 防手滑
                        closePoint = 10 > distance(points.get(0), touchPoint);
                    }
                    // With only the first vertex placed, a release within 10 px of it leaves
                    // closePoint true and adds nothing. Any other release on an open shape becomes
                    // a new vertex, clears undoPoints and reports the new counts.
                    if (!closePoint) {
                        points.add(new PointF(touchPoint.x, touchPoint.y));
                        undoPoints.clear();
                        if (null != onBorderClickListener) {
                            onBorderClickListener.onPointsChanged(undoPoints.size(), points.size());
                        }
                    }
                    // Each release on an open shape ends the preview line until the next press.
                    isDrawing = false;
                }
                break;
            }

            default:
                break;
        }
        // Every handled event redraws and is consumed, including ACTION_MOVE, which only updates
        // touchPoint.
        invalidate();
        return true;
    }

    public void setOnBorderClickListener(OnBorderClickListener listener) {
        this.onBorderClickListener = listener;
    }

    public void setUnitType(AreaUnit unit) {
        this.unit = unit;
    }

    /** Told when an edge is tapped (its first point's index) and when the points change. */
    public interface OnBorderClickListener {
        void onBorderClick(int borderIndex);

        void onPointsChanged(int undoPointCount, int pointCount);
    }
}
