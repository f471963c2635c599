/*
 * Draws a circular sound-level gauge and drives it from the microphone. Attaching the view renders
 * an offscreen gradient bitmap, starts a MediaRecorder writing to a temp file and runs the first
 * poll. Each poll turns the recorder's peak amplitude into decibels, notifies the optional
 * listener, converts the value to a needle angle and invalidates. onDraw then paints the ring,
 * ticks, gradient arc, end marks, the reading, a needle tick colored from the bitmap and the
 * passed ticks. Detaching stops and releases the recorder, cancels pending polls and deletes the
 * temp file.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.bravotra.mesurecore.R;

import java.io.File;
import java.io.IOException;

import meter.core.view.sampler.AmplitudeSampler;

/**
 * 分贝测量仪
 */
public class DecibelMeterView extends View {
    /**
     * Reading shown until a poll reads an amplitude above 1.
     */
    public static final int ZERO_VALUE = 0;       // 分贝初始值

    //外圈轮廓线颜色
    public final int outerRingColor;
    //外圈轮廓线大小轮廓
    public final float outerRingSize;
    //刻度线颜色
    public final int scaleLineColor;
    //起始区域-二-三-四渐变颜色
    public final int gradientStartColor, gradientTwoColor, gradientThreeColor, gradientFourColor;
    //三角标识颜色
    public final int triangleColor;
    //分贝线颜色
    public final int passMarkColor;
    //渐变停止颜色
    public final int gradientStopColor;
    //核心分贝数值颜色和大小
    public final int textColor;
    public final float textSize;

    public Paint drawPaint;
    /**
     * Needle angle in degrees past the first tick; set only by setDecibelValue, e.g. 61 dB gives
     * 150.
     */
    public float sweepAngle;                        // 划过的角度
    public RectF arcRect;
    public Paint gradientArcPaint;                  // 渐变圆弧画笔
    public Paint passMarkPaint;                     // 指针轨迹线的画笔
    /**
     * Overwritten on every draw with the color sampled from gradientBitmap for the needle tick.
     */
    public int currentPixelColor = Color.TRANSPARENT;
    public Path trianglePath;               // 三角标识
    public int[] gradientColors;            // 描述扫描渐变的颜色
    public float[] gradientPositions;       // 渐变的位置值
    public int centerX;
    public int centerY;
    public Paint gradientPaint;             // 渐变色画笔
    public SweepGradient sweepGradient;     // 渐变
    /**
     * Created by getGradientColorTheArc on attach and read pixel by pixel in onDraw.
     */
    public Bitmap gradientBitmap;           // 用于取色的渐变位图
    public Paint.FontMetrics fontMetrics;
    /**
     * Half the smaller measured side, set in onMeasure; 0 until then.
     */
    public float radius;

    /**
     * Keeps its previous value when a poll reads an amplitude of 1 or less, so the display holds
     * the last reading.
     */
    public long decibelValue = ZERO_VALUE;  //分贝值
    public DecibelChangeListener decibelListener;

    public MediaRecorder mediaRecorder;
    /**
     * Bound to the Looper of the thread that constructs the view; it schedules amplitudeSampler.
     */
    public final Handler handler = new Handler();
    /**
     * Given this view at construction and posted 500 ms after each poll.
     */
    public final Runnable amplitudeSampler = new AmplitudeSampler(this);
    public File recordFile = null;
    /**
     * Stays null unless onMeasure finds external storage mounted; File.createTempFile treats a
     * null directory as the default temporary directory.
     */
    public File storageDir = null;
    public String recordFilePrefix = "recaudio_";

    //读取自定义属性
    public DecibelMeterView(Context context, AttributeSet set) {
        super(context, set);
        // Each attribute falls back to the literal default when absent; the array is recycled once
        // all are read.
        TypedArray attributes = context.obtainStyledAttributes(set, R.styleable.DecibelMeterView);
        this.outerRingColor = attributes.getColor(R.styleable.DecibelMeterView_outer_ring_color, Color.GRAY);
        this.outerRingSize = attributes.getDimension(R.styleable.DecibelMeterView_outer_ring_size, dpToPx(2.0f));
        this.scaleLineColor = attributes.getColor(R.styleable.DecibelMeterView_scale_line_color, Color.GRAY);
        this.gradientStartColor = attributes.getColor(R.styleable.DecibelMeterView_gradient_start_color, 0xFF009AD6);
        this.gradientTwoColor = attributes.getColor(R.styleable.DecibelMeterView_gradient_two_color, 0xFF3CDF5F);
        this.gradientThreeColor = attributes.getColor(R.styleable.DecibelMeterView_gradient_three_color, 0xFFCDD513);
        this.gradientFourColor = attributes.getColor(R.styleable.DecibelMeterView_gradient_four_color, 0xFFFF4639);
        this.triangleColor = attributes.getColor(R.styleable.DecibelMeterView_triangle_color, Color.WHITE);
        this.passMarkColor = attributes.getColor(R.styleable.DecibelMeterView_pass_mark_color, Color.WHITE);
        this.gradientStopColor = attributes.getColor(R.styleable.DecibelMeterView_gradient_stop_color, 0xFFFF4639);
        this.textColor = attributes.getColor(R.styleable.DecibelMeterView_text_color, 0XFFFFFFFF);
        this.textSize = attributes.getDimension(R.styleable.DecibelMeterView_text_size, dpToPx(20.0f));
        attributes.recycle();

        // Paints, rect and path are created once and reconfigured in onDraw instead of being
        // allocated per frame.
        this.drawPaint = new Paint();     // 初始化画笔等
        this.sweepAngle = 0;
        this.arcRect = new RectF();
        this.gradientArcPaint = new Paint();
        this.passMarkPaint = new Paint();
        this.trianglePath = new Path();

        this.gradientColors = new int[]{gradientStartColor, gradientTwoColor, gradientThreeColor,
                gradientFourColor, gradientStopColor};
        // Paired index by index with gradientColors as fractions of a full turn; below 0.2 the
        // sweep shows the start color.
        this.gradientPositions = new float[]{0.2F, 0.625F, 0.75F, 0.875F, 1.0F};
        // The view is not measured yet, so both are 0 here; onMeasure sets the real centers.
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
        this.gradientPaint = new Paint();
        this.fontMetrics = new Paint.FontMetrics();
        this.radius = 0f;
    }

    //生成渐变色位图，用于取色
    private void getGradientColorTheArc() {
        // Fixed 460-pixel square independent of view size; the lookup in onDraw samples at radius
        // 200 around its center (230, 230), inside the square.
        gradientBitmap = Bitmap.createBitmap(460, 460, Bitmap.Config.ARGB_8888);
        Canvas gradientCanvas = new Canvas(gradientBitmap);
        gradientCanvas.save();
        gradientPaint.setAntiAlias(true);
        //根据设置的渐变颜色数组，按照角度去渲染显示的渐变效果
        sweepGradient = new SweepGradient(230f, 230f, gradientColors, gradientPositions);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(sweepGradient);
        // Same 56-degree rotation and -285-degree sweep as the visible arc in onDraw, so a pixel
        // at a given angle here has the color the arc shows at that angle.
        gradientCanvas.rotate(56f, 230, 230f);
        // useCenter true fills the whole wedge, so samples at radius 200 land on painted pixels
        // rather than a thin stroke.
        gradientCanvas.drawArc(new RectF(0f, 0f, 460f, 460f), 0, -285f, true, gradientPaint);
        gradientCanvas.restore();
        invalidate();
    }

    //根据分贝值设置指针角度
    private void setDecibelValue(long decibelValue) {
        // Three degrees per tick and 1.22 dB per tick: 61 dB gives 61 / 1.22 * 3 = 150 degrees,
        // and about 116 dB reaches the last tick at 285 degrees.
        this.sweepAngle = ((float) decibelValue / (float) (1.22) * 3);
        invalidate();
    }

    //开始录音并采样
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getGradientColorTheArc();
        try {
            // A new temp file is created on every attach and deleted on detach.
            recordFile = File.createTempFile(recordFilePrefix, ".amr", storageDir);
            if (mediaRecorder == null) {
                mediaRecorder = new MediaRecorder();
            }

            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            // 600000 ms is ten minutes.
            mediaRecorder.setMaxDuration(600000);

            mediaRecorder.prepare();
            mediaRecorder.start();
            // The first poll runs immediately; pollAmplitude schedules the later ones.
            pollAmplitude();
        } catch (IOException e) {
            e.printStackTrace();
            // Nulling the recorder makes pollAmplitude and onDetachedFromWindow skip it; a temp
            // file already created is still deleted on detach.
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Removes any pending poll so none runs after detach.
        handler.removeCallbacks(amplitudeSampler);
        if (recordFile != null) {
            recordFile.delete();
            recordFile = null;
        }
    }

    //开始绘制
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制灰色闭合圆环
        drawPaint.setColor(outerRingColor);
        drawPaint.setStyle(Paint.Style.STROKE);                           // 空心效果
        drawPaint.setStrokeWidth(outerRingSize);
        drawPaint.setAntiAlias(true);
        // Ring sits 10 dp inside radius.
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f,
                radius - dpToPx(10), drawPaint);                   // 外圈圆环

        //绘制灰色刻度线线
        canvas.save();
        drawPaint.setColor(scaleLineColor);                             // 刻度线颜色
        drawPaint.setStyle(Paint.Style.STROKE);                           // 空心效果
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(2);                                      //设定线的有效宽度
        // Each tick runs along the up-left diagonal, 90 to 110 dp out on both axes; rotating by
        // -94 puts the first at 131 degrees clockwise from the positive x axis, and 96 ticks 3
        // degrees apart span 285 degrees, ending at 56.
        canvas.rotate(-94, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);             // 旋转画布到起始刻度
        for (int i = 0; i < 96; i++) {   //绘制96条刻度线
            canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(90), getMeasuredHeight() / 2f - dpToPx(90),
                    getMeasuredWidth() / 2f - dpToPx(110), getMeasuredHeight() / 2f - dpToPx(110),
                    drawPaint);                                               // 画一条刻度线
            canvas.rotate(3, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);            // 每条刻度间隔3度
        }
        canvas.restore();

        //绘制渐变圆弧
        canvas.save();
        gradientArcPaint.setAntiAlias(true);                            // 设置防止锯齿
        gradientArcPaint.setStyle(Paint.Style.STROKE);                   // 设置描边
        gradientArcPaint.setStrokeWidth(14);                             // 设置描边宽度
        arcRect.left = getMeasuredWidth() / 2F - dpToPx(105);             // 圆弧外接矩形
        arcRect.top = getMeasuredHeight() / 2f - dpToPx(105);
        arcRect.right = getMeasuredWidth() / 2F + dpToPx(105);
        arcRect.bottom = getMeasuredHeight() / 2f + dpToPx(105);
        // After onMeasure this shader is centered on the view; until then it keeps the bitmap's
        // 230-pixel center.
        gradientArcPaint.setShader(sweepGradient);                         // 设置渐变着色器
        // Rotating 56 and sweeping -285 covers the same 131-to-56-degree span as the ticks.
        canvas.rotate(56, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);           // 旋转画布56度
        canvas.drawArc(arcRect, 0, -285, false, gradientArcPaint);
        canvas.restore();

        //绘制标识部分线条
        //绘制左侧刻度线
        canvas.save();
        drawPaint.setColor(gradientStartColor);                           // 刻度线颜色
        drawPaint.setStrokeWidth(8);                                      //设定线的有效宽度
        // Short 8-pixel mark inside the ticks at the start of the scale, in the start color.
        canvas.rotate(-94, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);             // 起始刻度位置
        canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(65), getMeasuredHeight() / 2f - dpToPx(67),
                getMeasuredWidth() / 2f - dpToPx(74), getMeasuredHeight() / 2f - dpToPx(76),
                drawPaint);
        canvas.restore();

        //绘制右侧刻度线
        canvas.save();
        drawPaint.setColor(gradientStopColor);
        // 191 degrees turns the diagonal to 56 degrees, the end of the scale.
        canvas.rotate(191, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);             // 终点刻度顺时针旋转
        canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(67), getMeasuredHeight() / 2f - dpToPx(65),
                getMeasuredWidth() / 2f - dpToPx(76), getMeasuredHeight() / 2f - dpToPx(74),
                drawPaint);
        canvas.restore();

        //绘制分贝值键值对文字
        canvas.save();
        drawPaint.setColor(textColor);
        drawPaint.setStyle(Paint.Style.FILL);
        drawPaint.setTextSize(textSize);
        drawPaint.setTextAlign(Paint.Align.CENTER);                     // 居中绘制
        drawPaint.getFontMetrics(fontMetrics);                                // 获取字体度量
        // Ascent is negative and descent positive, so this midpoint is usually negative;
        // subtracting it lowers the baseline to center the text vertically. Ascent -40, descent 10
        // gives -15, baseline 15 px below center.
        float mTextBaseY = (fontMetrics.descent + fontMetrics.ascent) / 2;
        canvas.drawText(decibelValue + "db", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - mTextBaseY,
                drawPaint);
        canvas.restore();

        //指示线划过部分颜色级别划分计算
        canvas.save();
        // Needle angle on the bitmap, offset by 124; the remainder stays under 360 and abs guards
        // a negative remainder. sweepAngle 150 gives 274.
        int val = (int) Math.abs((sweepAngle + 124) % 360);              // 防止没有记录的角度值超过360
        int xB, yB;                                                         // (xB,yB)为渐变位图上取色的点

        // Angles run clockwise from the positive x axis around (230, 230) at radius 200, with
        // fixed points at exact multiples of 90. For 274 the last branch gives xB = 230 +
        // 200*sin(4°) ≈ 243 and yB = 230 - 200*cos(4°) ≈ 30; for 124, xB ≈ 118 and yB ≈ 395.
        if (val == 0) {                                                 // x轴正方向开始
            xB = 460;
            yB = 230;
        } else if (val > 0 && val < 90) {                               // 从0-90度顺时针旋转
            xB = (int) (230 + 200 * Math.cos(val * (3.14 / 180)));
            yB = (int) (230 + 200 * Math.sin(val * (3.14 / 180)));
        } else if (val == 90) {                                         // 90度
            xB = 230;
            yB = 230;
        } else if (val > 90 && val < 180) {                             // 90-180
            xB = (int) (230 - 200 * Math.sin((val - 90) * (3.14 / 180)));
            yB = (int) (230 + 200 * Math.cos((val - 90) * (3.14 / 180)));
        } else if (val == 180) {
            xB = 30;
            yB = 230;
        } else if (val > 180 && val < 270) {
            xB = (int) (230 - 200 * Math.cos((val - 180) * (3.14 / 180)));
            yB = (int) (230 - 200 * Math.sin((val - 180) * (3.14 / 180)));
        } else if (val == 270) {
            xB = 230;
            yB = 30;
        } else {
            xB = (int) (230 + 200 * Math.sin((val - 270) * (3.14 / 180)));
            yB = (int) (230 - 200 * Math.cos((val - 270) * (3.14 / 180)));
        }
        currentPixelColor = gradientBitmap.getPixel(xB, yB);              // 取该点颜色
        drawPaint.setColor(currentPixelColor);
        // The paint may have held no shader, but clearing it makes the solid sampled color take
        // effect.
        drawPaint.setShader(null);                                        // 取消着色器
        drawPaint.setAntiAlias(true);
        // Needle tick uses the scale tick geometry, turned sweepAngle degrees past the first tick.
        canvas.rotate(sweepAngle + -94, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);       // 旋转到当前指示位置
        canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(90), getMeasuredHeight() / 2f - dpToPx(90),
                getMeasuredWidth() / 2f - dpToPx(110), getMeasuredHeight() / 2f - dpToPx(110),
                drawPaint);
        canvas.restore();

        canvas.save();                                                    //保存画布
        passMarkPaint.setColor(passMarkColor);
        canvas.rotate(-94, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);             // 旋转到起始刻度
        // One passed tick every 3 degrees from the start; one within 1.5 degrees of the needle is
        // skipped, leaving the colored needle tick visible. sweepAngle 150 draws ticks 0 to 147,
        // 50 lines, and skips 150.
        for (float i = 0; i <= sweepAngle; i += 3) {                             // 画布每次旋转3度
            if ((sweepAngle - i) >= 1.5f) {                               //剩余角度小于1.5度时不绘制
                canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(90), getMeasuredHeight() / 2f - dpToPx(90),
                        getMeasuredWidth() / 2f - dpToPx(110), getMeasuredHeight() / 2f - dpToPx(110),
                        passMarkPaint);
            }
            canvas.rotate(3, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        }
        canvas.restore();

        //绘制顶部右侧三角标识
        canvas.save();
        drawPaint.setStyle(Paint.Style.FILL);
        drawPaint.setColor(triangleColor);
        // Clears the contours from the previous frame.
        trianglePath.reset();
        // Right-angled triangle 123 to 133 dp right of center and 130 to 140 dp above it.
        trianglePath.moveTo(getMeasuredWidth() / 2f + dpToPx(123), getMeasuredHeight() / 2F - dpToPx(130));
        trianglePath.lineTo(getMeasuredWidth() / 2f + dpToPx(133), getMeasuredHeight() / 2F - dpToPx(130));
        trianglePath.lineTo(getMeasuredWidth() / 2f + dpToPx(123), getMeasuredHeight() / 2F - dpToPx(140));
        canvas.drawPath(trianglePath, drawPaint);                         // 绘制三角形
        canvas.restore();

        //绘制顶部左侧三角标识
        canvas.save();
        drawPaint.setStyle(Paint.Style.FILL);
        drawPaint.setColor(triangleColor);
        // Mirror image on the left, appended to the same path, so this drawPath paints both
        // triangles.
        trianglePath.moveTo(getMeasuredWidth() / 2f - dpToPx(123), getMeasuredHeight() / 2F - dpToPx(130));
        trianglePath.lineTo(getMeasuredWidth() / 2f - dpToPx(133), getMeasuredHeight() / 2F - dpToPx(130));
        trianglePath.lineTo(getMeasuredWidth() / 2f - dpToPx(123), getMeasuredHeight() / 2F - dpToPx(140));
        canvas.drawPath(trianglePath, drawPaint);                         // 绘制另外一个三角形
        canvas.restore();
    }

    //设置基本页面参数大小
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half the smaller side, truncated to whole pixels.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            radius = (int) (getMeasuredHeight() / 2f);
        } else {
            radius = (int) (getMeasuredWidth() / 2f);
        }
        centerX = MeasureSpec.getSize(widthMeasureSpec) / 2;
        centerY = MeasureSpec.getSize(heightMeasureSpec) / 2;
        // Rebuilt only after getGradientColorTheArc has created one; the new shader is centered on
        // the view while the bitmap keeps the colors it already rendered.
        if (sweepGradient != null && centerX > 0 && centerY > 0) {
            sweepGradient = new SweepGradient(centerX, centerY, gradientColors, gradientPositions);
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStorageDirectory();
        }
    }

    //读取录音振幅并换算为分贝，每500毫秒采样一次
    public final void pollAmplitude() {
        if (mediaRecorder != null) {
            // getMaxAmplitude returns the peak since the previous call, so each poll covers the
            // interval since the last; the raw amplitude is the ratio against a reference of 1.
            // 1000 gives 60 dB, 32767 about 90.
            double ratio = (double) mediaRecorder.getMaxAmplitude() / 1;
            double db = 0;              // 分贝
            // Zero or 1 skips the update, avoiding log10 results of negative infinity or 0.
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
                decibelValue = Math.round(db);
            }
            // The listener is optional and is only called when one has been set.
            if (decibelListener != null) {
                // Called on every poll, even when the value has not changed.
                decibelListener.onDecibelChanged(decibelValue);
            }
            setDecibelValue(decibelValue);
            handler.postDelayed(amplitudeSampler, 500);
        }
    }

    // dp转px
    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 20 dp at
        // density 1.5 gives 30.5, stored as 30; 2 dp at 2.75 gives 6.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setOnDecibelChangeListener(DecibelChangeListener listener) {
        decibelListener = listener;
    }

    /**
     * Receives the rounded reading from each poll.
     */
    public interface DecibelChangeListener {
        void onDecibelChanged(long value);
    }

}
