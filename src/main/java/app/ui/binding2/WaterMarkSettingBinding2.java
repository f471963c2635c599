/*
 * Holds the views of a settings panel with two seek bars, six image views and a text view. It also
 * holds a listener field that a concrete subclass handles through setListener. The constructor
 * assigns fields by argument position, not by parameter name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog;

public abstract class WaterMarkSettingBinding2 extends ViewDataBinding {
    public final AppCompatSeekBar imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final AppCompatImageView imageView5;
    public final AppCompatImageView imageView6;
    public final AppCompatImageView imageView7;
    /**
     * Exposed for the concrete binding; setListener is the entry point for setting it.
     */
    public WaterMarkSettingDialog.WaterMarkActionListener mListener;
    public final AppCompatSeekBar textView1;
    public final AppCompatTextView textView;

    /**
     * Argument position decides each field: the first argument, a seek bar, becomes imageView1;
     * the third and fourth become imageView3 and imageView4; the ninth, also a seek bar, becomes
     * textView1; and the tenth becomes textView.
     */
    public WaterMarkSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar imageView, AppCompatImageView imageView2, AppCompatImageView textView1, AppCompatImageView textView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, RelativeLayout relativeLayout, AppCompatSeekBar textView3, AppCompatTextView textView4) {
        // Passes the local field count on so that ViewDataBinding can size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = textView1;
        this.imageView4 = textView2;
        this.imageView5 = imageView3;
        this.imageView6 = imageView4;
        this.imageView7 = imageView5;
        this.textView1 = textView3;
        this.textView = textView4;
    }

    public abstract void setListener(WaterMarkSettingDialog.WaterMarkActionListener Listener);
}
