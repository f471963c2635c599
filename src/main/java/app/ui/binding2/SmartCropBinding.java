/*
 * Abstract data-binding base holding a SmartCropImageView, four LinearLayouts, an image and a
 * title text in final fields. A click listener is held in mClick and set through the abstract
 * setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.SmartCropImageView;

public abstract class SmartCropBinding extends ViewDataBinding {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public View.OnClickListener mClick;
    
    public final LinearLayout layoutStart;

    public final LinearLayout layoutMiddle;

    public final LinearLayout layoutEnd;

    public final LinearLayout layoutTop;

    public final SmartCropImageView cropImage;

    public final AppCompatImageView imageView;

    public final TextView titleText;

    /**
     * Arguments map by position: input, middle, output and top become layoutStart, layoutMiddle,
     * layoutEnd and layoutTop. Swapping two LinearLayout arguments compiles but binds the wrong
     * views.
     */
    public SmartCropBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout input, LinearLayout middle, LinearLayout output,
                               LinearLayout top, SmartCropImageView cropImage, AppCompatImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStart = input;
        this.layoutMiddle = middle;
        this.layoutEnd = output;
        this.layoutTop = top;
        this.cropImage = cropImage;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setClick(View.OnClickListener listener);
}
