/*
 * Builds the button's background once, during construction, from styled attributes. Rounded
 * GradientDrawables share one corner-radius array and stroke and are registered in a
 * StateListDrawable for the disabled, pressed, checked, selected and default states. Colour fields
 * left at 0 count as unset and fall back to the background colour. When no disabled colour is
 * given, the disabled look is made from a white overlay. Changing the public fields afterwards
 * does not alter the background that is already set.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elretra.cameratranslator.R;

public class ColorButton extends AppCompatButton {


    //禁用状态下的背景色
    public int disabledColor = 0;
    //按下状态下的背景色
    public int pressedColor = 0;
    //背景色
    public int backgroundColor = 0;
    //选中时的背景色
    public int checkedColor = 0;
    //选中时的背景色
    public int selectedColor = 0;
    //边的颜色
    public int strokeColor = 0;
    //边宽
    public int strokeWidth = 0;
    //圆角半径
    public int cornerRadius = 0;
    //各个角的圆角半径
    public int bottomRightRadius = 0;
    public int bottomLeftRadius = 0;
    public int topRightRadius = 0;
    public int topLeftRadius = 0;
    /**
     * This is not the view's enabled state; it only decides whether a disabled-state background is
     * registered.
     */
    public boolean enabled = true;
    /**
     * When false, no pressed entry is registered, so a pressed button shows whichever later state
     * matches.
     */
    public boolean pressEffect = true;

    //禁用时遮罩的透明度
    public float disabledAlpha = 0.8f;

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public ColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Called from both constructors; being final, a subclass cannot override it while construction
     * is running.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorButton);
        enabled = typedArray.getBoolean(6, true);
        pressEffect = typedArray.getBoolean(7, true);
        disabledColor = typedArray.getColor(4, disabledColor);
        pressedColor = typedArray.getColor(9, pressedColor);
        backgroundColor = typedArray.getColor(8, backgroundColor);
        checkedColor = typedArray.getColor(2, checkedColor);
        selectedColor = typedArray.getColor(12, selectedColor);
        // Because strokeWidth also defaults to 0, no stroke is drawn unless both are set.
        strokeColor = typedArray.getColor(13, 0);
        disabledAlpha = typedArray.getFloat(3, disabledAlpha);
        strokeWidth = typedArray.getDimensionPixelSize(14, strokeWidth);


        cornerRadius = typedArray.getDimensionPixelSize(10, cornerRadius);
        // Each corner defaults to the shared cornerRadius, so setting only that rounds all four
        // corners equally.
        bottomRightRadius = typedArray.getDimensionPixelSize(1, cornerRadius);
        bottomLeftRadius = typedArray.getDimensionPixelSize(0, cornerRadius);
        topRightRadius = typedArray.getDimensionPixelSize(16, cornerRadius);
        topLeftRadius = typedArray.getDimensionPixelSize(15, cornerRadius);
        typedArray.recycle();
        // Holds x and y radius pairs in the order top-left, top-right, bottom-right, bottom-left,
        // the layout GradientDrawable expects.
        float[] radii = new float[8];
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;

        radii[2] = topRightRadius;
        radii[3] = topRightRadius;

        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;

        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;


        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        // Set after setCornerRadius, so the per-corner array is what takes effect.
        gradientDrawable.setCornerRadii(radii);

        gradientDrawable.setStroke(strokeWidth, strokeColor);


        GradientDrawable pressedDrawable = new GradientDrawable();
        // A colour of 0 counts as unset, so transparent black also falls back to the default
        // background colour here.
        pressedDrawable.setColor(pressedColor == 0 ? backgroundColor : pressedColor); //设置颜色
        pressedDrawable.setCornerRadius(cornerRadius);
        pressedDrawable.setCornerRadii(radii);
        pressedDrawable.setStroke(strokeWidth, strokeColor);


        GradientDrawable checkedDrawable = new GradientDrawable();
        checkedDrawable.setColor(checkedColor == 0 ? backgroundColor : checkedColor);
        checkedDrawable.setCornerRadius(cornerRadius);
        checkedDrawable.setCornerRadii(radii);
        checkedDrawable.setStroke(strokeWidth, strokeColor);


        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setColor(selectedColor == 0 ? backgroundColor : selectedColor);
        selectedDrawable.setCornerRadius(cornerRadius);
        selectedDrawable.setCornerRadii(radii);
        selectedDrawable.setStroke(strokeWidth, strokeColor);

        GradientDrawable disabledDrawable = new GradientDrawable();
        disabledDrawable.setColor(disabledColor);
        disabledDrawable.setCornerRadius(cornerRadius);
        disabledDrawable.setCornerRadii(radii);

        disabledDrawable.setStroke(strokeWidth, strokeColor);

        LayerDrawable layerDrawable = null;
        // Without a disabled colour, the disabled look is the normal background under a white
        // layer whose alpha is disabledAlpha times 255; for example, 0.8 gives 204.
        if (disabledColor == 0) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(Color.argb((int) (255 * disabledAlpha), 255, 255, 255));
            d.setCornerRadius(cornerRadius);
            d.setCornerRadii(radii);
            d.setStroke(strokeWidth, strokeColor);
            Drawable[] layers = {gradientDrawable, d};
            layerDrawable = new LayerDrawable(layers);
        }


        // The drawable uses the first entry whose states all match, so the order below sets
        // priority: disabled, then pressed, checked and selected. The empty set comes last as the
        // fallback that matches every state.
        StateListDrawable stateListDrawable = new StateListDrawable();

        if (enabled) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, layerDrawable != null ? layerDrawable : disabledDrawable);
        }

        if (pressEffect) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{}, gradientDrawable);

        setBackground(stateListDrawable);
    }
}
