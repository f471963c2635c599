/*
 * Abstract data-binding holder for a result layout with an ImageTextView, two ColorButtons, two
 * TextViews and a VoicePlayView. It also includes two nested bindings, ControlsBinding and
 * ShimmerLayoutBinding, for included layouts. A click-listener variable is set through setClick.
 */
package app.ui.main.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elretra.frame.views.title.ImageTextView;
import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.view.ColorButton;
import app.ui.binding2.ControlsBinding;

public abstract class PhotoTransResultBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    /**
     * This ImageTextView is the com.elretra.frame.views.title type, not the one
     * CameraOverlayBinding uses.
     */
    public final ImageTextView imageTextView;
    public final ColorButton colorButtonFirst;
    public final ColorButton colorButtonSecond;
    /**
     * Holds a whole child binding rather than a single view, so the included layout's views are
     * reached through it.
     */
    public final ControlsBinding controls;
    public final ShimmerLayoutBinding shimmerLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final VoicePlayView voicePlayView;

    public abstract void setClick(View.OnClickListener onClickListener);

    public PhotoTransResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageTextView imageTextView, ColorButton colorButton, ColorButton colorButton2, ControlsBinding controlsBinding, ShimmerLayoutBinding shimmerLayoutBinding, TextView textView, TextView textView2, VoicePlayView voicePlayView2) {
        super(_bindingComponent, _root, _localFieldCount);
        // The imageTextView parameter shadows the field; this. selects the field.
        this.imageTextView = imageTextView;
        this.colorButtonFirst = colorButton;
        this.colorButtonSecond = colorButton2;
        this.controls = controlsBinding;
        this.shimmerLayout = shimmerLayoutBinding;
        this.textFirst = textView;
        this.textSecond = textView2;
        this.voicePlayView = voicePlayView2;
    }
}
