/*
 * Abstract data-binding holder for a layout made of image views, text views, two linear layouts
 * and a VoicePlayView. The constructor receives the inflated views and keeps them in public final
 * fields. A click listener is declared for subclasses to supply through setClick. Instances come
 * from concrete subclasses that pass the found views up to this constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatMessageBase extends ViewDataBinding {

    /**
     * Declared here but never written by this class, so it reads null unless other code assigns
     * it.
     */
    public View.OnClickListener clickListener;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.LinearLayout linearLayout1;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final com.hd.trans.widgets.VoicePlayView voicePlayView;

    /**
     * Takes the views after the three values ViewDataBinding needs; because the view fields are
     * final, this constructor is the only place they can be set.
     */
    public ChatMessageBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.ImageView imageView4
        , android.widget.ImageView imageView5
        , android.widget.ImageView imageView6
        , com.elretra.cameratranslator.ui.view.layout.BgLinearLayout layout10
        , android.widget.LinearLayout linearLayout1
        , android.widget.LinearLayout linearLayout2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , com.hd.trans.widgets.VoicePlayView voicePlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView4 = imageView5;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.voicePlayView = voicePlayView;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);

}
