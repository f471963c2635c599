/*
 * Lists category-matching files from one fixed app-data download folder on external storage
 * through listExternalFiles.
 */
package com.elretra.cameratranslator.utils

internal fun LocalFileLoader.getWeChatFiles(category: LocalFileLoader.CategoryFormat): List<LocalFileLoader.FileInfo> {
    return listExternalFiles("/Android/data/com.tencent.mm/MicroMsg/Download", category.format.toList())
}
