/*
 * Handles a tap on a local file item and runs a fixed chain of checks before opening it. The chain
 * stops at the first failure and shows a message. It checks the tap gate, then a non-empty path
 * that exists on disk, then the host's size limit. A PDF that iText cannot open gets a password
 * dialog, and the file opens only when that dialog is confirmed. Every other file opens at once
 * with an empty password.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import com.itextpdf.kernel.crypto.BadPasswordException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.dialog.InputPwdDialog
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.LocalFileLoader
import java.io.File
import app.base.main.check.FileSizeChecker
import app.base.main.ui.fragment.FileGroupFragment
import app.service.error.ContextProvider
import app.base.main.ui.adapter.LocalFileAdapter

class InitRecycleViewClickListener internal constructor(private val fragment: FileGroupFragment) : LocalFileAdapter.OnItemClickListener {
    override fun onItemClick(fileInfo: LocalFileLoader.FileInfo, position: Int) {
        if (!ContextProvider.canClick()) return

        // A null or empty path and a path with no file behind it both show the same choose-a-file
        // message.
        if (TextUtils.isEmpty(fileInfo.path)) {
            fragment.viewModel.showMessageRes(R.string.view_click_choose_file_tip)
            return
        }
        val file = File(fileInfo.path)
        if (!file.exists()) {
            fragment.viewModel.showMessageRes(R.string.view_click_choose_file_tip)
            return
        }
        // The size limit comes from the host fragment, and a non-null errorRes means the check
        // failed, so its message is shown instead of opening.
        val sizeCheckResult = FileSizeChecker.check(fileInfo.path, fragment.host!!.maxFileSize())
        sizeCheckResult.errorRes?. let {
            fragment.viewModel.showMessageRes(it)
            return
        }
        if (FileUtils.instance.isPdfFile(fileInfo.path)) {
            // 打不开的 PDF 一律按加密处理
            fun isEncrypted(path: String?): Boolean {
                // A PdfDocument that can be built, and then closed, counts as not encrypted. Any
                // exception thrown while opening it returns true, and BadPasswordException is only
                // one of these cases.
                return try {
                    val reader = PdfReader(path, ReaderProperties())
                    val pdfDocument = try {
                        PdfDocument(reader)
                    } catch (e: Exception) {
                        // When the PdfDocument constructor throws, the reader is closed here,
                        // because no document exists yet to close it.
                        reader.close()
                        throw e
                    }
                    try {
                        // A failure on close is only logged, and the file still counts as
                        // readable.
                        pdfDocument.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    false
                } catch (e: BadPasswordException) {
                    e.printStackTrace()
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
            }
            if (isEncrypted(fileInfo.path)) {
                val pwdDialog = InputPwdDialog()
                // The entered password is passed on to openFile only when the dialog is confirmed.
                // The return below stops the file from also being opened without one.
                pwdDialog.onConfirmListener = { pwd ->
                    fragment.openFile(fileInfo.path, pwd)
                }
                pwdDialog.show(
                    fragment.requireBetterActivity()
                )
                return
            }
        }
        fragment.openFile(fileInfo.path, "")
    }

}
