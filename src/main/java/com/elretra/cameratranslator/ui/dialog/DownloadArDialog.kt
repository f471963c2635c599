/*
 * Dialog saying that AR needs a separate service app from the app market. The download button runs
 * the caller's block and then dismisses. The close button dismisses the dialog and finishes the
 * host activity.
 */
package com.elretra.cameratranslator.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import app.ui.main.binding2.ButtonBindingBase
import app.ui.dialog.BaseBindingDialog
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.R

class DownloadArDialog(context: Activity, block: () -> Unit) :
        BaseBindingDialog<ButtonBindingBase>(
                context,
                LayoutInflater.from(context).inflate(R.layout.dialog_download_ar, null),
                false
        ) {


    init {
        mDataBinding.btnDownload.run {
            setOnClick {
                block.invoke()
                dismiss()
            }
        }

        // The check ignores case, so "HUAWEI" also picks AREngine. Every other manufacturer gets
        // the ARCore name.
        val appName = if (Build.MANUFACTURER.startsWith("Huawei", true)) {
            "AREngine Service Apk"
        } else {
            "ARCore Service Apk"
        }
        val message = "经过检测发现您的手机无法直接支持AR功能，需要去应用市场安装/更新《$appName》应用配合才能使用"
        mDataBinding.tvMessage.text = message

        mDataBinding.btnClose.run {
            setOnClick {
                dismiss()
                context.finish()
            }
        }

    }
}
