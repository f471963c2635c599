/*
 * Abstract data-binding base whose constructor only forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CropBinding extends ViewDataBinding {

    public CropBinding(Object bindingComponent, View root, int localFieldCount,
            com.elretra.cameratranslator.ui.view.RcCropImageView cropView) {
        super(bindingComponent, root, localFieldCount);
    }

}
