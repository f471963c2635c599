/*
 * Text view that resizes its compound drawables from two styled attributes, compoundDrawableWidth
 * and compoundDrawableHeight, which default to 0. Each drawable present at construction gets
 * bounds of that size, with the drawable's intrinsic size used for any dimension left at 0 or
 * below.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elretra.cameratranslator.R;

public class ImageTextView extends AppCompatTextView {

    public int drawableWidth = 0;
    public int drawableHeight = 0;

    public ImageTextView(Context context, AttributeSet attrs) {
        // Uses the theme's textViewStyle as the default style, so XML inflation keeps the normal
        // text view look.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // load the styled attributes and set their properties
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.ImageTextView);

        drawableWidth = attributes.getDimensionPixelSize(
                R.styleable.ImageTextView_compoundDrawableWidth, drawableWidth);
        drawableHeight = attributes.getDimensionPixelSize(
                R.styleable.ImageTextView_compoundDrawableHeight,
                drawableHeight);
        attributes.recycle();

        // Example: width set to 24 px and height left at 0 on an icon 48 by 48 intrinsic gives
        // bounds 0,0,24,48.
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                int width = drawableWidth > 0 ? drawableWidth
                        : drawable.getIntrinsicWidth();
                int height = drawableHeight > 0 ? drawableHeight
                        : drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, width, height);
            }
        }
        // The array is ordered left, top, right, bottom; setting the drawables again applies the
        // new bounds.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2],
                drawables[3]);
    }

}
