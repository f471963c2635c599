/*
 * A button whose background is built in code as a StateListDrawable of rounded, stroked
 * GradientDrawables, one per view state, from the colors, radii and flags in its public fields.
 * The constructors fill those fields from XML attributes in initAttributes, which then calls
 * updateBackground. After any field is changed directly, updateBackground must run again for the
 * change to show, as setStrokeColor does. Pressed, checked and selected colors fall back to the
 * normal color when unset. An unset disable color yields the normal shape under a translucent
 * white layer.
 */
package com.elretra.frame.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elretra.frame.R;

public class ColorButton extends AppCompatButton {
    /**
     * A color of 0 (transparent black) means "not set". In updateBackground, pressed, checked and
     * selected fall back to normalColor when 0, and a 0 disableColor switches to the veiled normal
     * background.
     */
    public int disableColor = 0;
    public int pressColor = 0;

    public int normalColor = 0;
    public int checkColor = 0;
    public int selectColor = 0;

    public int strokeColor = 0;
    public int strokeWidth = 0;
    public int radius = 0;

    public int bottomRightRadius = 0;
    public int bottomLeftRadius = 0;
    public int topRightRadius = 0;
    public int topLeftRadius = 0;

    /**
     * When false, the disabled or pressed entry is left out of the state list, so that state shows
     * the next matching entry or the normal background.
     */
    public boolean needDisable = true;
    public boolean needPress = true;

    /**
     * Opacity of the white veil over the normal background in the disabled state, from 0 to 1. The
     * default 0.8 gives an alpha of 204.
     */
    public float disableAlpha = 0.8f;

    public ColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void updateBackground() {
        // GradientDrawable takes four x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner value is written twice.
        final float[] radii = new float[8];
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;
        radii[2] = topRightRadius;
        radii[3] = topRightRadius;
        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;
        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;

        GradientDrawable normalBackground = new GradientDrawable();
        normalBackground.setColor(normalColor);
        // The setCornerRadii call that follows replaces this single radius. radius therefore
        // matters only as the default for each corner in initAttributes.
        normalBackground.setCornerRadius(radius);
        normalBackground.setCornerRadii(radii);
        normalBackground.setStroke(strokeWidth, strokeColor);

        GradientDrawable backgroundForPressed = new GradientDrawable();
        backgroundForPressed.setColor(pressColor == 0 ? normalColor : pressColor);
        backgroundForPressed.setCornerRadius(radius);
        backgroundForPressed.setCornerRadii(radii);
        backgroundForPressed.setStroke(strokeWidth, strokeColor);

        GradientDrawable backgroundForChecked = new GradientDrawable();
        backgroundForChecked.setColor(checkColor == 0 ? normalColor : checkColor);
        backgroundForChecked.setCornerRadius(radius);
        backgroundForChecked.setCornerRadii(radii);
        backgroundForChecked.setStroke(strokeWidth, strokeColor);

        GradientDrawable backgroundForSelect = new GradientDrawable();
        backgroundForSelect.setColor(selectColor == 0 ? normalColor : selectColor);
        backgroundForSelect.setCornerRadius(radius);
        backgroundForSelect.setCornerRadii(radii);
        backgroundForSelect.setStroke(strokeWidth, strokeColor);

        Drawable backgroundForDisable;

        GradientDrawable disableDrawable = new GradientDrawable();
        backgroundForDisable = disableDrawable;
        disableDrawable.setColor(disableColor);
        disableDrawable.setCornerRadius(radius);
        disableDrawable.setCornerRadii(radii);
        disableDrawable.setStroke(strokeWidth, strokeColor);

        LayerDrawable disableLayerDrawable = null;

        // A nonzero disableColor gets a plain shape in that color. A disableColor of 0 instead
        // stacks a white veil over the normal background.
        if (disableColor == 0) {
            GradientDrawable shadowGradientDrawable = new GradientDrawable();
            // The int cast truncates, so disableAlpha 0.5 gives alpha 127 rather than 128.
            shadowGradientDrawable.setColor(Color.argb((int) (disableAlpha * 255), 255, 255, 255));
            shadowGradientDrawable.setCornerRadius(radius);
            shadowGradientDrawable.setCornerRadii(radii);
            shadowGradientDrawable.setStroke(strokeWidth, strokeColor);

            disableLayerDrawable = new LayerDrawable(new Drawable[]{
                    normalBackground,
                    shadowGradientDrawable
            });
        }

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the order sets priority:
        // disabled, then pressed, checked and selected. The empty set at the end catches every
        // other state.
        if (needDisable) {
            // The negated attribute matches only while the view is disabled.
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                    disableLayerDrawable != null ? disableLayerDrawable : backgroundForDisable);
        }
        if (needPress) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, backgroundForPressed);
        }
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, backgroundForChecked);

        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, backgroundForSelect);
        stateListDrawable.addState(new int[]{}, normalBackground);
        setBackground(stateListDrawable);
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        updateBackground();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorButton);
        needDisable = typedArray.getBoolean(R.styleable.ColorButton_need_disable, true);
        needPress = typedArray.getBoolean(R.styleable.ColorButton_need_press, true);

        // Each color defaults to the field's current value, which is 0 during construction, so a
        // missing attribute keeps the "not set" meaning.
        disableColor = typedArray.getColor(R.styleable.ColorButton_disable_color, disableColor);
        pressColor = typedArray.getColor(R.styleable.ColorButton_press_color, pressColor);
        normalColor = typedArray.getColor(R.styleable.ColorButton_normal_color, normalColor);
        checkColor = typedArray.getColor(R.styleable.ColorButton_check_color, checkColor);
        selectColor = typedArray.getColor(R.styleable.ColorButton_select_color, selectColor);
        strokeColor = typedArray.getColor(R.styleable.ColorButton_stroke_color, 0);
        disableAlpha = typedArray.getFloat(R.styleable.ColorButton_disable_alpha, disableAlpha);

        // getDimensionPixelSize converts dp or sp values to whole pixels.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ColorButton_stroke_width, strokeWidth);
        radius = typedArray.getDimensionPixelSize(R.styleable.ColorButton_radius, radius);
        // Each corner defaults to the radius just read. For example, radius 12dp with only
        // top_left_radius set to 0 gives a shape that is square at the top left and rounded
        // elsewhere.
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.ColorButton_bottom_right_radius, radius);
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ColorButton_bottom_left_radius, radius);
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.ColorButton_top_right_radius, radius);
        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ColorButton_top_left_radius, radius);
        // Recycling happens before updateBackground because every value has already been copied
        // into fields.
        typedArray.recycle();
        updateBackground();
    }
}
