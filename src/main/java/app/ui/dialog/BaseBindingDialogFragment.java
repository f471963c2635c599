package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose content is the data-bound layout given to the constructor. Subclasses
 * shape the window (gravity, width as a share of the screen or in pixels, full screen) and its
 * cancel rules by overriding the getters below, and read the binding as binding, dataBinding or
 * mDataBinding.
 */
public abstract class BaseBindingDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    @LayoutRes
    public final int layoutId;
    public T binding;

    public BaseBindingDialogFragment(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public T getDataBinding() {
        return binding;
    }

    public T getMDataBinding() {
        return binding;
    }

    /** Closes the dialog (the name the PDF dialogs call). */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public void closeDialog() {
        dismissDialog();
    }

    /** Where the window sits; centered unless overridden. */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /** The window's width as a share of the screen width; used when getWindowWidth is 0. */
    public float getScaleWidth() {
        return 0.8f;
    }

    /** The window's width in pixels (or a LayoutParams constant); 0 means use getScaleWidth. */
    public int getWindowWidth() {
        return 0;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isTouchOutsideDismissible() {
        return true;
    }

    public boolean canceledOnTouchOutside() {
        return isTouchOutsideDismissible();
    }

    public boolean isCancelableOnBack() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // Dialog.setCanceledOnTouchOutside(true) makes the dialog cancelable again, so it goes first.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside());
        setCancelable(isCancelableOnBack());
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isFullScreen()) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            int width = getWindowWidth();
            lp.width = width != 0 ? width : (int) (getResources().getDisplayMetrics().widthPixels * getScaleWidth());
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
    }
}
