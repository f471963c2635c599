package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.NullMenuEditText;
import com.elretra.cameratranslator.ui.view.ScanAnimView;
import com.cylavio.wenldbanner.CylavioBanner;

/**
 * Abstract binding of an OCR result page. It holds the views a subclass passes in.
 */
public abstract class CameraScanBinding extends ViewDataBinding {

    @NonNull
    public final CylavioBanner banner;

    @NonNull
    public final ImageButton btnLeft;

    @NonNull
    public final ImageButton btnRight;

    @NonNull
    public final ConstraintLayout llBanner;

    @NonNull
    public final ScrollView llObject;

    @NonNull
    public final ScanAnimView scanAnimation;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final NullMenuEditText txtResultItem;

    /**
     * The argument order is fixed. tvContent, tvTitle and tvNav are all TextView, so a misordered call
     * still compiles. tvNav is accepted but not kept as a field.
     */
    public CameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CylavioBanner banner, ImageButton btnLeft, ImageButton btnRight, ConstraintLayout llBanner,
            ScrollView llObject, ScanAnimView scanAnimation, TextView tvContent, TextView tvTitle,
            TextView tvNav, NullMenuEditText txtResultItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.llBanner = llBanner;
        this.llObject = llObject;
        this.scanAnimation = scanAnimation;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.txtResultItem = txtResultItem;
    }
}
