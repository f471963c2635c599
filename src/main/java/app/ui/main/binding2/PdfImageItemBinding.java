/*
 * Abstract data-binding holder for a page item layout, all views fixed at construction. It holds a
 * title, a back button, cover, delete and edit images, a WaterMarkView, five SignViews and two
 * ConstraintLayouts.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.WaterMarkView;
import com.elretra.cameratranslator.ui.view.sign.SignView;

public abstract class PdfImageItemBinding extends ViewDataBinding {

    public final AppCompatImageButton buttonBack;
    public final AppCompatImageView imageCover;
    public final AppCompatImageView imageDelete;
    public final AppCompatImageView imageEdit;

    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final TextView textTitle;
    public final WaterMarkView waterMarkView;
    public final SignView signViewFirst;
    public final SignView signViewSecond;
    public final SignView signViewThird;
    public final SignView signViewFourth;
    public final SignView signViewFifth;

    /**
     * Parameters follow the layout order, not the field order. After the five SignViews come the
     * delete image, the two layouts and finally the edit image.
     */
    public PdfImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, AppCompatImageButton appCompatImageButton, AppCompatImageView appCompatImageView, WaterMarkView waterMarkView2, SignView signView, SignView signView2, SignView signView3,SignView signViewFourth,SignView signViewFifth, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textView;
        this.buttonBack = appCompatImageButton;
        this.imageCover = appCompatImageView;
        this.waterMarkView = waterMarkView2;
        this.signViewFirst = signView;
        this.signViewSecond = signView2;
        this.signViewThird = signView3;
        // The parameters signViewFourth and signViewFifth share their field names, so the this.
        // prefix is required. A bare self-assignment would leave the final fields unset and fail
        // to compile.
        this.signViewFourth = signViewFourth;
        this.signViewFifth = signViewFifth;
        // The third image argument is the delete icon, while the last one, after both layouts, is
        // the edit icon.
        this.imageDelete=appCompatImageView3;
        this.layoutFirst=constraintLayout;
        this.layoutSecond=constraintLayout2;
        this.imageEdit=appCompatImageView4;
    }

}
