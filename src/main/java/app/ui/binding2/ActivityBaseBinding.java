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

/**
 * Abstract base for the activity layout binding. It holds the bars, buttons and text views that
 * subclasses pass in from their mapped bindings.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {

    public final LinearLayout bottomBar;
    public final AppCompatImageButton backButton;
    public final LinearLayout topBar;
    public final ImageButton menuButton;
    public final SpringSwitchButton switchButton;
    public final TextView subtitleText;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order: the third argument becomes menuButton and
     * the fourth becomes topBar.
     */
    public ActivityBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, ImageButton imageButton, LinearLayout linearLayout2, SpringSwitchButton springSwitchButton, FrameLayout frameLayout, LinearLayout linearLayout3, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = linearLayout;
        this.backButton = appCompatImageButton;
        this.topBar = linearLayout2;
        this.menuButton = imageButton;
        this.switchButton = springSwitchButton;
        this.subtitleText = textView;
        this.contentLayout = linearLayout3;
        this.titleText = textView2;
    }
}
