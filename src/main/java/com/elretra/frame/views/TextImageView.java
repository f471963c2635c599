/*
 * A text view that can force every compound drawable to one width and height taken from XML, so
 * icons beside the text share a size whatever their intrinsic dimensions. initAttributes stores
 * the size. The setCompoundDrawables override sets the bounds of each non-null drawable before
 * handing them all to the superclass.
 */
package com.elretra.frame.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elretra.frame.R;

public class TextImageView extends AppCompatTextView {
    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // With no attributes both sizes stay 0, which turns resizing off.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        drawableWidth = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableWidth, 0);
        drawableHeight = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableHeight, 0);
        typedArray.recycle();
    }

    public int drawableWidth = 0;
    public int drawableHeight = 0;

    private void resizeDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // Both sizes must be positive; otherwise each drawable keeps the bounds it already had.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        resizeDrawable(left);
        resizeDrawable(right);
        resizeDrawable(top);
        resizeDrawable(bottom);
        // TextView's setCompoundDrawablesWithIntrinsicBounds also goes through this method, so the
        // configured size replaces intrinsic bounds there too.
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
