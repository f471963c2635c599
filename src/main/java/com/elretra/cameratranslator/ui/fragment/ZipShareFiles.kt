/*
 * Zips the listed paths into one archive at zipFilePath.
 */
package com.elretra.cameratranslator.ui.fragment

import app.analytics.FileZipUtils
import kotlin.jvm.internal.Ref

/**
 * 将文件压缩到 zipFilePath，结果写入 success
 */
fun zipShareFiles(
    success: Ref.BooleanRef,
    list: MutableList<String>,
    zipFilePath: String
) {
    // The result is written into the caller's BooleanRef instead of being returned.
    success.element = FileZipUtils.zipFiles(list, zipFilePath)
}
