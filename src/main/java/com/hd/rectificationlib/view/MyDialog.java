package com.hd.rectificationlib.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 个人资料页的对话框：内容由调用方 setContentView，样式由主题给出
 */
public class MyDialog extends Dialog {
    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
