/*
 * Paints its text with a vertical gradient from startColor at the top to endColor at the bottom,
 * with optional fake bold. Both colours default to the app's primary colour. The shader depends on
 * the view's height, so onLayout rebuilds it whenever the bounds change.
 */
package com.elretra.cameratranslator.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elretra.cameratranslator.R;

public class GradientTextView extends AppCompatTextView {

    public boolean fakeBold;
    public int startColor;
    public int endColor;

    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        if (typedArray != null) {
            fakeBold = typedArray.getBoolean(0, false);
            startColor = typedArray.getColor(2, getResources().getColor(R.color.primary_color));
            endColor = typedArray.getColor(1, getResources().getColor(R.color.primary_color));
            typedArray.recycle();
            if (fakeBold) {
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The gradient spans from 0 to the full view height with CLAMP, so text near the edges
            // takes the end colours. Colour fields changed later apply only after the next layout
            // with changed bounds.
            getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        }
    }
}
