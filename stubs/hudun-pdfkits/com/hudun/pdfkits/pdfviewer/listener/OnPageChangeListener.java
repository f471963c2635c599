/* Stand-in for the vendor PDF viewer's page listener (see PDFView). */
package com.hudun.pdfkits.pdfviewer.listener;

public interface OnPageChangeListener {
    /** The page shown (from 0) and the number of pages. */
    void onPageChanged(int page, int pageCount);
}
