/*
 * Exposes three image buttons as final fields, plus a mutable click listener variable that is set
 * through the abstract setClick.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final AppCompatImageView firstButton;
    public final AppCompatImageView secondButton;
    public final AppCompatImageView thirdButton;
    public View.OnClickListener clickListener;

    /**
     * Arguments are renamed by position: openCameraButton is stored as firstButton,
     * openPhotoButton as secondButton and toggleFlashButton as thirdButton.
     */
    public ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageView openCameraButton, AppCompatImageView openPhotoButton,
                                    AppCompatImageView toggleFlashButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = openCameraButton;
        this.secondButton = openPhotoButton;
        this.thirdButton = toggleFlashButton;


    }

    /**
     * A concrete subclass supplies the body, deciding how the listener reaches the three buttons.
     */
    public abstract void setClick(View.OnClickListener data);

}
