/*
 * An edit text that shows a clear icon in the right compound-drawable slot when it has text, and
 * empties itself when a tap ends on that icon. The constructor loads and bounds the icon, hides
 * it, and then registers the view as its own focus and text listener. Focus changes and text edits
 * both show or hide the icon through setClearIcon. onTouchEvent hit-tests the icon only while that
 * slot is filled.
 */
package com.elretra.frame.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elretra.frame.R;

public class ClearEditTextView extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon;

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set by hand because setCompoundDrawables draws a drawable at its current
        // bounds, which start empty.
        clearIcon = getResources().getDrawable(R.drawable.frame_et_delete);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIcon(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIcon(boolean show) {
        Drawable rightDrawable = show ? clearIcon : null;
        // The left, top and bottom drawables are read back and passed unchanged, so only the right
        // slot (index 2) is replaced.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIcon(getText().length() > 0);
            // Gaining focus puts the cursor after the last character of the existing text.
            setSelection(getText().length());
        } else {
            setClearIcon(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This runs on every edit, including setText("") from onTouchEvent, so clearing the text
        // also hides the icon.
        setClearIcon(text.length() > 0);
    }

    // Clears the text when a touch is released on the clear icon.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // The horizontal hit area is one icon width, measured leftward from the right
                    // padding edge. For example, width 500, padding 20 and a 48-pixel icon accept
                    // x strictly between 432 and 480.
                    boolean sizeLimits = event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth() && event.getX() < getWidth() - getPaddingRight();
                    // The vertical hit area is an icon-tall band centered on the view's height. A
                    // height of 100 with a 48-pixel icon accepts y between 26 and 74.
                    boolean heightLimits = event.getY() > (getHeight() - clearIcon.getIntrinsicHeight()) / 2 && event.getY() < (getHeight() + clearIcon.getIntrinsicHeight()) / 2;
                    if (sizeLimits && heightLimits) {
                        this.setText("");
                    }
                    break;
            }
        }
        // The event still reaches the superclass, so normal cursor and focus handling happen even
        // when the text was cleared.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
