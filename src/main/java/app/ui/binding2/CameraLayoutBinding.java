/*
 * Declares the constructor shape for a camera screen binding that receives its views as arguments
 * from a subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.CircleSeekBar;

public abstract class CameraLayoutBinding extends ViewDataBinding {

    public CameraLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeImage, ImageView previewImage, AppCompatImageView galleryImage, LinearLayout controlsLayout, ProgressBar loadingBar, AppCompatImageView captureImage, CircleSeekBar zoomSeekBar, TextView hintText, AppCompatTextView modeText, AppCompatImageView flashImage, LinearLayout topLayout, RelativeLayout resultLayout, ProgressBar progressBar, LottieAnimationView animationView, AppCompatImageView switchImage, TextView langText, AppCompatImageView rotateImage, LinearLayout bottomLayout, FrameLayout cameraFrame, TextView tipText, AppCompatTextView countText, TextView statusText) {
        // Only the binding component, root and local field count go on to ViewDataBinding. No view
        // argument is stored in a field here, so no view can be reached through this class itself,
        // and a subclass that needs one must keep its own reference.
        super(bindingComponent, root, localFieldCount);
    }
}
