/*
 * Bundles an activity and a ScreenConfig with preview size and camera id fields that callers fill
 * in later. SizePair converts camera preview and picture sizes into HMS Size values.
 */
package app.translate.core.ui.tools.config;

import android.app.Activity;
import android.hardware.Camera;

import com.huawei.hms.common.size.Size;

public class ViewUtils {
    public ScreenConfig config;
    public Size previewSize;
    public int cameraId;
    public Activity activity;

    public ViewUtils(Activity activity, ScreenConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public static class SizePair {
        public final Size first;
        public Size second;

        /**
         * previewSize must not be null, or reading its width throws. A null PictureSize is allowed
         * and leaves second null.
         */
        public SizePair(Camera.Size previewSize, Camera.Size PictureSize) {
            first = new Size(previewSize.width, previewSize.height);
            if (PictureSize != null) {
                second = new Size(PictureSize.width, PictureSize.height);
            }
        }
    }
}
