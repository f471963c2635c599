/* Stand-in for iText 7's parser listener (see stubs/itext PdfCanvasProcessor). */
package com.itextpdf.kernel.pdf.canvas.parser.listener

import com.itextpdf.kernel.pdf.canvas.parser.EventType
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData

interface IEventListener {
    fun eventOccurred(data: IEventData?, type: EventType?)
}
