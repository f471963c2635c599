/*
 * Abstract binding base that holds one final reference to a BoxToChoseImageView, supplied by a
 * subclass after mapping its layout, and passes the rest to ViewDataBinding as given.
 */
package app.trans.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elretra.cameratranslator.ui.view.BoxToChoseImageView;

public abstract class CameraImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BoxToChoseImageView imageView;

    public CameraImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BoxToChoseImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
