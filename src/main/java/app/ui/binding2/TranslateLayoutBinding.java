/*
 * Holds the views of a translation layout that a subclass passes in, and exposes eight of them as
 * final fields: the content layout, the icon image, the original and translated text views, a
 * title and three tool text views. It binds no data itself, and detailItem is a public field that
 * the constructor leaves null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.translator.main.ui.fragment.DetailItem;
import com.elretra.cameratranslator.ui.view.ImageTextView;
import com.elretra.cameratranslator.ui.view.SimpleSpinner;

public abstract class TranslateLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageTextView originalText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView toolInput;

    @NonNull
    public final AppCompatTextView toolLang;

    @NonNull
    public final AppCompatTextView toolOutput;

    @NonNull
    public final ImageTextView translateText;

    public DetailItem detailItem;

    /**
     * imgBack, linearBottom, recyclerView, layoutBottom, layoutTop, toolbarLayout, langSpinner,
     * tvText, textView2 and textView3 are accepted but not stored. toolInput, toolLang, toolOutput
     * and tvText share a type, as do originalText and translateText, so argument order must be
     * kept.
     */
    public TranslateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, AppCompatImageView imgBack, AppCompatImageView iconImage,
            LinearLayout linearBottom, RecyclerView recyclerView, RelativeLayout layoutBottom,
            RelativeLayout layoutTop, RelativeLayout toolbarLayout, SimpleSpinner langSpinner,
            ImageTextView originalText, TextView titleText, AppCompatTextView toolInput,
            AppCompatTextView toolLang, AppCompatTextView toolOutput, AppCompatTextView tvText,
            ImageTextView translateText, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.originalText = originalText;
        this.titleText = titleText;
        this.toolInput = toolInput;
        this.toolLang = toolLang;
        this.toolOutput = toolOutput;
        this.translateText = translateText;
    }
}
