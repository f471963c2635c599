/*
 * Draws a semicircular protractor and lets the user drag its moving arm to read an angle from 0 to
 * 180 degrees. onMeasure picks the radius from the display size and orientation, then calls
 * resetGeometry to place the start point, center and end point that onDraw and onTouchEvent rely
 * on, so measuring must happen before drawing or touching. onConfigurationChanged records the
 * orientation and forces the next measure to reset the geometry. A gesture is kept only if
 * ACTION_DOWN lands near the moving arm; each ACTION_MOVE then projects the touch onto the circle,
 * recomputes angle, redraws and notifies the listener.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravotra.mesurecore.R;

/**
 * 电子量角器
 */
public class ProtractorView extends View {

    public int lastRadius;  // 上一次测量得到的半径
    public int radius;  // 半径
    public int angle = 90;  // 角度
    public PointF startPoint;  // 角度圆弧起始点
    public PointF center;  // 圆弧的圆心
    public PointF endPoint;  // 角度旋转的终点
    public Paint linePaint;  // 画线用的画笔
    public Paint textPaint;  // 画字符用的画笔
    public OnAngleChangeListener angleListener;  // 角度变化的监听器
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Set by onConfigurationChanged so the next onMeasure resets the geometry even when the radius
     * is unchanged; onMeasure clears it.
     */
    public boolean sizeDirty;
    /**
     * Set by resetGeometry once a new radius has been applied; while it is true, later measures
     * with the same radius keep the user's current angle.
     */
    public boolean sizeChanged;

    public int dialColor;  // 表盘颜色
    public int dialFontColor;  // 表盘上字体的颜色
    public float dialFontSize;  // 表盘上字体的大小
    public int angleFontColor;  // 角度字体的颜色
    public float angleFontSize;  // 角度字体的大小
    public float anglePreWidth;  // 角度预留的宽度

    public ProtractorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProtractorView);
        dialColor = a.getColor(R.styleable.ProtractorView_dial_color, Color.BLACK);
        dialFontColor = a.getColor(R.styleable.ProtractorView_dial_font_color, Color.BLACK);
        // getDimension defaults are raw pixels, so these fall back to 30, 60 and 40 px when the
        // attributes are absent.
        dialFontSize = a.getDimension(R.styleable.ProtractorView_dial_font_size, 30);

        angleFontColor = a.getColor(R.styleable.ProtractorView_angle_font_color, Color.BLACK);
        angleFontSize = a.getDimension(R.styleable.ProtractorView_angle_font_size, 60);
        anglePreWidth = a.getDimension(R.styleable.ProtractorView_angle_pre_width, 40);

        linePaint = new Paint();
        textPaint = new Paint();

        // 注销这些句柄
        a.recycle();
    }

    /**
     * 求点到点的直线距离
     */
    public final double distance(PointF ptFrom, PointF ptTo){
        // hypot函数给定两边求第三边
        return Math.hypot(ptFrom.x - ptTo.x, ptFrom.y - ptTo.y);
    }

    /**
     * Only records state here; the geometry is rebuilt in the next onMeasure because the new
     * radius is not known yet.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        orientation = newConfig.orientation;
        sizeDirty = true;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置画线画笔属性
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(dialColor);
        linePaint.setStrokeWidth(4);
        // The canvas is laid out with the circle center at (radius, radius), so this baseline runs
        // across the full diameter at the bottom of the half disc.
        canvas.drawLine(0, radius, radius * 2, radius, linePaint);
        linePaint.reset();

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStrokeWidth(2);
        // The bounds are inset by 1 px so the stroke is not clipped; starting at 180 and sweeping
        // 180 degrees gives the upper half, and useCenter closes it with both radii.
        canvas.drawArc(new RectF(1, 1, radius * 2 - 1, radius * 2 - 1), 180, 180, true, linePaint);
        linePaint.reset();

        // 绘制刻度尺
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(dialColor);
        linePaint.setStrokeWidth(2);
        // Screen angles 181 to 360 trace the upper arc from left to right, because pointOnCircle
        // uses y growing downward and the sine is negative there. With anglePreWidth 40, ticks are
        // 40 px every 10°, 26 px every 5° and 20 px otherwise.
        for (int j = 1; j <= 180; j++) {
            int startAngle = 180 + (int) (1f * j);
            int len;
            if (j % 10 == 0) {
                len = (int) anglePreWidth;
            } else if (j % 5 == 0) {
                len = (int) (anglePreWidth / 3.f * 2);
            } else {
                len = (int) (anglePreWidth / 2.f);
            }
            // Each tick starts 1 px inside the rim, matching the arc inset, and runs inward by
            // len.
            int[] point1 = pointOnCircle(startAngle, radius - 1);
            int[] point2 = pointOnCircle(startAngle,radius - 1 - len);
            canvas.drawLine(point1[0], point1[1], point2[0], point2[1], linePaint);
        }
        linePaint.reset();

        // 每10°写一个数字
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(dialFontColor);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(dialFontSize);
        // Labels 10 to 170 are placed; i = 18 goes through the math but is not drawn.
        for (int i = 1; i <= 18; i++) {
            String text = (i * 10) + "";
            Rect textRect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textRect);
            float textWidth = textPaint.measureText(text);
            float textHeight = radius - 10 - anglePreWidth;
            int angle = 180 + (int) (10 * 1f * i);
            // The label center sits inside the ticks at radius textHeight - textWidth/2;
            // subtracting half the width from x and (descent + ascent)/2 from y centers the text
            // on that point.
            int[] point = pointOnCircle(angle, (int) (textHeight - textWidth / 2));
            float x = point[0] - textWidth / 2,
                    y = point[1] - (textPaint.descent() + textPaint.ascent()) / 2;
            if (i != 18) {
                canvas.drawText(text + "", x, y, textPaint);
            }
        }
        textPaint.reset();

        // 画刻度尺上的两条边
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        canvas.drawLine(center.x, center.y, endPoint.x, endPoint.y, linePaint);
        // A fixed 80 px line from the center whose direction is derived from the current angle; it
        // is independent of radius.
        int[] point = pointOnCircle(180 + (int) ((angle - 37) * 1f), 80);
        canvas.drawLine(center.x, center.y, point[0], point[1], linePaint);
        linePaint.reset();

        // 画中间角度
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(angleFontSize);
        textPaint.setColor(angleFontColor);
        float textWidth = textPaint.measureText(angle + ""),
                degreeWidth, x, y;
        Rect degreeRect = new Rect();
        String degreePoint = "。";
        textPaint.getTextBounds(degreePoint, 0, degreePoint.length(), degreeRect);
        degreeWidth = textPaint.measureText(degreePoint);
        // Centers the number plus the degree mark horizontally on the circle center x.
        x = radius - (degreeWidth + textWidth) / 2;
        // The y comes from the point at screen angle 190 on the label circle, which lies slightly
        // above the baseline, then is shifted to center the text vertically.
        y = pointOnCircle(190, (int) (radius - 10 - anglePreWidth))[1] - (textPaint.descent() + textPaint.ascent()) / 2;

        canvas.drawText(angle + "", x, y, textPaint);
        // The mark is drawn 2 px after the number and raised by twice its own bound height so it
        // reads as a superscript.
        canvas.drawText(degreePoint + "", x + textWidth + 2, y - 2 * degreeRect.height(), textPaint);

        textPaint.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Landscape makes the view half the display width wide and a quarter tall; that height is
        // the radius, so a 2000 px display gives radius 500 and a 1000 by 500 view.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            int width = getResources().getDisplayMetrics().widthPixels / 2,
                    height = width / 2;
            radius = height;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else if (getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels) {
            // 竖屏，pad
            int height = getResources().getDisplayMetrics().heightPixels;
            radius = height;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            // 竖屏，普通手机
            int width = getResources().getDisplayMetrics().widthPixels / 2;
            radius = width;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        // On the first measure lastRadius is 0, so any nonzero radius triggers a reset and sets
        // sizeChanged; later measures reset only after a configuration change or a radius change.
        if (sizeDirty) {
            resetGeometry();
        } else if (lastRadius != radius || !sizeChanged) {
            resetGeometry();
        }
        sizeDirty = false;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                PointF currentPoint = new PointF(event.getX(), event.getY());
                double distance1 = distance(center, endPoint);
                double distance2 = distance(center, currentPoint);
                double distance3 = distance(endPoint, currentPoint);
                // 计算触摸点到当前边的距离
                double p;
                // Computes the distance from the touch to the segment from center to endPoint; a
                // touch on either endpoint counts as 0 and a degenerate arm falls back to the
                // distance from the center.
                if (distance3 <= 0.000001 || distance2 <= 0.000001) {
                    p = 0;
                } else if (distance1 <= 0.000001) {
                    p = distance2;
                } else if (distance3 * distance3 >= distance1 * distance1 + distance2 * distance2) {
                    p = distance2;
                } else if (distance2 * distance2 >= distance1 * distance1 + distance3 * distance3) {
                    p = distance3;
                } else {
                    // 海伦公式，p为周长的一半
                    p = (distance1 + distance2 + distance3) / 2;
                    // Twice the triangle area over the base distance1 gives the perpendicular
                    // height from the touch to the arm.
                    p = 2 * Math.sqrt(p * (p - distance1) * (p - distance2) * (p - distance3)) / distance1;
                }
                if (Math.abs(p) > 80) {
                    // Returning false from ACTION_DOWN means the view receives no further events
                    // of this gesture, so touches farther than 80 px from the arm cannot drag it.
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE: {
                PointF currentPoint = new PointF(event.getX(), event.getY());
                double currentPointL = Math.sqrt(Math.pow(currentPoint.x - center.x, 2) +
                        Math.pow(currentPoint.y - center.y, 2));
                // Because center.y equals radius, cos and sin form the unit direction from the
                // center to the touch, with cos positive upward.
                double cos = (radius - currentPoint.y) / currentPointL,
                        sin = (currentPoint.x - center.x) / currentPointL;
                PointF currentEndPoint = new PointF(
                        (float) (center.x + radius * sin),
                        (float) (radius - radius * cos));
                // Touches below the baseline would put the arm under it, so y is clamped to the
                // baseline.
                if (currentEndPoint.y > center.y) {
                    currentEndPoint.y = center.y;
                }
                endPoint = currentEndPoint;

                float startX = startPoint.x;
                float startY = startPoint.y;
                float centerX = center.x;
                float centerY = center.y;
                float endX = currentEndPoint.x;
                float endY = currentEndPoint.y;

                float midline = Math.abs(centerY - startY) * Math.abs(centerY - startY);
                float midcolumn = Math.abs(centerX - startX) * Math.abs(centerX - startX);
                midline = midline + midcolumn;

                float currentMidline = Math.abs(endY - centerY) * Math.abs(endY - centerY);
                midcolumn = Math.abs(endX - centerX) * Math.abs(endX - centerX);
                currentMidline = currentMidline + midcolumn;

                // Dot product of the start arm (pointing left) and the new arm; dividing by both
                // lengths gives the cosine of the angle between them, e.g. an arm pointing
                // straight up gives 0 and 90°.
                double cosq = (endY - centerY) * (startY - centerY) + (endX - centerX) * (startX - centerX);
                cosq = cosq / Math.sqrt(midline * currentMidline);
                angle = Math.round((float) (Math.acos(cosq) * 180 / Math.PI));

                // acos returns NaN when rounding pushes cosq past -1, and Math.round of NaN is 0;
                // a zero with the touch right of the center is therefore treated as 180°.
                if (angle == 0) {
                    if (currentPoint.x > radius) {
                        angle += 180;
                    }
                }

                // postInvalidate schedules onDraw, and the listener then receives the same rounded
                // angle.
                postInvalidate();
                if (angleListener != null) {
                    angleListener.onAngleChanged(angle);
                }
                break;
            }
        }
        return true;
    }

    public final void resetGeometry() {
        // Puts the start on the left end of the baseline and the end straight up, matching the 90°
        // default; the listener is not called for this reset.
        startPoint = new PointF(1, radius);
        center = new PointF(radius, radius);
        endPoint = new PointF(radius, 1);
        angle = 90;
        if (lastRadius != radius) {
            lastRadius = radius;
            sizeChanged = true;
        }
    }

    /**
     * 设置角度变化的监听器
     *
     */
    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.angleListener = listener;
    }

    /**
     * Returns integer pixel coordinates at distance r from the circle center for an angle in
     * degrees measured clockwise on screen from the positive x axis, e.g. 270 gives (radius,
     * radius - r).
     */
    public final int[] pointOnCircle(int angle, int r) {
        return new int[]{
                (int) (radius + r * Math.cos(angle * Math.PI / 180)),
                (int) (radius + r * Math.sin(angle * Math.PI / 180))
        };
    }

    /**
     * Called from onTouchEvent on every ACTION_MOVE, including moves that leave the angle
     * unchanged.
     */
    public interface OnAngleChangeListener {
        /**
         * 当角度发生变化时回调此方法
         *
         * @param angle 当前量角器的角度
         */
        void onAngleChanged(int angle);
    }
}
