package com.hd.trans.framework.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A title, a message, and a cancel / confirm pair; built with {@link #builder()}.
 */
public class ConfirmDialog extends DialogFragment {
    public interface OnComfrimDialogListenner {
        void OnComfrim(Dialog dialog);
    }

    public String title;
    public String content;
    public String leftText = "取消";
    public String rightText = "确定";
    public int rightTxtColor;
    public OnComfrimDialogListenner leftListenner;
    public OnComfrimDialogListenner rightListenner;

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext());
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        b.setMessage(content);
        b.setNegativeButton(leftText, (d, w) -> {
            if (leftListenner != null) leftListenner.OnComfrim(getDialog());
        });
        b.setPositiveButton(rightText, (d, w) -> {
            if (rightListenner != null) rightListenner.OnComfrim(getDialog());
        });
        AlertDialog dialog = b.create();
        if (rightTxtColor != 0) {
            dialog.setOnShowListener(d -> {
                Button right = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (right != null) right.setTextColor(rightTxtColor);
            });
        }
        return dialog;
    }

    public static class Builder {
        private final ConfirmDialog dialog = new ConfirmDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setContent(String content) {
            dialog.content = content;
            return this;
        }

        public Builder setLeftText(String text) {
            dialog.leftText = text;
            return this;
        }

        public Builder setRightText(String text) {
            dialog.rightText = text;
            return this;
        }

        public Builder rightTxtColor(int color) {
            dialog.rightTxtColor = color;
            return this;
        }

        public Builder setLeftListenner(OnComfrimDialogListenner listener) {
            dialog.leftListenner = listener;
            return this;
        }

        public Builder setRightListenner(OnComfrimDialogListenner listener) {
            dialog.rightListenner = listener;
            return this;
        }

        public ConfirmDialog build() {
            return dialog;
        }
    }
}
