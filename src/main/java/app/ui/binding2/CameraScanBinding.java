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
 * Abstract binding for the camera scan screen. It holds the views a subclass passes in.
 */
public abstract class CameraScanBinding extends ViewDataBinding {

    @NonNull
    public final CylavioBanner banner;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnPhoto;

    @NonNull
    public final ConstraintLayout clScan;

    @NonNull
    public final ScrollView csvOcrResult;

    @NonNull
    public final ScanAnimView scanLayout;

    @NonNull
    public final TextView tip3;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final NullMenuEditText tvOcrResult;

    /**
     * The argument order is fixed. tip3, tv1 and tvNav are all TextView, so a misordered call
     * still compiles. tvNav is accepted but not kept as a field.
     */
    public CameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CylavioBanner banner, ImageButton btnBack, ImageButton btnPhoto, ConstraintLayout clScan,
            ScrollView csvOcrResult, ScanAnimView scanLayout, TextView tip3, TextView tv1,
            TextView tvNav, NullMenuEditText tvOcrResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnPhoto = btnPhoto;
        this.clScan = clScan;
        this.csvOcrResult = csvOcrResult;
        this.scanLayout = scanLayout;
        this.tip3 = tip3;
        this.tv1 = tv1;
        this.tvOcrResult = tvOcrResult;
    }
}
