/*
 * Builds a rounded, stroked background for a ViewGroup from its BgLayout XML attributes. apply
 * reads the fill color, stroke color and width, a shared radius and four per-corner radii into the
 * public fields. It turns them into one GradientDrawable, wraps it in a StateListDrawable and sets
 * that as the view's background. The fields keep the values from the latest apply call.
 */
package app.camera.ui.anim.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.elretra.cameratranslator.R;

/**
 * 负责根据 XML 属性构建并应用 StateListDrawable 背景。
 *
 * <p>职责：</p>
 * <p>1. 读取并持有颜色、圆角、描边等样式参数</p>
 * <p>2. 创建 GradientDrawable 并装入 StateListDrawable 设置为 View 背景</p>
 */
public class BackgroundStyler {

    public ViewGroup view;

    /** 保存从 XML 解析得到的颜色与尺寸参数。 */
    public int bgColor;
    public int stroke_bgColor;
    public int stroke_width;
    public int stroke_radius;
    public int bottomRightRadius;
    public int bottomLeftRadius;
    public int topRightRadius;
    public int topLeftRadius;

    /** 绑定需要应用背景的 ViewGroup。 */
    public BackgroundStyler(ViewGroup view){
        this.view = view;
        bgColor = 0;
        stroke_bgColor = 0;
        stroke_width = 0;
        stroke_radius = 0;
        bottomRightRadius = 0;
        bottomLeftRadius = 0;
        topRightRadius = 0;
        topLeftRadius = 0;
    }

    /**
     * 读取 XML 样式并构建背景。
     *
     * <p>实现细节：</p>
     * <p>1. 解析 BgLayout 属性集合</p>
     * <p>2. 设置 GradientDrawable 的填充色、圆角与描边</p>
     * <p>3. 将其包装到 StateListDrawable 并设置给 View</p>
     */
    public void apply(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BgLayout);
        bgColor = ta.getColor(0, 0);
        stroke_bgColor = ta.getColor(4, 0);
        // The indices are positions in R.styleable.BgLayout. Stroke width and radius fall back to
        // the field's current value, which is 0 on the first call.
        stroke_width = ta.getDimensionPixelSize(5, stroke_width);
        stroke_radius = ta.getDimensionPixelSize(3, stroke_radius);
        // 四个角未单独设置时使用统一圆角
        bottomRightRadius = ta.getDimensionPixelSize(2, stroke_radius);
        bottomLeftRadius = ta.getDimensionPixelSize(1, stroke_radius);
        topRightRadius = ta.getDimensionPixelSize(7, stroke_radius);
        topLeftRadius = ta.getDimensionPixelSize(6, stroke_radius);

        // Recycling gives the TypedArray back for reuse, so every attribute read must come before
        // this line.
        ta.recycle();

        // GradientDrawable takes x/y pairs clockwise from top-left; repeating each corner's radius
        // makes a circular arc.
        float[] radii = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(bgColor);
        selected.setCornerRadius(stroke_radius);
        // The per-corner array set here takes precedence over the single radius set on the line
        // before, so the four corner values decide the shape.
        selected.setCornerRadii(radii);
        selected.setStroke(stroke_width, stroke_bgColor);

        StateListDrawable bg = new StateListDrawable();
        // An empty state set matches every state, so the same drawable shows whether the view is
        // pressed, selected or neither.
        bg.addState(new int[]{}, selected);
        view.setBackground(bg);
    }
}
