/*
 * Returns the files in the imports directory that match the category's extensions, using
 * scanDirectory.
 */
package com.elretra.cameratranslator.utils

internal fun LocalFileLoader.getImportFiles(category: LocalFileLoader.CategoryFormat): List<LocalFileLoader.FileInfo> {
    return scanDirectory(
        FileUtils.getImportsDirectory().absolutePath, category.format.toList()
    )
}
