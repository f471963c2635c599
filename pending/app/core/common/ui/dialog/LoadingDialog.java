/*
 * Dialog that shows an inflated layout and exposes its TextView as messageView, so callers can
 * change the text while it is shown.
 */
package app.core.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elretra.cameratranslator.R;

public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.VoiceLoadingDialog);
        setCanceledOnTouchOutside(true);
        // This must come after the touch-outside call, because that call switches cancelable back
        // on. In this order, neither the back key nor an outside touch closes the dialog.
        setCancelable(false);
        requestWindowFeature(1);
        View inflate = LayoutInflater.from(context).inflate(2131493019, null);
        this.messageView = (TextView) inflate.findViewById(R.id.textView);
        setContentView(inflate);
    }
}
