/*
 * Orders file entries newest first by swapping the arguments to compareValues on their modified
 * times.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.utils.LocalFileLoader.FileInfo
import kotlin.comparisons.compareValues

class DescendingFileComparator : Comparator<FileInfo> {
    override fun compare(left: FileInfo, right: FileInfo): Int {

        return compareValues(right.modifiedTime, left.modifiedTime)
    }
}
