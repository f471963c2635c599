/*
 * Lists category-matching files from one fixed app-data receive folder on external storage through
 * listExternalFiles.
 */
package com.elretra.cameratranslator.utils

internal fun LocalFileLoader.getQQFiles(category: LocalFileLoader.CategoryFormat): List<LocalFileLoader.FileInfo> {
    return listExternalFiles("/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv", category.format.toList())
}
