/*
 * Base data binding whose one exposed view is a smart crop image view; the generated subclass
 * passes it in and it stays in the final cropImage field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.SmartCropImageView;

public abstract class BaseCropImageBinding extends ViewDataBinding {
    public final SmartCropImageView cropImage;

    public BaseCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartCropImageView cropImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
    }
}
