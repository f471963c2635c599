/*
 * Abstract data binding base for an image conversion screen with a title, two side panels, a mode
 * radio group, a list, two seek bars, and value, unit and hint labels. The constructor takes the
 * views by position and keeps them in final fields. Subclasses implement setClick and setTitle,
 * and the clickListener and title fields are declared here for them without being read or written
 * in this class.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageConvertBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * A nested binding for the included title bar, not a view.
     */
    @NonNull
    public final TitleBarBinding3 titleBar;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat leftPanel;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rightPanel;
    /**
     * The only mode button that has a field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton modeButton1;
    @NonNull
    public final android.widget.RadioGroup modeGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    public final android.widget.RelativeLayout seekBarContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    /**
     * A view separate from seekBar; each of the two seek bars has its own field.
     */
    @NonNull
    public final com.elretra.cameratranslator.ui.view.TouchableSeekBar touchSeekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @Nullable
    public View.OnClickListener clickListener;
    @Nullable
    public String title;

    /**
     * Four AppCompatRadioButtons and four AppCompatTextViews sit among the parameters, and
     * titleBar falls between seekBar and valueText, so arguments must follow this exact order or
     * the wrong view is stored.
     */
    public ImageConvertBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                  androidx.appcompat.widget.AppCompatTextView titleText,
                                  androidx.appcompat.widget.LinearLayoutCompat leftPanel,
                                  androidx.appcompat.widget.LinearLayoutCompat rightPanel,
                                  android.widget.RadioGroup modeGroup,
                                  androidx.appcompat.widget.AppCompatRadioButton modeButton1,
                                  androidx.appcompat.widget.AppCompatRadioButton modeButton2,
                                  androidx.appcompat.widget.AppCompatRadioButton modeButton3,
                                  androidx.appcompat.widget.AppCompatRadioButton modeButton4,
                                  androidx.recyclerview.widget.RecyclerView recyclerView,
                                  android.widget.RelativeLayout seekBarContainer,
                                  io.github.florent37.shapeofview.shapes.RoundRectView cameraPreview,
                                  com.elretra.cameratranslator.ui.view.TouchableSeekBar touchSeekBar,
                                  androidx.appcompat.widget.AppCompatSeekBar seekBar,
                                  TitleBarBinding3 titleBar,
                                  androidx.appcompat.widget.AppCompatTextView valueText,
                                  androidx.appcompat.widget.AppCompatTextView unitText,
                                  androidx.appcompat.widget.AppCompatTextView hintText) {
        // Fields are assigned after super returns, in parameter order rather than declaration
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.modeGroup = modeGroup;
        this.modeButton1 = modeButton1;
        this.recyclerView = recyclerView;
        // Assigned as given, and it may be null.
        this.seekBarContainer = seekBarContainer;
        this.touchSeekBar = touchSeekBar;
        this.seekBar = seekBar;
        this.titleBar = titleBar;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);

    public abstract void setTitle(@Nullable String title);
}
