/*
 * Draws a ruler along the top and right edges of the view, with its zero at the top-right corner,
 * and shows a measurement crosshair where the user touches. Tick spacing comes from the screen's
 * physical dpi, so one tick is one real millimetre. onTouchEvent clamps the touch into the view
 * and places two readout circles, one on the bottom edge and one on the left edge. It then
 * invalidates, and onDraw draws the ticks, the crosshair and both circles. Each circle shows the
 * distance from the zero corner, in cm or mm as set by unitType.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.bravotra.mesurecore.R;

import java.util.Locale;

public class RulerView extends View {
    /**
     * Step between ticks in millimetres; both loops in onDraw advance by this many pixels-per-mm
     * each pass.
     */
    private static final int TICK_INTERVAL = 1;
    /**
     * Ticks with an index below this are skipped, leaving the corner clear for the bracket and the
     * "0" label; index 5 gets a medium tick.
     */
    private static final int TICK_INTERVAL_MAJOR = 5;
    /**
     * Equal to the major interval, so every 5 mm gets a medium tick unless the index is a multiple
     * of 10, which gets the long tick and a label.
     */
    private static final int TICK_INTERVAL_MEDIUM = TICK_INTERVAL_MAJOR;
    // 刻度的背景圆半径
    public final float tickBackgroundRadius;
    // 短刻度长度
    public final float shortTickLength;
    // 中刻度长度
    public final float mediumTickLength;
    // 长刻度长度
    public final float longTickLength;
    // 刻度颜色
    public final int tickColor;
    // 字体颜色
    public final int tickFontColor;
    // 刻度数字字体大小
    public final float tickFontSize;
    // 刻度结果字体大小
    public final float tickResultFontSize;

    // 触碰点线条颜色
    public final int touchStrokeColor;
    // 刻度的背景圆背景色
    public final int tickBackgroundColor;
    // 结果字体颜色
    public final int tickResultFontColor;
    // 数字与长刻度距离
    public final float labelOffset;
    // 左右显示刻度与边间距的距离
    public final float labelMargin;

    // 每毫米像素数 x 轴
    public final float pxPerMmX;

    // 每毫米像素数 y 轴
    public final float pxPerMmY;

    // 画笔
    public final Paint paint;

    // path
    public final Path path;

    /**
     * Last touch, clamped inside the view; an x of exactly 0 hides the crosshair in onDraw, which
     * includes the state before any touch.
     */
    public final PointF touchPoint;

    // 圆心
    public final PointF circlePointA;

    /**
     * Readout circle on the left edge (x is always 0), tracking the touch y; circlePointA sits on
     * the bottom edge tracking x.
     */
    public final PointF circlePointB;

    // 暂存点
    public final PointF savedPoint;

    // 两个圆是否处于分离状态
    public boolean wasOutsideCircle;

    // 单位类型：0 为厘米，其他为毫米
    public int unitType;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        shortTickLength = a.getDimension(R.styleable.RulerView_tick_length1, dpToPx(context, 10));
        mediumTickLength = a.getDimension(R.styleable.RulerView_tick_length2, dpToPx(context, 13));
        longTickLength = a.getDimension(R.styleable.RulerView_tick_length3, dpToPx(context, 20));
        tickColor = a.getColor(R.styleable.RulerView_tick_color, Color.BLACK);
        tickFontColor = a.getColor(R.styleable.RulerView_tick_font_color, Color.BLACK);
        // Default is 16sp converted to pixels and rounded, since dpToPx only handles dp.
        tickFontSize = a.getDimension(R.styleable.RulerView_tick_font_size, (int) (16 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
        touchStrokeColor = a.getColor(R.styleable.RulerView_touch_stroke_color, Color.RED);
        tickBackgroundColor = a.getColor(R.styleable.RulerView_tick_background_color, Color.BLUE);
        tickBackgroundRadius = a.getDimension(R.styleable.RulerView_tick_background_radius, dpToPx(context, 42));
        tickResultFontColor = a.getColor(R.styleable.RulerView_tick_result_font_color, Color.WHITE);
        tickResultFontSize = a.getDimension(R.styleable.RulerView_tick_result_font_size, (int) (16 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
        a.recycle();
        labelOffset = dpToPx(context, 5);
        labelMargin = labelOffset;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // dpi divided by 25.4 mm per inch; at 400 xdpi this gives about 15.75 px per mm.
        pxPerMmX = displayMetrics.xdpi / 25.4f;
        pxPerMmY = displayMetrics.ydpi / 25.4f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT);

        path = new Path();

        touchPoint = new PointF();
        circlePointA = new PointF();
        circlePointB = new PointF();

        savedPoint = new PointF();

        wasOutsideCircle = true;

        unitType = 0;
    }

    private String getUnitTypeStr() {
        String str = "mm";
        if (unitType == 0) {
            str = "cm";
        }
        return str;
    }

    /**
     * Distance from the right edge, since the top scale counts leftward from there; e.g. width
     * 1080, touch x 680 at 15.75 px/mm gives 25.4 mm, returned as 2.54 in cm mode.
     */
    public float getMeasuredX() {
        int scaleValue = 1;
        if (unitType == 0) {
            scaleValue = 10;
        }
        return (getMeasuredWidth() - touchPoint.x) / pxPerMmX / scaleValue;
    }

    /**
     * Distance from the top edge in mm, divided by 10 when unitType is 0 (cm).
     */
    public float getMeasuredY() {
        int scaleValue = 1;
        if (unitType == 0) {
            scaleValue = 10;
        }
        return touchPoint.y / pxPerMmY / scaleValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float measuredWidth = getMeasuredWidth();
        float measuredHeight = getMeasuredHeight();
        path.reset();
        // Corner bracket marking the origin, with both arms mediumTickLength long.
        path.moveTo(measuredWidth - mediumTickLength, 0);
        path.lineTo(measuredWidth, 0);
        path.lineTo(measuredWidth, mediumTickLength);
        paint.setColor(tickColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 顶部刻度的 x 坐标与序号（从右往左）
        float topX = measuredWidth;
        int topIndex = 0;
        // 右边刻度的 y 坐标与序号（从上往下）
        float rightY = 0;
        int rightIndex = 0;

        // Each flag stays true while its axis still has room; the loop runs until both the top
        // scale (leftward) and the right scale (downward) have passed their edges.
        boolean bi = true;
        boolean tyj = true;
        drawTickLabel(0, canvas, "0", measuredWidth, 0, paint);
        while (bi || tyj) {
            if (0 <= topX) {
                if (TICK_INTERVAL_MAJOR <= topIndex) {
                    if (0 == topIndex % 10) {
                        canvas.drawLine(topX, 0, topX, longTickLength, paint);
                        // Label shows whole centimetres (index 10 shows "1") and is centred below
                        // the tick; drawTickLabel resets the colour and stroke used by the
                        // following tick lines.
                        drawTickLabel(-1, canvas, "" + topIndex / 10, topX, longTickLength, paint);
                    } else if (0 == topIndex % TICK_INTERVAL_MEDIUM) {
                        canvas.drawLine(topX, 0, topX, mediumTickLength, paint);
                    } else {
                        canvas.drawLine(topX, 0, topX, shortTickLength, paint);
                    }
                }
                bi = true;
                topX -= pxPerMmX * TICK_INTERVAL;
                topIndex += TICK_INTERVAL;
            } else {
                bi = false;
            }

            if (measuredHeight >= rightY) {
                if (TICK_INTERVAL_MAJOR <= rightIndex) {
                    if (0 == rightIndex % 10) {
                        canvas.drawLine(measuredWidth, rightY, measuredWidth - longTickLength, rightY, paint);
                        // Label is right-aligned to the left of the long tick and vertically
                        // centred on it.
                        drawTickLabel(1, canvas, "" + rightIndex / 10, measuredWidth - longTickLength, rightY, paint);
                    } else if (0 == rightIndex % TICK_INTERVAL_MEDIUM) {
                        canvas.drawLine(measuredWidth, rightY, measuredWidth - mediumTickLength, rightY, paint);
                    } else {
                        canvas.drawLine(measuredWidth, rightY, measuredWidth - shortTickLength, rightY, paint);
                    }
                }
                tyj = true;
                rightIndex += TICK_INTERVAL;
                rightY += pxPerMmY * TICK_INTERVAL;
            } else {
                tyj = false;
            }
        }

        if (0 != Float.compare(touchPoint.x, 0)) {
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(touchStrokeColor);
            canvas.drawLine(0, touchPoint.y, measuredWidth, touchPoint.y, paint);
            canvas.drawLine(touchPoint.x, 0, touchPoint.x, measuredHeight, paint);
            paint.setColor(tickBackgroundColor);
            // Circle A's centre lies on the bottom edge and B's on the left edge, so only half of
            // each circle is visible.
            canvas.drawCircle(circlePointA.x, circlePointA.y, tickBackgroundRadius, paint);
            canvas.drawCircle(circlePointB.x, circlePointB.y, tickBackgroundRadius, paint);
            paint.setColor(tickResultFontColor);
            paint.setTextSize(tickResultFontSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(1);

            // A fixed locale keeps the decimal format independent of the device's default locale.
            String strX = String.format(Locale.CHINA, "%.2f %s", getMeasuredX(), getUnitTypeStr());
            // Baseline is lifted by 0.2 radius so the text sits inside the visible upper half of
            // circle A.
            canvas.drawText(strX, circlePointA.x, circlePointA.y - 0.2f * tickBackgroundRadius, paint);

            String strY = String.format(Locale.CHINA, "%.2f %s", getMeasuredY(), getUnitTypeStr());
            // Half the text width, used to build a vertical path exactly as long as the text.
            float tt = paint.measureText(strY) / 2;
            path.reset();
            path.moveTo(0.2f * tickBackgroundRadius + circlePointB.x, circlePointB.y - tt);
            path.lineTo(0.2f * tickBackgroundRadius + circlePointB.x, circlePointB.y + tt);
            // Text follows a top-to-bottom path, so it reads rotated along the left edge, shifted
            // 0.2 radius into the visible half of circle B.
            canvas.drawTextOnPath(strY, path, 0, 0, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Clamping keeps the readouts within 0..width and 0..height even when a drag leaves the
        // view.
        if (0 > event.getX()) {
            touchPoint.x = 0;
        } else if (measuredWidth < event.getX()) {
            touchPoint.x = measuredWidth;
        } else {
            touchPoint.x = event.getX();
        }
        if (0 > event.getY()) {
            touchPoint.y = 0;
        } else if (measuredHeight < event.getY()) {
            touchPoint.y = measuredHeight;
        } else {
            touchPoint.y = event.getY();
        }

        circlePointA.y = measuredHeight;
        circlePointB.x = 0f;
        // Keeps circle A fully inside the horizontal range: its centre stays at least one radius
        // from either side.
        if (tickBackgroundRadius >= touchPoint.x) {
            circlePointA.x = tickBackgroundRadius;
        } else if (measuredWidth <= touchPoint.x + tickBackgroundRadius) {
            circlePointA.x = measuredWidth - tickBackgroundRadius;
        } else {
            circlePointA.x = touchPoint.x;
        }
        if (tickBackgroundRadius >= touchPoint.y) {
            circlePointB.y = tickBackgroundRadius;
        } else if (measuredHeight <= touchPoint.y + tickBackgroundRadius) {
            circlePointB.y = measuredHeight - tickBackgroundRadius;
        } else {
            circlePointB.y = touchPoint.y;
        }
        // Distance between the two circle centres; the circles overlap when it is at most twice
        // the radius, near the bottom-left corner.
        double distanceToLean = Math.hypot(circlePointA.x - circlePointB.x, circlePointA.y - circlePointB.y);
        if (2 * tickBackgroundRadius < distanceToLean) {
            wasOutsideCircle = true;
        } else {
            // On the first move that brings the circles into overlap, the current position is
            // saved; later overlapping moves reuse it, so the circles freeze instead of drawing
            // over each other until they separate again.
            if (wasOutsideCircle) {
                if (tickBackgroundRadius >= touchPoint.x) {
                    savedPoint.x = tickBackgroundRadius;
                } else {
                    savedPoint.x = touchPoint.x;
                }
                if (measuredHeight <= touchPoint.y + tickBackgroundRadius) {
                    savedPoint.y = measuredHeight - tickBackgroundRadius;
                } else {
                    savedPoint.y = touchPoint.y;
                }
                wasOutsideCircle = false;
            }
            circlePointA.x = savedPoint.x;
            circlePointB.y = savedPoint.y;
        }

        // Cancel events still update the touch state but do not trigger a redraw.
        if (MotionEvent.ACTION_CANCEL != event.getAction()) {
            invalidate();
        }
        // Returning true for every event keeps the move events of the gesture coming.
        return true;
    }

    /**
     * @param textDirection -1底部 0左 1右边
     */
    public final void drawTickLabel(int textDirection, Canvas canvas, String label, float x, float y, Paint paint) {
        paint.setStrokeWidth(1);
        paint.setTextSize(tickFontSize);
        paint.setColor(tickFontColor);
        // Bottom labels are centred on the tick; left and right labels end at x minus labelMargin.
        paint.setTextAlign(textDirection < 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textX, textY;
        if (textDirection < 0) {
            // Subtracting the negative ascent puts the top of the glyphs labelOffset below y.
            textY = y + labelOffset - fontMetrics.ascent;
            textX = x;
        } else {
            textX = x - labelMargin;
            if (textDirection == 0) {
                textY = y + labelOffset - fontMetrics.ascent;
            } else {
                // Puts the baseline so that the text box from top to bottom is centred on y.
                textY = (fontMetrics.bottom - fontMetrics.top) / 2f + y - fontMetrics.bottom;
            }
        }

        canvas.drawText(label, textX, textY, paint);
        // Restores the tick colour and stroke width, because onDraw's tick loop draws with the
        // same Paint right after each label.
        paint.setColor(tickColor);
        paint.setStrokeWidth(2);
    }

    /**
     * Only the readout text changes with the unit; the tick scale always stays in millimetres.
     */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    public final int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
