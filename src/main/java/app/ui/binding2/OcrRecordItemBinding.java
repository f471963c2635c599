/*
 * Abstract data-binding holder for a record item that pairs an image view with a WaterMarkView,
 * exposed as final fields; it declares no bindable variables, so content is set directly on these
 * views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.WaterMarkView;

public abstract class OcrRecordItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final WaterMarkView waterMark;

    public OcrRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, WaterMarkView waterMark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.waterMark = waterMark;
    }
}
