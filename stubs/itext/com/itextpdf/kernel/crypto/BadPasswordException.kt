/* Stand-in for iText 7's BadPasswordException (see stubs/itext PdfDocument): a document opened without its password or with a wrong one. */
package com.itextpdf.kernel.crypto

open class BadPasswordException(message: String?) : RuntimeException(message)
