/*
 * Shows text as a short toast; every call creates and shows a new Toast.
 */
package com.hd.rectificationlib.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 个人资料页的提示
 */
public class LibRectifitionToastUtils {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
