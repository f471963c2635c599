/*
 * Builds a DialogFragment's dialog with a fixed light, no-action-bar theme and lets the subclass
 * fill it in initDialog. It then sizes the window to wrap its content and applies the stored
 * gravity, outside-touch rule and animation style.
 */
package com.hd.trans.framework.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose subclass builds the content in initDialog, placed by
 * setDialogGravity, with the window animation from getAnimStyle.
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Read only in onCreateDialog, so setDialogGravity must be called before the dialog is created
     * to take effect.
     */
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;

    /** The window animation style; 0 for none. */
    public abstract int getAnimStyle();

    /** Builds the content of [dialog]. */
    public abstract void initDialog(Dialog dialog);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        // initDialog runs before the window setup, so the gravity, layout size and animation set
        // below override any the subclass put on the window.
        initDialog(dialog);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // 0 means no animation is set, and the window keeps its theme's default.
            if (getAnimStyle() != 0) {
                window.setWindowAnimations(getAnimStyle());
            }
        }
        return dialog;
    }

    public void setDialogGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        // If the dialog already exists, the change applies to it at once. Otherwise the stored
        // value is used when onCreateDialog builds it.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    /** Inflates [layoutId] for the dialog's content. */
    public View inflateContentView(int layoutId) {
        // With a null parent, the layout's root layout parameters are not applied. requireContext
        // throws if the fragment is not attached.
        return LayoutInflater.from(requireContext()).inflate(layoutId, null);
    }
}
