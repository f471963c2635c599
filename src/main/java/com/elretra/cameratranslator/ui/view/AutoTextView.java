/*
 * Draws its own single line of text with a private Paint instead of TextView's rendering. The text
 * is centred vertically and starts at the start padding. When ellipsize is 1, text longer than
 * maxLength characters is cut to that many characters plus "...", and onMeasure sizes wrap_content
 * from the same cut text. setText and setTextColor keep the text field and paint in step with the
 * superclass and request a new layout and redraw.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elretra.cameratranslator.R;

public class AutoTextView extends AppCompatTextView {

    /**
     * Plain copy of the drawn text; null is drawn and measured as an empty string.
     */
    public String text;

    public int textColor;

    public int textSize;

    /**
     * Only the value 1 turns on truncation; any other value draws the full text.
     */
    public int ellipsize;
    public int maxLength;

    public Paint paint;

    public AutoTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Never returns null: unset text comes back as "".
     */
    public String getmText() {
        return text != null ? text : "";
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoTextView);
        // Replaces any text the superclass constructor set through setText with the styled
        // attribute, which is null when the attribute is absent.
        text = typedArray.getString(2);
        textColor = typedArray.getColor(3, Color.BLACK);
        textSize = typedArray.getDimensionPixelSize(4, 20);
        ellipsize = typedArray.getInteger(5, 0);
        maxLength = typedArray.getInteger(1, 8);
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Offset from the vertical centre of the glyph box to the baseline. With top -20 and
        // bottom 5 it is 25/2 - 5 = 7 in integer math, so a 40 px high view draws on baseline 27.
        int dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        //获取baseline
        int baseLine = getHeight() / 2 + dy;

        if (ellipsize == 1) {
            if (text != null && text.length() > maxLength) {
                canvas.drawText(text.substring(0, maxLength) + "...", getPaddingStart(), baseLine, paint);
            } else {
                canvas.drawText(text != null ? text : "", getPaddingStart(), baseLine, paint);
            }
        } else {
            canvas.drawText(text != null ? text : "", getPaddingStart(), baseLine, paint);
        }
    }

    /**
     * 重写onMeasure方法，目的在于给wrap_content设定一个默认的大小，否则显示效果跟match_parent一样的
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);


        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // Only AT_MOST (wrap_content) specs are replaced by the text width; EXACTLY and
        // UNSPECIFIED keep the size from the spec.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            Rect rect = new Rect();
            Rect rect1 = new Rect();
            String rText = text == null ? "" : text;
            if (ellipsize == 1) {
                if (text != null && text.length() > maxLength) {
                    paint.getTextBounds(text, 0, maxLength, rect);
                    paint.getTextBounds("...", 0, 3, rect1);

                } else {
                    paint.getTextBounds(rText, 0, rText.length(), rect);

                }
            } else {
                paint.getTextBounds(rText, 0, rText.length(), rect);

            }
            // A non-zero "..." width means the truncated case was taken, so both parts plus a 5 px
            // gap are summed. Empty text gives a width of 0.
            if (rect1.width() != 0) {

                widthSpecSize = rect.width() + rect1.width() + 5;
            } else {

                widthSpecSize = rect.width();
            }

        }
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            String text = this.text == null ? "" : this.text;
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            // Height uses the bounds of the full, untruncated text.
            heightSpecSize = rect.height();
        }
        // Padding is added in every mode, including to sizes the parent gave exactly.
        setMeasuredDimension(widthSpecSize + getPaddingStart() + getPaddingEnd(), heightSpecSize + getPaddingTop() + getPaddingBottom());


    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Any CharSequence is stored as its plain String form; styling is not kept for drawing.
        this.text = text == null ? null : text.toString();
        requestLayout();
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        this.textColor = color;
        paint.setColor(color);
        requestLayout();
        invalidate();
    }
}
