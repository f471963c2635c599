/*
 * Holds typed references to eight views of an activity screen so callers can reach them without
 * lookups, and adds no binding logic beyond passing the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.SpringSwitchButton;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    public final LinearLayout btnBack;
    public final AppCompatImageButton btnCamera;
    public final LinearLayout btnHeight;
    public final ImageButton btnCloseTip;
    public final SpringSwitchButton modeSwitch;
    public final TextView tvHeight;
    public final LinearLayout llTip;
    public final TextView tvStep;

    /**
     * The parameter order differs from the field order: the third argument becomes btnCloseTip and
     * the fourth becomes btnHeight.
     */
    public ActivityBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, ImageButton imageButton, LinearLayout linearLayout2, SpringSwitchButton springSwitchButton, FrameLayout frameLayout, LinearLayout linearLayout3, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        // The FrameLayout and ConstraintLayout arguments are not kept, so only the eight fields
        // expose views. Of the three LinearLayouts, the first becomes btnBack and the last llTip.
        // Of the two TextViews, the first becomes tvHeight and the second tvStep.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = linearLayout;
        this.btnCamera = appCompatImageButton;
        this.btnHeight = linearLayout2;
        this.btnCloseTip = imageButton;
        this.modeSwitch = springSwitchButton;
        this.tvHeight = textView;
        this.llTip = linearLayout3;
        this.tvStep = textView2;
    }
}
