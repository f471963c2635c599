/*
 * Abstract data binding base for a crop screen. The constructor takes the crop container, the crop
 * image view, rotate buttons, two text views and four edge handles by position and keeps them in
 * final fields. A subclass implements setClick; clickListener is only declared here, and this
 * class neither reads nor sets it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.SmartCropImageView;

public abstract class CropBaseBinding extends ViewDataBinding {
    @NonNull
    public final SmartCropImageView cropImageView;
    @NonNull
    public final AppCompatImageView rotateLeftButton;
    @NonNull
    public final AppCompatImageView rotateRightButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    /**
     * The four handle fields share the type View and are told apart only by their position in the
     * constructor.
     */
    @NonNull
    public final View handleTop;
    @NonNull
    public final View handleBottom;
    @NonNull
    public final View handleLeft;
    @NonNull
    public final View handleRight;
    @NonNull
    public final ConstraintLayout cropContainer;
    @Nullable
    public View.OnClickListener clickListener;

    /**
     * Parameters are positional. Four share the type View, four share AppCompatImageView and two
     * share TextView, so swapped arguments still compile and store the wrong view.
     */
    public CropBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                   ConstraintLayout cropContainer, SmartCropImageView cropImageView,
                                   AppCompatImageView rotateLeftButton, AppCompatImageView rotateRightButton,
                                   AppCompatImageView affineButton, AppCompatImageView rotateButton,
                                   LinearLayout toolbarLayout, TextView labelText, TextView valueText,
                                   View handleTop, View handleBottom, View handleLeft, View handleRight) {
        // The view references are assigned after super returns, so they are not set while the
        // ViewDataBinding constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.cropContainer = cropContainer;
        this.cropImageView = cropImageView;
        this.rotateLeftButton = rotateLeftButton;
        this.rotateRightButton = rotateRightButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.handleTop = handleTop;
        this.handleBottom = handleBottom;
        this.handleLeft = handleLeft;
        this.handleRight = handleRight;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
