/*
 * Clips a CardView's drawing to a rounded rectangle whose four corners each have their own radius,
 * read from the RadiusCardView styleable. The constructor sets CardView's own radius to zero and
 * replaces the background with a transparent ColorDrawable, so the clip in onDraw is what rounds
 * the corners.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.hd.trans.R;

public class RadiusCardView extends CardView {

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRadius(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.elretra.cameratranslator.R.styleable.RadiusCardView);
        topLeftRadius = typedArray.getDimension(2, 0);
        topRightRadius = typedArray.getDimension(3, 0);
        bottomRightRadius = typedArray.getDimension(1, 0);
        bottomLeftRadius = typedArray.getDimension(0, 0);
        typedArray.recycle();
        setBackground(new ColorDrawable());
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left.
        // Each corner uses its one value for both, which makes the corners circular.
        path.addRoundRect(getRectF(), new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        }, Path.Direction.CW);
        // INTERSECT keeps only the drawing that falls inside the rounded path. The path is rebuilt
        // from the drawing rect on every frame, so size changes are picked up.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }
}
