/* Stand-in for iText 7's parser event data (see stubs/itext PdfCanvasProcessor): an image drawn on the page. */
package com.itextpdf.kernel.pdf.canvas.parser.data

import com.itextpdf.kernel.pdf.xobject.PdfImageXObject

interface IEventData

class ImageRenderInfo internal constructor(val image: PdfImageXObject?) : IEventData
