/*
 * Compound widget that inflates a layout holding an image button and a text view and places them
 * with RelativeLayout rules. initAttributes reads the XML attributes into the fields and then
 * calls applyLayout, which builds fresh layout params from viewLocation, childGravity, the image
 * size and drawablePadding. When childGravity is 0, onMeasure reworks the horizontal padding so a
 * side-by-side image and text sit centred in the container. setText and setImageRes switch to a
 * text-only or image-only layout at runtime.
 */
package com.elretra.frame.views.title;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elretra.frame.R;

/**
 * 图片和文字组合的控件
 */

public class ImageTextView extends RelativeLayout {
    /**
     * Typed as ImageButton from the inflated layout; getImageView hands it out as a plain
     * ImageView.
     */
    public ImageButton imageView;
    public TextView textView;
    public int viewLocation;// 文字图片的位置
    /**
     * In the side-by-side layouts 0 takes the same placement as 2 and is centred only by the
     * padding onMeasure sets; in the image-only and text-only layouts 0 and 1 both centre
     * horizontally.
     */
    public int childGravity = 2;// 0居中 1右 2左 3靠右,默认左
    /**
     * Gap between image and text in pixels; 15 px when the attribute is missing.
     */
    public int drawablePadding;// 间距
    /**
     * A value of 0 from XML is turned into WRAP_CONTENT, so a zero-size image cannot be requested.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * This and the next two fields are written only in onMeasure, and only when childGravity is 0.
     */
    public int imageMeasuredWidth;// 图片实际宽度
    public int textMeasuredWidth;// 文字实际宽度
    public int measuredWidth;// 容器实际宽度

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Hides the whole widget when the title is empty and the id is 0. Otherwise an image id wins:
     * for a title "Save" with a non-zero id, only the image is set and shown, and the text stays
     * unchanged but hidden.
     */
    public void setTextOrImage(String title, int iresId) {
        if (TextUtils.isEmpty(title) && iresId == 0) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        if (iresId == 0) {
            setText(title);
        } else {
            setImageRes(iresId);
        }
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Order matters: the layout is inflated before the child lookups, and every field applyLayout
     * reads is set before it runs at the end.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // 设置文字图片布局
        LayoutInflater.from(context).inflate(R.layout.common_view_imagetextview, this, true);
        // 初始化子控件
        imageView = (ImageButton) findViewById(R.id.imageView);
        textView = (TextView) findViewById(R.id.textView);
        // Recycled below once all attributes are read; nothing may be read from it after that.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);

        // 文字图片的位置，默认7（都不显示）
        viewLocation = a.getInt(R.styleable.ImageTextView_viewLocation, 7);
        childGravity = a.getInt(R.styleable.ImageTextView_childGravity, 2);
        // The fallback 15 is raw pixels, not dp.
        drawablePadding = a.getDimensionPixelSize(R.styleable.ImageTextView_drawablePading, 15);
        imageWidth = a.getDimensionPixelOffset(R.styleable.ImageTextView_imageWidth, 0);
        imageHeight = a.getDimensionPixelOffset(R.styleable.ImageTextView_imageHight, 0);

        // WRAP_CONTENT is a negative constant, so it cannot clash with a real pixel size.
        if (imageWidth == 0)
            imageWidth = LayoutParams.WRAP_CONTENT;
        if (imageHeight == 0)
            imageHeight = LayoutParams.WRAP_CONTENT;

        // 获取自定义属性和默认值
        final int imageId = a.getResourceId(R.styleable.ImageTextView_src, 0);
        if (imageId != 0) {
            imageView.setImageResource(imageId);
        }

        // Read as a resource id, so a literal string in XML yields 0 and leaves the text from the
        // inflated layout in place.
        final int text = a.getResourceId(R.styleable.ImageTextView_text, 0);
        if (text != 0) {
            textView.setText(text);
        }

        final ColorStateList colors = a.getColorStateList(R.styleable.ImageTextView_textColor);
        if (colors != null) {
            textView.setTextColor(colors);
        }

        // Applied in pixels because the attribute is already converted; 0 or a missing value keeps
        // the layout's own size.
        final int textSize = a.getDimensionPixelSize(R.styleable.ImageTextView_textSize, 0);
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        a.recycle();
        applyLayout(viewLocation);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the side-by-side layouts are re-padded, and their top and bottom padding is kept as
        // is.
        if (childGravity == 0) {
            // 自适应居中
            // 测量文字图片的真实宽度
            textMeasuredWidth = textView.getMeasuredWidth();
            imageMeasuredWidth = imageView.getMeasuredWidth();
            measuredWidth = getMeasuredWidth();
            // 重新赋值padding
            // 根据容器的宽计算居中
            if (viewLocation == 0 || viewLocation == 1) {
                int paddingHeight = getPaddingTop();
                int paddingFoot = getPaddingBottom();
                // 图文左右排列才要处理padding
                // 需要设置的总的padding（两边的相等）
                int paddingTotal = (measuredWidth - (textMeasuredWidth + imageMeasuredWidth + drawablePadding)) / 2;
                // The new padding takes effect on the next layout pass, not on the measure just
                // done.
                setPadding(paddingTotal, paddingHeight, paddingTotal, paddingFoot);
            }
        }
    }

    /**
     * viewLocation： 0 图左文右 1 文左图右 2 图上文下 3 图下文上 4 只显示图片 5 只显示文字 6 小红点 7 都不显示
     */
    public final void applyLayout(int viewLocation) {
        // Hides both children and returns without building params, so the params from any earlier
        // call stay on the views.
        if (viewLocation == 7) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            return;
        }

        // New params on every call, so rules from an earlier call never carry over.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        // Both are shown first; the image-only and text-only cases hide one of them afterwards.
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);

        switch (viewLocation) {
            case 0:
                // 图左文右居中
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // With 1 only the text is pinned right; the image gets no horizontal rule, so it
                // stays at the left edge.
                if (childGravity == 1) {
                    textParams.addRule(ALIGN_PARENT_RIGHT);
                } else if (childGravity == 3) {
                    textParams.addRule(ALIGN_PARENT_RIGHT);
                    // 文字居右，图片在文字左侧
                    imageParams.addRule(LEFT_OF, R.id.textView);
                    textParams.setMargins(drawablePadding, 0, 0, 0);
                } else {
                    textParams.addRule(RelativeLayout.RIGHT_OF, R.id.imageView);
                    textParams.setMargins(drawablePadding, 0, 0, 0);
                }
                break;
            case 1:
                // 文左图右居中
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Mirror of case 0: with 1 the image goes right and the text stays at the left
                // edge.
                if (childGravity == 1) {
                    imageParams.addRule(ALIGN_PARENT_RIGHT);
                } else if (childGravity == 3) {
                    imageParams.addRule(ALIGN_PARENT_RIGHT);
                    imageParams.setMargins(drawablePadding, 0, 0, 0);
                    textParams.addRule(LEFT_OF, R.id.imageView);
                } else {
                    imageParams.addRule(RelativeLayout.RIGHT_OF, R.id.textView);
                    imageParams.setMargins(drawablePadding, 0, 0, 0);
                }
                break;
            case 2:
                // 图上文下
                imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParams.addRule(RelativeLayout.BELOW, R.id.imageView);
                imageParams.setMargins(0, 0, 0, drawablePadding);
                break;
            case 3:
                // 图下文上
                imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageParams.addRule(RelativeLayout.BELOW, R.id.textView);
                imageParams.setMargins(0, drawablePadding, 0, 0);
                break;
            case 4:
                // 只显示图片居左 中 右
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Here 0 and 1 both centre horizontally, unlike the side-by-side cases where 1
                // pins to the right.
                if (childGravity == 2) {
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                } else if (childGravity == 3) {
                    imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                textView.setVisibility(View.GONE);
                break;
            case 5:
                // 只显示文字居左 中 右
                textParams.addRule(RelativeLayout.CENTER_VERTICAL);
                imageView.setVisibility(View.GONE);
                if (childGravity == 2) {
                    textParams.addRule(ALIGN_PARENT_LEFT);
                } else if (childGravity == 3) {
                    textParams.addRule(ALIGN_PARENT_RIGHT);
                } else {
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                break;
            case 6:
                // 图片和文字 是个小红点
                imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                textParams.addRule(ALIGN_RIGHT, R.id.imageView);
                textParams.addRule(ALIGN_TOP, R.id.imageView);
                // These padding, background, colour and size changes are made on the views
                // themselves, so they remain after a later call switches to another layout.
                imageView.setPadding(0, 30, 30, 30);
                textView.setBackgroundResource(R.drawable.shape_red_point);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                break;
            // Reached for any viewLocation outside 0 to 7 and uses the same rules as case 1.
            default:
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textParams.addRule(RelativeLayout.CENTER_VERTICAL);
                if (childGravity == 1) {
                    imageParams.addRule(ALIGN_PARENT_RIGHT);
                } else if (childGravity == 3) {
                    imageParams.addRule(ALIGN_PARENT_RIGHT);
                    imageParams.setMargins(drawablePadding, 0, 0, 0);
                    textParams.addRule(LEFT_OF, R.id.imageView);
                } else {
                    imageParams.addRule(RelativeLayout.RIGHT_OF, R.id.textView);
                    imageParams.setMargins(drawablePadding, 0, 0, 0);
                }

        }

        // Both params are set only after the switch, once all rules are in place.
        imageView.setLayoutParams(imageParams);
        textView.setLayoutParams(textParams);
    }

    /**
     * 设置图片资源
     */
    public void setImageRes(int resId) {
        // Always switches to the image-only layout, hiding the text. The viewLocation field is not
        // updated, so onMeasure still decides centring by the value from XML.
        imageView.setImageResource(resId);
        applyLayout(4);
    }

    /**
     * Switches to the text-only layout and hides the image; like setImageRes it leaves the
     * viewLocation field unchanged.
     */
    public void setText(String resStr) {
        textView.setText(resStr);
        applyLayout(5);
    }
}
