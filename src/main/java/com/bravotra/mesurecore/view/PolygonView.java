/*
 * Lets the user outline a polygon by tapping on the displayed image, then turns that view-space
 * outline into measured edge lengths and an area. Each finger lift adds a point to vertices. A
 * lift near the first point closes the shape by appending the invalidPoint sentinel, while undo,
 * redo and clear move points between vertices and extraPoints. Once the shape is closed, a caller
 * sets a scale from one tapped edge's real length or from the shape's real height, which fills
 * scaledVertices; getPolygonArea then derives the area and its label position. onDraw reads all of
 * this shared state, and once the area is positive, touches go to the image view instead.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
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

import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.mesurecore.R;

import java.util.ArrayList;
import java.util.Locale;

public class PolygonView extends AppCompatImageView {

    /**
     * Sentinel appended to vertices to mark the shape closed; PointF.equals compares coordinates,
     * so any point at (-1,-1) matches it, and the same instance marks centerPoint as not yet
     * computed.
     */
    public final PointF invalidPoint = new PointF(-1, -1);
    public final float vertexCloseRadius; //闭合时顶点的探测半径
    public final float vertexRadius; //顶点的半径
    public final float vertexStrokeWidth; //顶点的线宽
    public final int vertexColor; //顶点颜色
    public final int firstVertexColor; //第一个顶点颜色

    public final float borderWidth; //边框宽度
    public final int borderColor; //边框颜色
    public final int borderSelectColor; //边框选中颜色
    public final int fillColor; //填充颜色

    public final float lengthFontSize;
    public final int lengthFontColor;
    public final float areaFontSize;
    public final int areaFontColor;

    /**
     * True from a finger going down on an open shape until it lifts; onDraw then shows the touch
     * point and a guide line from the last vertex.
     */
    public boolean isDrawing;
    public Paint paint;
    /**
     * View-space rectangle of the displayed drawable, recomputed in onDraw; it starts empty, so
     * touches before the first draw fall through to the superclass.
     */
    public RectF imageBounds;
    public Path path;
    /**
     * Latest touch position in view coordinates, reused across events, including moves, for the
     * preview.
     */
    public PointF touchPoint;

    /**
     * Tapped points in view coordinates; when closed the last entry is the sentinel, so n real
     * vertices give size n+1, and edge j runs from j to j+1, with the edge at index size-2
     * wrapping back to vertex 0.
     */
    public ArrayList<PointF> vertices; //记录原始点位
    /**
     * Redo stack filled by undo; adding any new vertex by touch empties it.
     */
    public ArrayList<PointF> extraPoints;
    /**
     * Physical-unit copies of the real vertices, sentinel excluded, filled by the two scale
     * setters and emptied whenever points change; edge labels are drawn only while it is
     * non-empty.
     */
    public ArrayList<PointF> scaledVertices; //记录缩放后的点位
    /**
     * Set by getPolygonArea; a positive value blocks new touches and turns every edge label on.
     */
    public double area; //面积
    public boolean borderSelected; //线被选中
    /**
     * -1 when no edge has been tapped.
     */
    public int selectedBorderIndex;//选中边的下标
    public float lastBorderLength; //线的实际长度
    /**
     * Both setters give the two axes the same factor, in physical units per view pixel.
     */
    public float scaleX, scaleY; //边的缩放比例
    public Unit unit; //单位

    public enum Unit {
        mm, cm, m, km
    }

    /**
     * 0 derives the scale from one edge's known length and allows tapping edges; 1 derives it from
     * the height and disables edge tapping and highlighting.
     */
    public int calculateType;
    /**
     * When false, edge labels show only for the edge whose length was entered, until an area
     * exists.
     */
    public boolean showLengthAll;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        imageBounds = new RectF();
        path = new Path();
        touchPoint = new PointF();
        centerPoint = invalidPoint;
        matrixValues = new float[9];

        vertices = new ArrayList<>();
        extraPoints = new ArrayList<>();
        scaledVertices = new ArrayList<>();
        unit = Unit.m;
        calculateType = 0;

        selectedBorderIndex = -1;
        lastBorderLength = -1;

        scaleX = -1;
        scaleY = -1;

        showLengthAll = true;

        // Defaults are raw pixel values used when an attribute is absent; the TypedArray must be
        // recycled after the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        vertexCloseRadius = ta.getDimension(R.styleable.PolygonView_vertex_close_radius, 20);
        vertexRadius = ta.getDimension(R.styleable.PolygonView_vertex_radius, 15);
        vertexStrokeWidth = ta.getDimension(R.styleable.PolygonView_vertex_width, 2);
        vertexColor = ta.getColor(R.styleable.PolygonView_vertex_color, Color.BLUE);
        firstVertexColor = ta.getColor(R.styleable.PolygonView_vertex_color_first, Color.RED);

        borderWidth = ta.getDimension(R.styleable.PolygonView_border_width, 2);
        borderColor = ta.getColor(R.styleable.PolygonView_border_color, Color.BLUE);
        borderSelectColor = ta.getColor(R.styleable.PolygonView_border_color_select, Color.RED);
        fillColor = ta.getColor(R.styleable.PolygonView_fill_color, Color.parseColor("#500000FF"));

        lengthFontSize = ta.getDimension(R.styleable.PolygonView_length_font_size, 30);
        lengthFontColor = ta.getColor(R.styleable.PolygonView_length_font_color, Color.BLUE);
        areaFontSize = ta.getDimension(R.styleable.PolygonView_area_font_size, 60);
        areaFontColor = ta.getColor(R.styleable.PolygonView_area_font_color, Color.RED);

        // The XML attribute overrides the 0 assigned above.
        calculateType = ta.getInt(R.styleable.PolygonView_calculate_type, 0);
        ta.recycle();
    }

    //判断多边形是否闭合
    public boolean isPolygonClosed() {
        // Closed means the sentinel is the last entry; lists with fewer than three entries never
        // count as closed.
        if (3 > vertices.size()) {
            return false;
        }
        return invalidPoint.equals(vertices.get(vertices.size() - 1));
    }

    //画点
    public final void drawVertex(Canvas canvas, PointF point, int vertexColor) {
        paint.setColor(vertexColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(vertexStrokeWidth);
        canvas.drawCircle(point.x, point.y, vertexRadius, paint);
    }

    /**
     * @return 面积
     */
    public double getPolygonArea() {
        // Shoelace formula over the scaled vertices, wrapping the last point to the first; e.g.
        // (0,0),(2,0),(2,2),(0,2) sum to 8, giving area 4 square units. The absolute value makes
        // either winding order positive, and an empty scaledVertices gives 0.
        double area = 0;
        for (int i = 0; i < scaledVertices.size(); i++) {
            PointF p1 = scaledVertices.get(i);
            PointF p2;
            if (i == scaledVertices.size() - 1) {
                p2 = scaledVertices.get(0);
            } else {
                p2 = scaledVertices.get(i + 1);
            }
            area += (p1.x * p2.y - p2.x * p1.y);
        }
        area = 0.5 * Math.abs(area);
        this.area = area;

        //计算多边形中心点
        ArrayList<PointF> points = new ArrayList<>();
        // The centroid uses view coordinates of the real vertices with the sentinel dropped, so it
        // needs a closed shape with at least one real vertex for points.get(0).
        for (int i = 0; i < vertices.size() - 1; i++) {
            points.add(vertices.get(i));
        }
        PointF u = points.get(0); //参考点
        int x = points.size() - 1; //上一个点下标
        float sa = 0.0f;
        float sax = 0.0f;
        float say = 0.0f;
        // Fans triangles out from u: a is twice the signed area of triangle (u, oldt, newt), and
        // that triangle's centroid offset from u is (oldt+newt-2u)/3, so area-weighted sums
        // divided by 3·sa give the centroid. For the square (0,0),(10,0),(10,10),(0,10), sa is
        // -200 and sax and say are -3000, giving (5,5); the sign cancels out.
        for (int i = 0; i < points.size(); i++) {
            PointF oldt = points.get(x);
            PointF newt = points.get(i);
            float a = (oldt.y - u.y) * (newt.x - u.x) - (newt.y - u.y) * (oldt.x - u.x);
            sa += a;
            sax += (newt.x + oldt.x - u.x * 2.0f) * a;
            say += (newt.y + oldt.y - u.y * 2.0f) * a;
            x = i;
        }
        centerPoint = new PointF(sax / (3 * sa) + u.x, say / (3 * sa) + u.y);
        // Redraws so the area text appears at the new centre.
        invalidate();
        return this.area;
    }

    /**
     * View-space anchor for the area text; invalidPoint until getPolygonArea runs.
     */
    public PointF centerPoint; //面积中心点

    /**
     * Returns the enum constant's name, e.g. "m", which follows every length and area.
     */
    public String getUnitTypeString() {
        return this.unit.toString();
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public final float distance(PointF pointF1, PointF pointF2) {
        float x = pointF1.x - pointF2.x;
        float y = pointF1.y - pointF2.y;
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * Receives the nine image-matrix values on each draw that has a drawable.
     */
    public float[] matrixValues;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a drawable, imageBounds keeps its previous value.
        Drawable d = getDrawable();
        if (d != null) {
            Matrix matrix = getImageMatrix();
            matrix.getValues(matrixValues);

            // The full image matrix is applied here. Touches outside these bounds go
            // to the superclass.
            imageBounds.set(d.getBounds());
            matrix.mapRect(imageBounds);
        }

        if (isDrawing) {
            drawVertex(canvas, touchPoint, vertexColor);
            if (vertices.size() > 0) { // draw guiding line
                paint.setStrokeWidth(borderWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(borderColor);
                PointF last = vertices.get(vertices.size() - 1);
                canvas.drawLine(last.x, last.y, touchPoint.x, touchPoint.y, paint);
            }
        }

        // Builds the outline from the stored points, skipping the sentinel so no line is drawn to
        // (-1,-1).
        path.reset();
        for (int i = 0; i < vertices.size(); i++) {
            PointF point = vertices.get(i);
            if (0 == i) {
                path.moveTo(point.x, point.y);
            } else if (!point.equals(invalidPoint)) {
                path.lineTo(point.x, point.y);
            }
        }
        // The fill is painted before the stroke so the border lies on top.
        if (isPolygonClosed()) {
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawPath(path, paint);

        if (isPolygonClosed()) {
            // Highlights the edge at three times the border width; index size-2 is the last real
            // vertex, whose edge ends at vertex 0.
            if (0 == this.calculateType && borderSelected) { //高亮选中的边
                PointF startPoint;
                PointF endPoint;
                startPoint = vertices.get(selectedBorderIndex);
                if (selectedBorderIndex == vertices.size() - 2) {
                    endPoint = vertices.get(0);
                } else {
                    endPoint = vertices.get(selectedBorderIndex + 1);
                }
                paint.setColor(borderSelectColor);
                paint.setStrokeWidth(borderWidth * 3);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
            }
            //绘制每条边的边长
            if (0 < scaledVertices.size()) {
                // Index i in vertices and scaledVertices refers to the same real vertex, so the
                // on-screen edge and its physical length pair up.
                for (int i = 0; i < vertices.size() - 1; i++) {
                    PointF startPoint = vertices.get(i);
                    PointF scaledStartPoint = scaledVertices.get(i);
                    PointF endPoint;
                    PointF scaledEndPoint;
                    if (i == vertices.size() - 2) {
                        endPoint = vertices.get(0);
                        scaledEndPoint = scaledVertices.get(0);
                    } else {
                        endPoint = vertices.get(i + 1);
                        scaledEndPoint = scaledVertices.get(i + 1);
                    }
                    // The shared path is reused per edge and runs from end to start; the text is
                    // centred by offsetting half the leftover length and is shifted 10 px off the
                    // line by the -10 vertical offset.
                    path.reset();
                    path.moveTo(endPoint.x, endPoint.y);
                    path.lineTo(startPoint.x, startPoint.y);
                    if (borderSelected && i == selectedBorderIndex) {
                        paint.setColor(borderSelectColor);
                    } else {
                        paint.setColor(lengthFontColor);
                    }
                    paint.setTextSize(lengthFontSize);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(1);
                    // After the area is computed, or when showLengthAll is set, every edge is
                    // labelled; otherwise only selectedBorderIndex is labelled, and only once
                    // borderSelected is cleared, which is the state
                    // setLastBorderLengthInPhysicWord leaves.
                    if (0 < area || showLengthAll || (i == selectedBorderIndex && !borderSelected)) {
                        // Locale.CHINA formats with a dot, e.g. 12.3456 with unit m gives "12.35
                        // m".
                        String text = String.format(Locale.CHINA, "%.2f %s", distance(scaledStartPoint, scaledEndPoint), getUnitTypeString());
                        float offset = (distance(startPoint, endPoint) - paint.measureText(text)) / 2;
                        canvas.drawTextOnPath(text, path, offset, -10, paint);
                    }
                }
            }

            //绘面积
            if (0 < area) {
                // The area text is centred horizontally on centerPoint, with its baseline at
                // centerPoint.y.
                paint.setColor(areaFontColor);
                paint.setTextSize(areaFontSize);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(1);
                String text = String.format(Locale.CHINA, "%.2f %s", area, getUnitTypeString());
                float offsetx = paint.measureText(text) / 2;
                canvas.drawText(text, centerPoint.x - offsetx, centerPoint.y, paint);

                // Ascents are negative, so shifting the baseline by the full-size ascent minus the
                // half-size ascent lifts the small "2" to roughly the top of the large text; e.g.
                // -56 and -28 raise it by 28 px.
                float offsety = paint.getFontMetrics().ascent;

                paint.setTextSize(areaFontSize / 2);
                float offery = paint.getFontMetrics().ascent;

                canvas.drawText("2", centerPoint.x + offsetx, centerPoint.y + offsety - offery, paint);
            }
        } else {
            // On an open shape the first vertex gets its own color, marking where a tap closes the
            // polygon.
            for (int i = 0; i < vertices.size(); i++) {//绘顶点
                drawVertex(canvas, vertices.get(i), i == 0 ? firstVertexColor : vertexColor);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (0 < this.area) { //面积大于0说明已经计算过了面积，不能再次绘制点
            return super.onTouchEvent(event);
        }
        // Only single-finger touches inside the image are handled; all others go to the
        // superclass.
        int i = event.getPointerCount();
        if (1 != i) {
            return super.onTouchEvent(event);
        }

        touchPoint.set(event.getX(), event.getY());
        if (!imageBounds.contains(touchPoint.x, touchPoint.y)) {
            return super.onTouchEvent(event);
        }

        // The first point is added on ACTION_DOWN and later points on ACTION_UP; moves only update
        // touchPoint for the preview.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isPolygonClosed()) {
                    isDrawing = true;
                    selectedBorderIndex = -1;
                    if (vertices.size() == 0) { //第一个点
                        vertices.add(new PointF(touchPoint.x, touchPoint.y));
                        extraPoints.clear();
                        // Starting a fresh shape resets the measurement and the redo history.
                        pointsChanged();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isPolygonClosed()) { //已经闭合再检测点击边
                    // Checks each real edge in order and takes the first one close enough to the
                    // touch.
                    for (int j = 0; j < vertices.size() - 1; j++) {
                        PointF startPoint = vertices.get(j);
                        PointF endPoint;
                        if (j == vertices.size() - 2) {
                            endPoint = vertices.get(0);
                        } else {
                            endPoint = vertices.get(j + 1);
                        }

                        if (0 == calculateType) {
                            //检测点是否在边附近
                            boolean onBorder = false;
                            PointF touchPoint = this.touchPoint;
                            float distance = distance(startPoint, endPoint);
                            float distance1 = distance(startPoint, touchPoint);
                            float distance2 = distance(endPoint, touchPoint);
                            // Requiring the touch to be nearer than the edge length to both
                            // endpoints keeps hits within the segment's span, not along its whole
                            // line.
                            if (distance1 < distance && distance2 < distance) {
                                onBorder = true;
                            }
                            //如果在边附近，检测误差多少，如果误差在阈值内，则选中该边
                            if (onBorder) {
                                double devi;
                                PointF a = startPoint;
                                PointF b = endPoint;
                                PointF p = touchPoint;
                                // (a1,b1) is a normal to AB, so |d1| divided by its length is the
                                // perpendicular distance from P. For edge (0,0)-(100,0) and a
                                // touch at (50,15): a1=0, b1=-100, d1=-1500, devi=15, which is
                                // under 20 and selects the edge; at (50,25) devi is 25 and nothing
                                // is selected.
                                float a1 = b.y - a.y;
                                float b1 = a.x - b.x;
                                float d1 = (p.x - a.x) * a1 + (p.y - a.y) * b1;
                                // An edge shorter than 0.01 on both axes counts as zero deviation
                                // rather than dividing by a near-zero length.
                                if (0.01f <= Math.abs(a1) || 0.01f <= Math.abs(b1)) {
                                    devi = Math.abs(d1) / Math.sqrt(a1 * a1 + b1 * b1);
                                } else {
                                    devi = 0;
                                }
                                //阈值：如果偏差范围在20以内，说明选中该边
                                if (20 > devi) {
                                    // The selection is recorded only when a listener is set.
                                    if (null != borderClickListener) {
                                        this.borderSelected = true;
                                        this.selectedBorderIndex = j;
                                        borderClickListener.onBorderClick(j);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } else { //还未闭合检测是否可以闭合
                    // check decides whether the lifted point becomes a new vertex.
                    boolean check = true;
                    if (2 < vertices.size()) {
                        float distance = distance(touchPoint, vertices.get(0));
                        // Closing appends the shared sentinel instead of a new point and notifies
                        // the listener directly, without going through pointsChanged.
                        if (vertexCloseRadius > distance) { //点到第一个点的距离小于探测半径，完成闭合
                            vertices.add(invalidPoint);
                            extraPoints.clear();
                            check = false;
                            if (null != borderClickListener) {
                                borderClickListener.onPointsChanged(extraPoints.size(), vertices.size());
                            }
                        }
                    } else {
                        // With one or two points, a lift less than 10 px from the first point is
                        // ignored, so the first tap's own ACTION_UP (e.g. 2 px away) adds no
                        // duplicate, while a lift 30 px away adds a second vertex.
                        float distance = distance(vertices.get(0), touchPoint);
                        if (10 <= distance) {
                            check = true;
                        } else {
                            check = false;
                        }
                    }
                    if (check){
                        vertices.add(new PointF(touchPoint.x, touchPoint.y)); //下一个顶点
                        extraPoints.clear();
                        if (null != borderClickListener) {
                            borderClickListener.onPointsChanged(extraPoints.size(), vertices.size());
                        }
                    }
                    isDrawing = false;
                }
                break;
        }
        // Every handled event, including moves, redraws the preview; returning true keeps the rest
        // of the gesture coming to this view.
        invalidate();
        return true;
    }

    /**
     * 根据选中边的实际长度，计算各顶点缩放后的坐标
     *
     * @param physicalLength 输入的长度，单位统一
     */
    public void setLastBorderLengthInPhysicWord(float physicalLength) {
        this.calculateType = 0;
        this.lastBorderLength = physicalLength;
        PointF startPoint;
        PointF endPoint;
        // selectedBorderIndex must be a real edge index, from 0 to size-2, as set by an edge tap.
        startPoint = vertices.get(selectedBorderIndex);
        if (selectedBorderIndex == vertices.size() - 2) {
            endPoint = vertices.get(0);
        } else {
            endPoint = vertices.get(selectedBorderIndex + 1);
        }
        //因为点的坐标为图形中的坐标，所以必须按照坐标比例尺转换
        float viewLength = distance(startPoint, endPoint);
        // Requires a closed polygon and a selectedBorderIndex set by a border click. For edge
        // (0,0)-(30,40) with length 5: viewLength 50, so both scales are 0.1. (Dividing each axis by
        // its own extent gave 0/0 for a level or upright edge.)
        this.scaleX = physicalLength / viewLength;
        this.scaleY = physicalLength / viewLength;
        // Scaled copies exclude the sentinel and keep the same indices as vertices.
        scaledVertices.clear();
        for (int i = 0; i < vertices.size() - 1; i++) {
            PointF point = vertices.get(i);
            scaledVertices.add(new PointF(point.x * this.scaleX, point.y * this.scaleY));
        }
        // Clearing borderSelected but keeping selectedBorderIndex removes the highlight while
        // keeping that edge's label visible when showLengthAll is false.
        borderSelected = false;
        invalidate();

    }

    /**
     * 根据多边形的实际高度，计算各顶点缩放后的坐标
     *
     * @param measuredHeight 输入的长度，单位统一
     */
    public void setMeasuredHeight(float measuredHeight) {
        // Type 1 turns off edge tapping and highlighting.
        this.calculateType = 1;
        // Scans the real vertices for their vertical extent, starting from 0 for the maximum and
        // 9999 for the minimum.
        float maxY = 0; //顶点中最大的y值
        float minY = 9999; //顶点中最小的y值
        for (int i = 0; i < vertices.size() - 1; i++) {
            PointF point = vertices.get(i);
            if (maxY < point.y) {
                maxY = point.y;
            }
            if (minY > point.y) {
                minY = point.y;
            }
        }
        // E.g. y values from 100 to 300 and a height of 4 give 0.02 units per pixel on both axes.
        scaleX = scaleY = measuredHeight / (maxY - minY);
        scaledVertices.clear();
        for (int i = 0; i < vertices.size() - 1; i++) {
            PointF point = vertices.get(i);
            scaledVertices.add(new PointF(point.x * scaleX, point.y * scaleY));
        }
        invalidate();
    }

    public OnBorderClickListener borderClickListener;

    public void setOnBorderClickListener(OnBorderClickListener onBorderClickListener) {
        this.borderClickListener = onBorderClickListener;
    }

    /**
     * onBorderClick receives the tapped edge index; onPointsChanged receives the redo-stack size
     * and the vertex count, which includes the sentinel when the shape is closed.
     */
    public interface OnBorderClickListener {
        void onBorderClick(int borderIndex);//边的下标从0开始，下标为0时代表第一条边。

        void onPointsChanged(int extraCount, int pointCount);
    }

    /** Takes the last point back (reopening a closed polygon) and keeps it for redo. */
    public void undo() {
        // Each undo resets area, scale and selection through pointsChanged, which also lets
        // touches add points again.
        if (vertices.isEmpty()) return;
        extraPoints.add(vertices.remove(vertices.size() - 1));
        pointsChanged();
    }

    /** Puts back the point that undo took last. */
    public void redo() {
        if (extraPoints.isEmpty()) return;
        // Points return in reverse order of removal, so the sentinel comes back last, after every
        // real vertex.
        vertices.add(extraPoints.remove(extraPoints.size() - 1));
        pointsChanged();
    }

    /** Removes every point and the redo history. */
    public void clear() {
        vertices.clear();
        extraPoints.clear();
        pointsChanged();
    }

    /** A changed polygon drops the area, scale and edge selection measured on the old one. */
    private void pointsChanged() {
        // Zeroing the area re-enables point input in onTouchEvent.
        area = 0;
        scaledVertices.clear();
        centerPoint = invalidPoint;
        selectedBorderIndex = -1;
        borderSelected = false;
        if (null != borderClickListener) {
            borderClickListener.onPointsChanged(extraPoints.size(), vertices.size());
        }
        invalidate();
    }

    public void setShowLengthAll(boolean showLengthAll) {
        this.showLengthAll = showLengthAll;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }
}
