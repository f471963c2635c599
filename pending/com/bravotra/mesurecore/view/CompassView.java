/*
 * Draws a compass dial that turns with the device heading, which it computes from smoothed
 * accelerometer and magnetometer readings. Sensor updates run only while the view is attached to a
 * window. onSensorChanged low-pass filters each reading into the shared arrays, derives the
 * azimuth through a rotation matrix, moves the centre marker with tilt, notifies the listener and
 * invalidates. onDraw then repaints from the azimuth and pointer fields. Colours and sizes come
 * from the CompassView styleable attributes, with defaults when an attribute is absent.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.bravotra.mesurecore.R;

public class CompassView extends View implements SensorEventListener {

    /**
     * Filtered sensor readings; both start at zero, so the first events only ramp them toward the
     * real values.
     */
    public final float[] magneticValues = new float[3];
    public final float[] accelerometerValues = new float[3];
    /**
     * Output buffers reused on every event, filled by SensorManager.getRotationMatrix and
     * getOrientation.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] inclinationMatrix = new float[9];
    public final float[] orientationValues = new float[3];

    /**
     * Heading in degrees, kept in [0, 360) by onSensorChanged; 0 until the first successful
     * rotation matrix.
     */
    public float azimuth;
    /**
     * Centre of the small tilt marker in pixels; both stay 0 until the first usable sensor event,
     * so the marker starts at the view's top-left corner.
     */
    public float pointerX, pointerY;

    public Paint paint;
    public SensorManager sensorManager;
    public Sensor magneticSensor;
    public Sensor accelerometerSensor;
    public Path trianglePath;
    public Paint.FontMetrics fontMetrics;

    public final int innerTextColor;  //内部文字颜色
    public final int tickMarksColor;  //刻度线颜色
    public final int crossLineColor;  //十字线颜色
    public final int tickTextColor;   //刻度度数颜色
    public final int directionOutColor;   //外指针颜色
    public final int triangleOutColor;  //外边框三角颜色
    public final int centerTenColor;   //中心十字颜色
    public final int centerCircleColor;  //中心圆颜色

    /**
     * Pixel values, because getDimension converts the attribute or takes the dp2px default; for
     * example, 50 dp at density 2 gives 100 px.
     */
    public final float centerCircleRadius;//中心圆半径大小
    public final float innerBorderTextSize;//内层东南西北字体大小
    public final float outerBorderTextSize;//外边框标注数字字体大小

    public Vibrator vibrator;

    /**
     * Single listener; setting another replaces it, and null stops notifications.
     */
    public OnCompassChangeListener compassChangeListener;

    public interface OnCompassChangeListener {
        void onCompassChanged(float azimuth);
    }

    public void setOnCompassChangeListener(OnCompassChangeListener listener) {
        this.compassChangeListener = listener;
    }

    /**
     * getDefaultSensor returns null on devices lacking that sensor, which onAttachedToWindow
     * checks before registering.
     */
    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        paint = new Paint();
        trianglePath = new Path();

        paint.setAntiAlias(true);

        fontMetrics = new Paint.FontMetrics();

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompassView);
        innerTextColor = typedArray.getColor(R.styleable.CompassView_inner_text_color, Color.LTGRAY);
        tickMarksColor = typedArray.getColor(R.styleable.CompassView_tick_marks_color, Color.WHITE);
        crossLineColor = typedArray.getColor(R.styleable.CompassView_cross_line_color, Color.WHITE);
        tickTextColor = typedArray.getColor(R.styleable.CompassView_tick_text_color, Color.WHITE);
        directionOutColor = typedArray.getColor(R.styleable.CompassView_direction_out_color, Color.WHITE);
        triangleOutColor = typedArray.getColor(R.styleable.CompassView_triangle_out_color, Color.RED);
        centerTenColor = typedArray.getColor(R.styleable.CompassView_center_ten_color, 0xff555555);
        centerCircleColor = typedArray.getColor(R.styleable.CompassView_center_circle_color, 0xff1e1e1e);
        // dp2px can run here because super() has already bound the view to its resources.
        centerCircleRadius = typedArray.getDimension(R.styleable.CompassView_center_circle_radius, dp2px(50));
        innerBorderTextSize = typedArray.getDimension(R.styleable.CompassView_inner_border_text, dp2px(20));
        outerBorderTextSize = typedArray.getDimension(R.styleable.CompassView_outer_border_text, dp2px(15));
        // The TypedArray is recycled only after every attribute has been read into the final
        // fields.
        typedArray.recycle();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Can be null if sensors are absent
        if (magneticSensor != null) {
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME
            );
        }
        if (accelerometerSensor != null) {
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // One call removes this listener from both sensors, so no events arrive after detach.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制中心点
        canvas.save();
        // The marker follows tilt: a filled circle at pointerX/pointerY with a cross whose arms
        // reach half the radius each way, so a 100 px radius gives a 100 px wide cross.
        paint.setColor(centerCircleColor);  //中心圆
        canvas.drawCircle(pointerX, pointerY, centerCircleRadius, paint);//圆半径大小
        paint.setColor(centerTenColor);  //中心十字
        paint.setStrokeWidth(3);
        canvas.drawLine(pointerX - centerCircleRadius / 2, pointerY, pointerX + centerCircleRadius / 2, pointerY, paint);
        paint.setStrokeWidth(3);
        canvas.drawLine(pointerX, pointerY - centerCircleRadius / 2, pointerX, pointerY + centerCircleRadius / 2, paint);
        canvas.restore();

        // 绘制正上方长指针线
        canvas.save();
        // Fixed heading line from 120 dp to 180 dp above the view centre; it is drawn before any
        // rotation and so never turns.
        paint.setColor(directionOutColor);
        paint.setStrokeWidth(8);
        canvas.drawLine(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(120), getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(180), paint);

        canvas.restore();


        canvas.save();
        // Fixed crosshair reaching 80 dp each way from the view centre.
        paint.setColor(crossLineColor);
        paint.setStrokeWidth(2);
        canvas.drawLine(getMeasuredWidth() / 2f - dp2px(80), getMeasuredHeight() / 2f, getMeasuredWidth() / 2f + dp2px(80), getMeasuredHeight() / 2f, paint);
        paint.setStrokeWidth(2);
        canvas.drawLine(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(80), getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + dp2px(80), paint);
        canvas.restore();

        //绘制刻度线
        int tickSaveCount = canvas.save();
        canvas.rotate(-azimuth, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        // 180 ticks, each followed by a 2-degree rotation, cover the full 360 degrees; every 15th
        // tick, starting at i = 7, is thick, which gives a thick tick every 30 degrees.
        for (int i = 0; i < 180; i++) {  //绘制180条线
            if (i % 15 == 7) {  //每15条刻度画一条长线
                canvas.save();
                paint.setColor(tickMarksColor);
                paint.setStrokeWidth(8);
                // Each tick runs diagonally up-left from 85 dp to 95 dp along both axes, about 14
                // dp long; the accumulated rotation carries it round the ring.
                canvas.drawLine(getMeasuredWidth() / 2f - dp2px(85), getMeasuredHeight() / 2f - dp2px(85), getMeasuredWidth() / 2f - dp2px(95), getMeasuredHeight() / 2f - dp2px(95), paint);
                //旋转角度
                canvas.rotate(2, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
            } else {  //其余画短线
                // Each iteration saves without restoring, so the 2-degree rotations build on one
                // another.
                canvas.save();
                paint.setColor(tickMarksColor);
                paint.setStrokeWidth(1.5f);
                canvas.drawLine(getMeasuredWidth() / 2f - dp2px(85), getMeasuredHeight() / 2f - dp2px(85), getMeasuredWidth() / 2f - dp2px(95), getMeasuredHeight() / 2f - dp2px(95), paint);
                //旋转角度
                canvas.rotate(2, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
            }

        }
        // restoreToCount unwinds all the per-tick saves together with the first one, returning the
        // canvas to its unrotated state for the fixed parts below.
        canvas.restoreToCount(tickSaveCount);

        //绘制外边框指针
        canvas.save();
        //三角
        paint.setColor(triangleOutColor);
        paint.setStyle(Paint.Style.FILL);
        trianglePath.reset();
        trianglePath.moveTo(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(145));
        trianglePath.lineTo(getMeasuredWidth() / 2f - dp2px(8), getMeasuredHeight() / 2f - dp2px(135));
        trianglePath.lineTo(getMeasuredWidth() / 2f + dp2px(8), getMeasuredHeight() / 2f - dp2px(135));
        canvas.drawPath(trianglePath, paint);
        canvas.restore();

        //绘制外边框上度数
        canvas.save();
        // Degree labels sit 150 dp from the centre in the unrotated frame; each positive 30-degree
        // turn is clockwise on Android, so "90" lands on the right and "270" on the left.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(tickTextColor);
        paint.setTextSize(outerBorderTextSize);
        canvas.drawText("0", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("30", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("60", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("90", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("120", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("150", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("180", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("210", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("240", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("270", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("300", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("330", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(150), paint);
        canvas.restore();


        //内层文字
        canvas.save();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(innerTextColor);
        paint.setTextSize(innerBorderTextSize);
        paint.getFontMetrics(fontMetrics);
        // ascent is negative, so this is half the text height as a negative number; subtracting it
        // moves the baseline down so the glyph is centred on its anchor. For example, ascent -30
        // and descent 8 give -11, which puts the baseline 11 px below the anchor.
        float length = (fontMetrics.descent + fontMetrics.ascent) / 2f;
        // 绘制文字北
        canvas.save();
        // Each cardinal label stays at a fixed point 100 dp from the centre (north up, west left,
        // south down, east right) and only turns by azimuth about its own anchor.
        canvas.rotate(azimuth, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(100));
        canvas.drawText("北", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dp2px(100) - length, paint);
        canvas.restore();

        // 绘制文字西
        canvas.save();
        canvas.rotate(azimuth, getMeasuredWidth() / 2f - dp2px(100), getMeasuredHeight() / 2f);
        canvas.drawText("西", getMeasuredWidth() / 2f - dp2px(100), getMeasuredHeight() / 2f - length, paint);
        canvas.restore();

        // 绘制文字南
        canvas.save();
        canvas.rotate(azimuth, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + dp2px(100));
        canvas.drawText("南", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + dp2px(100) - length, paint);
        canvas.restore();

        // 绘制文字东
        canvas.save();
        canvas.rotate(azimuth, getMeasuredWidth() / 2f + dp2px(100), getMeasuredHeight() / 2f);
        canvas.drawText("东", getMeasuredWidth() / 2f + dp2px(100), getMeasuredHeight() / 2f - length, paint);
        canvas.restore();

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the specs from the parent and forces the view to the full display size in
        // pixels, so the drawing centre is the centre of the screen.
        int h = getResources().getDisplayMetrics().heightPixels;
        int w = getResources().getDisplayMetrics().widthPixels;
        int hSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        int wSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        super.onMeasure(wSpec, hSpec);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 低通滤波平滑传感器数据
        final float alpha = 0.97f;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha)
                    * event.values[0];
            accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha)
                    * event.values[1];
            accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha)
                    * event.values[2];
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues[0] = alpha * magneticValues[0] + (1 - alpha)
                    * event.values[0];
            magneticValues[1] = alpha * magneticValues[1] + (1 - alpha)
                    * event.values[1];
            magneticValues[2] = alpha * magneticValues[2] + (1 - alpha)
                    * event.values[2];
        }
        // getRotationMatrix returns false when it cannot derive a matrix, for instance while
        // filtered gravity is still under a tenth of its nominal value, as in the first few
        // accelerometer events. In that case nothing is updated or redrawn.
        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
                accelerometerValues, magneticValues)) {
            //通过重力加速度和地磁场获取手机的位置矩阵，
            SensorManager.getOrientation(rotationMatrix, orientationValues);
            //计算手机的方向
            float azimuth = (float) Math.toDegrees(orientationValues[0]);
            float pitch = (float) Math.toDegrees(orientationValues[1]);
            float roll = (float) Math.toDegrees(orientationValues[2]);

            float x = accelerometerValues[0];
            float y = accelerometerValues[1];

            // Moves the marker 5 px per m/s² of filtered sideways and forward acceleration; lying
            // flat gives the view centre, while x = 2 moves it 10 px left.
            pointerX = getMeasuredWidth() / 2f - x * 5;
            pointerY = getMeasuredHeight() / 2f + y * 5;
            // Maps negative headings onto [180, 360); for example, -90 becomes 270. A NaN matches
            // neither branch and leaves the previous heading in place.
            if (azimuth <= 180 && azimuth >= 0) {
                this.azimuth = azimuth;
            } else if (azimuth >= -180 && azimuth < 0) {
                this.azimuth = 360 + azimuth;
            }
            OnCompassChangeListener listener = this.compassChangeListener;
            if (listener != null) {
                listener.onCompassChanged(this.azimuth);
            }
            // Vibrates for 2 ms only when the filtered heading is an exact multiple of 15, such as
            // 45.0 but not 45.01.
            float r = this.azimuth % 15;
            if (r == 0) {
                vibrator.vibrate(2);
            }

            // Schedules onDraw with the new azimuth and pointer values; this is reached only when
            // the rotation matrix succeeded.
            invalidate();
        }
    }

    /**
     * Scales by display density and rounds half up through the +0.5 and truncation; for example,
     * 15 dp at density 2.75 gives 41.25 + 0.5, which truncates to 41 px.
     */
    public final int dp2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
