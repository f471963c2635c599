/* Stand-in for the vendor's Pdfium wrapper (com.hudun.pdfkits, not served; see PdfiumWraper): a missing or wrong password. */
package com.hudun.pdfkits.pdfiumcore

import java.io.IOException

class PdfPasswordException(message: String?) : IOException(message)
