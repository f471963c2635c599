/*
 * Draws a bubble-level screen that follows the device's gravity sensor while the view is attached
 * to a window. onSensorChanged turns each accepted reading into a tilt angle, a text rotation and
 * a circle centre, stores them in fields, and calls invalidate so onDraw paints them. onDraw picks
 * one of two looks depending on whether the rounded tilt angle is exactly zero. Readings whose
 * change since the previous sample is too fast are ignored.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.bravotra.mesurecore.R;

public class LevelView extends View implements SensorEventListener {

    public SensorManager sensorManager;
    public final int notLevelCircleColor;//非水平仪界面圆圈内的颜色值
    public final int notLevelBackColor;//非水平仪界面背景颜色值
    public final int notLevelTextColor;//非水平仪界面角度字体颜色值
    public final int levelBackColor;//水平仪界面背景颜色值
    public final float levelBorderSize;//水平仪界面圆圈描边宽度
    public final float rotationTextSize;//角度字体大小
    public final float circleSize;//圆圈半径
    public final int vibratorTime;//震动时间
    public final int levelTextColor;//水平仪字体颜色
    public final int levelBorderColor;//水平仪外框描边颜色值

    public Paint.FontMetrics fontMetrics;
    public Paint notLevelPaint;//非水平仪画圆圈的画笔
    public Paint levelPaint;//水平仪画圆圈的画笔
    public PorterDuffXfermode xferMode;//混合模式
    /**
     * Gravity components of the last accepted reading; onSensorChanged uses them to place the
     * circle on the following callback.
     */
    public float sensorX;
    public float sensorY;
    /**
     * Previous raw reading, updated on every callback whether or not it was accepted.
     */
    public float lastX;
    public float lastY;
    public float lastZ;
    public float circleX;
    public float circleY;
    public Vibrator vibrator;//手机震动
    public float lastRotation;
    /**
     * Starts at creation time while lastTime starts at 0, so the first interval is huge and the
     * first reading's velocity is near zero and is accepted.
     */
    public long time = System.currentTimeMillis();;
    public long lastTime;

    /**
     * Non-zero at start so the non-level look is drawn before any reading arrives.
     */
    public float angle = 2;
    public String angleText = "0°";
    public float rotation;
    public Sensor sensor;

    public LevelView(Context context, AttributeSet attrs){
        super(context,attrs);
        // rotation is still 0 here, so lastRotation starts at 0.
        lastRotation = rotation;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        notLevelPaint = new Paint();//画笔，绘制非水平仪界面
        notLevelPaint.setAntiAlias(true);
        notLevelPaint.setDither(true);
        levelPaint = new Paint();//画笔，绘制水平仪界面
        levelPaint.setAntiAlias(true);
        levelPaint.setDither(true);
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        fontMetrics = new Paint.FontMetrics();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Dimensions come back in pixels; the defaults are converted from dp with dipToPx.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LevelView);
        notLevelCircleColor = ta.getColor(R.styleable.LevelView_notlevel_circle_color, Color.WHITE);
        notLevelBackColor = ta.getColor(R.styleable.LevelView_notlevel_back_color, Color.BLACK);
        notLevelTextColor = ta.getColor(R.styleable.LevelView_notlevel_text_color, Color.BLACK);
        levelBackColor = ta.getColor(R.styleable.LevelView_level_back_color, 0xff00fa9a);
        levelBorderSize = ta.getDimension(R.styleable.LevelView_level_border_size, dipToPx(3));
        rotationTextSize = ta.getDimension(R.styleable.LevelView_rotation_text_size, dipToPx(80));
        circleSize = ta.getDimension(R.styleable.LevelView_circle_size, dipToPx(90));
        vibratorTime = ta.getInt(R.styleable.LevelView_vibrator_time, 200);
        levelTextColor = ta.getColor(R.styleable.LevelView_level_text_color, Color.WHITE);
        levelBorderColor = ta.getColor(R.styleable.LevelView_level_border_color, Color.WHITE);
        ta.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops sensor callbacks once the view is no longer attached.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置当前界面是否是水平仪界面
        if (angle != 0) {
            canvas.drawColor(notLevelBackColor);//设置非水平仪界面背景颜色
            notLevelPaint.setStyle(Paint.Style.FILL);//设置非水平仪界面填充
            notLevelPaint.setColor(notLevelCircleColor);//设置非水平仪界面圆圈颜色
            // The circles and text are drawn into an offscreen layer so XOR blends only with each
            // other; restoreToCount then composites the layer over the background.
            int pointLayer = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);//开辟一块画布，并将后面的图形绘于画布上
            notLevelPaint.setXfermode(xferMode);//设置圆圈周围背景内容与圆圈十字交叉部分是交叉切割
            canvas.save();
            canvas.drawCircle(circleX, circleY, circleSize, notLevelPaint);//画一个小圆，用来切割画布，显示背景
            canvas.restore();
            canvas.save();
            notLevelPaint.setColor(notLevelCircleColor);
            // Rotating 180° about the centre mirrors the first circle, placing the second one at
            // (width - circleX, height - circleY); where the two XOR circles overlap, the layer
            // becomes transparent.
            canvas.rotate(180, getMeasuredWidth()/2f, getMeasuredHeight()/2f);//旋转画布画出另一个圆
            canvas.drawCircle(circleX, circleY, circleSize, notLevelPaint);//画一个小圆，用来切割画布，显示背景
            canvas.restore();
            notLevelPaint.setTextAlign(Paint.Align.CENTER);
            notLevelPaint.setColor(notLevelTextColor);
            notLevelPaint.setTextSize(rotationTextSize);
            notLevelPaint.setXfermode(xferMode);
            notLevelPaint.getFontMetrics(fontMetrics);
            notLevelPaint.setStrokeWidth(20);
            // Half of descent plus ascent is the offset from the baseline to the text's vertical
            // middle; with ascent -60 and descent 20 it is -20, so the text is drawn 20 px below
            // centre to centre it.
            float baseLine = (fontMetrics.descent + fontMetrics.ascent)/2;
            canvas.save();
            canvas.rotate(rotation, getMeasuredWidth()/2f, getMeasuredHeight()/2f);
            canvas.drawText(angleText, getMeasuredWidth()/2f, getMeasuredHeight()/2f - baseLine, notLevelPaint);
            canvas.restore();
            canvas.restoreToCount(pointLayer);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            canvas.drawColor(levelBackColor);
            canvas.save();
            levelPaint.setColor(levelTextColor);
            levelPaint.setTextAlign(Paint.Align.CENTER);
            levelPaint.setTextSize(rotationTextSize);
            levelPaint.setStyle(Paint.Style.FILL);
            levelPaint.getFontMetrics(fontMetrics);
            float baseLine = (fontMetrics.descent + fontMetrics.ascent)/2;
            canvas.rotate(rotation, getMeasuredWidth()/2f, getMeasuredHeight()/2f);
            canvas.drawText(angleText, getMeasuredWidth()/2f, getMeasuredHeight()/2f - baseLine, levelPaint);
            canvas.restore();
            canvas.save();
            levelPaint.setColor(levelBorderColor);
            levelPaint.setStyle(Paint.Style.STROKE);
            levelPaint.setStrokeWidth(levelBorderSize);
            canvas.drawCircle(getMeasuredWidth()/2f, getMeasuredHeight()/2f, circleSize, levelPaint);
            canvas.restore();
            // Distance from the circle centre to the view centre.
            float a = getMeasuredWidth()/2f - circleX;
            float b = getMeasuredHeight()/2f - circleY;
            float distance = (float) Math.sqrt(a*a + b*b);
            // Vibrates once, on the draw where rotation first becomes 0 after being non-zero, and
            // only if the circle is within 20 px of centre.
            if (lastRotation != 0 && rotation == 0 && distance < 20 && vibrator.hasVibrator())
                vibrator.vibrate(vibratorTime);
            // lastRotation is updated only while the level look is shown.
            lastRotation = rotation;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event){
        // Gap between the two previous callbacks, because time and lastTime are shifted only at
        // the end of this method.
        long a = time - lastTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        //根据上一次的重力分量计算圆心位置
        circleX = getWidth() / 2f - sensorX * 200;
        circleY = sensorY * 200 + getHeight() / 2f;
        // Rate of change scaled by 10000. A change of 0.3 over a = 20 ms gives 150, which is
        // accepted. If a is 0, the result is infinite or NaN, so the check below fails and the
        // reading is skipped.
        float velocity = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)/a*10000.0);
        if (velocity < 1500) {
            // Share of gravity lying in the screen plane; the clamp keeps acos in its domain.
            double q =Math.sqrt(x * x + y * y) / Math.sqrt(x * x + y * y + z * z);
            if (q > 1.0) {
                q = 1.0;
            } else if (q < -1.0) {
                q = -1.0;
            }
            // A flat device (x = y = 0) gives acos(0) = 90°, so the angle is 0. An upright device
            // (z = 0) gives acos(1) = 0°, so the angle is -90.
            int angle1 = (int) Math.round(Math.acos(q) / Math.PI * 180.0 - 90.0);
            // acos spans 0 to π, so doubling it in degrees and subtracting 180 gives a value from
            // -180 to 180; x = 0 gives 0.
            float rotat = Math.round(Math.acos(x / Math.sqrt(x * x + z * z)) / Math.PI * 360.0 - 180);
            sensorX = x;
            sensorY = y;
            angleText = angle1 + "°";
            angle = angle1;
            rotation = rotat;
            if (levelChangeListener != null) {
                // The integer angle is widened to float for the listener.
                levelChangeListener.onLevelChanged(angle1);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        lastTime = time;
        time = System.currentTimeMillis();
    }

    public void setOnLevelChangeListener(OnLevelChangeListener onLevelChangeListener) {
        levelChangeListener = onLevelChangeListener;

    }

    /**
     * Null until set, in which case no angle callback is made.
     */
    public OnLevelChangeListener levelChangeListener;

    /**
     * 水平仪角度改变
     */
    public interface OnLevelChangeListener {
        /**
         * 水平仪角度改变时调用
         */
        void onLevelChanged(float angle);
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Adds 0.5 before truncating so the result is rounded; 3 dp at density 2.75 gives 8.25 + 0.5,
     * which becomes 8 px.
     */
    public final int dipToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
