/*
 * A loading dialog with a message view and a cancel view, using the TransLoadingDialog style. The
 * cancel view is wired to DismissClickListener, which closes the dialog and calls cancelCallback
 * only when that callback is set. ShowMessageRunnable makes the cancel view visible later, if the
 * dialog is still showing.
 */
package app.translate.core.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.tts.download.CancelCallback;

import com.hd.rectificationlib.R;

public class LoadingDialog extends Dialog {
    public CancelCallback cancelCallback;
    /**
     * Callers set messageView's text. ShowMessageRunnable changes cancelView's visibility.
     */
    public TextView messageView,cancelView;

    public LoadingDialog(
            Context context) {
        super(context, com.elretra.cameratranslator.R.style.TransLoadingDialog);
        this.setCanceledOnTouchOutside(true);
        // This call comes after setCanceledOnTouchOutside, so the final cancelable flag is false.
        this.setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(com.elretra.cameratranslator.R.layout.dialog_loading_message,null);
        messageView = root.findViewById(com.elretra.cameratranslator.R.id.textView);
        // The cancel view's id comes from the rectificationlib R class, while the style, layout
        // and message id come from the app's R class.
        cancelView=root.findViewById(R.id.tv_cancel);
        // The cancel view closes the dialog only when cancelCallback is set.
        cancelView.setOnClickListener(new DismissClickListener(this));
        setContentView(root);
    }

}
