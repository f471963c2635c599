/*
 * Phone number input that groups digits as they are typed and shows a clear icon at the right end
 * while there is text. The view is its own focus and text listener: focus changes and every edit
 * show or hide the icon, onTextChanged rewrites the text into groups of 3, 4 and 4 and places the
 * cursor, and onTouchEvent empties the field when a finger lifts inside the icon.
 */
package com.elretra.cameratranslator.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elretra.cameratranslator.R;

public class PhoneEditTextView extends androidx.appcompat.widget.AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearIcon;

    public PhoneEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set once at the icon's intrinsic size, the same size onTouchEvent uses for
        // its hit area.
        clearIcon = getResources().getDrawable(R.drawable.icon_clear);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIcon(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Replaces only the right drawable and keeps the left, top and bottom ones.
     */
    private void setClearIcon(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // With focus the icon shows only when there is text; without focus it is always
            // hidden.
            setClearIcon(getText().length() > 0);
        } else {
            setClearIcon(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        setClearIcon(s.length() > 0);
        // Empty text needs no grouping, and the icon was just hidden.
        if (s.length() == 0) return;

        // group the digits as "xxx xxxx xxxx"
        String tempS = s.toString();
        if (!TextUtils.isEmpty(tempS)) {
            // Spaces are stripped before regrouping, so grouped text comes out the same. Example:
            // 1381234 becomes "138 1234" and 13812345678 becomes "138 1234 5678"; three digits or
            // fewer stay as they are, and digits past the eleventh stay in the last group.
            tempS = tempS.replaceAll(" ", "");
            int len = tempS.length();

            if (len > 3) {
                if (len <= 7) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(tempS, 0, 3);
                    stringBuilder.append(" ");
                    stringBuilder.append(tempS, 3, len);
                    tempS = stringBuilder.toString();
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(tempS, 0, 3);
                    stringBuilder.append(" ");
                    stringBuilder.append(tempS, 3, 3 + 4);
                    stringBuilder.append(" ");
                    stringBuilder.append(tempS, 7, len).toString();
                    tempS = stringBuilder.toString();
                }
            }
        }

        // setText runs onTextChanged again, but text that is already grouped equals its regrouped
        // form, so that pass changes nothing.
        if (!TextUtils.equals(tempS, s.toString())) {
            if (before == 1 && count == 0 && start > 0 && tempS.length() > s.length()) {
                // Backspace removed a grouping space, so the digit before it is removed instead.
                setText(new StringBuilder(s).deleteCharAt(start - 1).toString());
                setSelection(Math.min(start - 1, length()));
                return;
            }
            // The cursor moves one further when grouping added a space, then is clamped to 0
            // through the text length; for example a cursor at 4 in 1381 moves to 5 in "138 1".
            int selectionIndex = getSelectionStart();
            if (tempS.length() > s.length()) {
                selectionIndex += 1;
            }
            if (selectionIndex >= tempS.length()) {
                selectionIndex = tempS.length();
            }
            if (selectionIndex < 0) {
                selectionIndex = 0;
            }
            setText(tempS);
            setSelection(selectionIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap is checked only while the clear icon is showing.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: width 600, right padding 20, icon 48 by 48 and height 100 give a hit
                // area of x between 532 and 580 and y between 26 and 74.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight()
                        - clearIcon.getIntrinsicWidth())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));

                boolean isInnerHeight = event.getY() > (getHeight() - clearIcon.getIntrinsicHeight()) / 2 &&
                        event.getY() < (getHeight() + clearIcon.getIntrinsicHeight()) / 2;
                if (isInnerWidth && isInnerHeight) {
                    // Clearing runs onTextChanged with empty text, which hides the icon.
                    setText("");
                }
            }
        }
        // The event always goes on to the superclass, including after a clear.
        return super.onTouchEvent(event);
    }
}
