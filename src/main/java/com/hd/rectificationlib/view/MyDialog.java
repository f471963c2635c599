package com.hd.rectificationlib.view;

import android.app.Dialog;
import android.content.Context;

import app.dialog.listener2.DialogDismissListener;

/**
 * 个人资料页的对话框：内容由调用方 setContentView，样式由主题给出
 */
public class MyDialog extends Dialog {
    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setOnDismissListener(new DialogDismissListener(this));
    }

    /** Runs when the dialog has closed, however it was closed. */
    public void onDismiss() {
    }
}
