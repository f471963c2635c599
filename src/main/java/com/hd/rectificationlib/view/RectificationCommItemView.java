/*
 * Builds a profile row in code as a horizontal pair of texts, first filled from the item_left and
 * item_right XML attributes. Only the right value can change later, through setItem_right, and
 * itemRight reads it back.
 */
package com.hd.rectificationlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.rectificationlib.R;

/**
 * 个人资料的一行：左边是名称（item_left），右边是当前的值（item_right）
 */
public class RectificationCommItemView extends LinearLayout {
    private final TextView rightText;

    public RectificationCommItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView leftText = new TextView(context);
        leftText.setTextColor(0xFF333333);
        // setTextSize without a unit takes scaled pixels, so this is 15 sp and the value below 14
        // sp.
        leftText.setTextSize(15);
        rightText = new TextView(context);
        rightText.setTextColor(0xFF999999);
        rightText.setTextSize(14);
        rightText.setGravity(Gravity.END);
        // A missing attribute gives a null string, which the TextView shows as empty; recycle has
        // to follow the last read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RectificationCommItemView);
        leftText.setText(array.getString(R.styleable.RectificationCommItemView_item_left));
        rightText.setText(array.getString(R.styleable.RectificationCommItemView_item_right));
        array.recycle();
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 makes the value fill the space the label leaves, and its END
        // gravity pushes the text to the row's end.
        addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setItem_right(String text) {
        rightText.setText(text);
    }

    public String itemRight() {
        // Returns the shown text, which is empty when nothing was set.
        return rightText.getText().toString();
    }
}
