/*
 * Stand-in for the vendor's PDF viewer view com.hudun.pdfkits.pdfviewer.PDFView (a vendor AAR built
 * on Pdfium, not served): a plain container the PDF pages would be drawn into; it renders nothing.
 */
package com.hudun.pdfkits.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
