// Stand-in for subsampling-scale-image-view (library not served here): an ImageView that decodes the
// whole file once, turned by the state's orientation; no tiling, no zoom gestures.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.appcompat.widget.AppCompatImageView;

public class SubsamplingScaleImageView extends AppCompatImageView {
    public static final int SCALE_TYPE_CUSTOM = 3;
    private float minScale;
    private float maxScale = 2f;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public float getMinScale() { return minScale; }

    public void setMinScale(float minScale) { this.minScale = minScale; }

    public float getMaxScale() { return maxScale; }

    public void setMaxScale(float maxScale) { this.maxScale = maxScale; }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setMinimumScaleType(int scaleType) {
    }

    public void setImage(ImageSource source, ImageViewState state) {
        setImageBitmap(BitmapFactory.decodeFile(source.uri.getPath()));
        if (state != null) setRotation(state.orientation);
    }
}
