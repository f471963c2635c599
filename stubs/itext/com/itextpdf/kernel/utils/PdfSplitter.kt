/*
 * Stand-in for iText 7's PdfSplitter and PageRange (see stubs/itext PdfDocument): each page range is
 * copied into a new document on the writer that getNextPdfWriter gives.
 */
package com.itextpdf.kernel.utils

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter

/** Pages as "3", "1-4" or a comma-separated list of them; pages count from 1. */
class PageRange(pageRange: String) {
    private val parts: List<IntRange> = pageRange.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map {
        val ends = it.split('-').map { n -> n.trim().toInt() }
        ends.first()..ends.last()
    }

    fun getQualifyingPageNums(numOfPages: Int): List<Int> = parts.flatMap { it }.filter { it in 1..numOfPages }

    override fun toString(): String = parts.joinToString(",") { if (it.first == it.last) "${it.first}" else "${it.first}-${it.last}" }
}

abstract class PdfSplitter(private val pdfDocument: PdfDocument) {
    protected abstract fun getNextPdfWriter(documentPageRange: PageRange): PdfWriter

    fun extractPageRanges(pageRanges: List<PageRange>): List<PdfDocument> = pageRanges.map { range ->
        val target = PdfDocument(getNextPdfWriter(range))
        pdfDocument.copyPagesTo(range.getQualifyingPageNums(pdfDocument.numberOfPages), target)
        target
    }
}
