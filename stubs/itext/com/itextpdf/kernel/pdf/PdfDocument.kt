/*
 * Stand-in for the iText 7 members the app's local PDF tools call (com.itextpdf; iText is AGPL and not
 * to be used). Each member hands on to Apache PDFBox 3: a document read from a PdfReader (opened with its
 * password) or written to a PdfWriter when closed; read together with a writer it is saved without
 * encryption ("stamping" copy); a missing or wrong password throws BadPasswordException. Pages
 * copied into another document keep their source open until that document is closed (PDFBox shares
 * the page objects).
 */
package com.itextpdf.kernel.pdf

import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.geom.Rectangle
import com.itextpdf.kernel.crypto.BadPasswordException
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDMetadata
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkInfo
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import java.io.File

class DocumentProperties

class WriterProperties {
    internal var xmp = false
    fun addXmpMetadata(): WriterProperties = apply { xmp = true }
}

class ReaderProperties {
    internal var password: ByteArray? = null
    fun setPassword(password: ByteArray?): ReaderProperties = apply { this.password = password }
}

class PdfReader @JvmOverloads constructor(val filename: String, val properties: ReaderProperties = ReaderProperties()) {
    init {
        if (!File(filename).isFile) throw java.io.FileNotFoundException(filename)
    }

    internal fun load(): PDDocument = try {
        Loader.loadPDF(File(filename), properties.password?.let { String(it) } ?: "")
    } catch (e: InvalidPasswordException) {
        throw BadPasswordException(e.message)
    }

    /** Holds no file open: the document that reads it holds it until that document closes. */
    fun close() {}
}

class PdfWriter @JvmOverloads constructor(val filename: String, val properties: WriterProperties = WriterProperties()) {
    /** Holds no file open: the document writes the file whole when it closes. */
    fun close() {}
}

class PdfName(val value: String) {
    companion object {
        @JvmField val Lang = PdfName("Lang")
    }
}

class PdfString(val value: String)

class PdfCatalog internal constructor(private val document: PDDocument) {
    fun put(key: PdfName, value: PdfString) {
        document.documentCatalog.cosObject.setString(COSName.getPDFName(key.value), value.value)
    }
}

class PdfPage internal constructor(val document: PdfDocument, internal val page: PDPage) {
    internal var ignoreRotation = false
    val pageSizeWithRotation: Rectangle
        get() {
            val box = page.mediaBox
            return if (page.rotation % 180 == 0) Rectangle(box.width, box.height) else Rectangle(box.height, box.width)
        }

    fun setIgnorePageRotationForContent(ignore: Boolean): PdfPage = apply { ignoreRotation = ignore }
}

class PdfDocument {
    internal val pd: PDDocument
    private val writer: PdfWriter?
    private val sources = LinkedHashSet<PdfDocument>()
    private var holders = 0
    private var closeAsked = false
    private var closed = false

    constructor(writer: PdfWriter) : this(writer, DocumentProperties())

    constructor(writer: PdfWriter, properties: DocumentProperties) {
        pd = PDDocument()
        this.writer = writer
    }

    constructor(reader: PdfReader) {
        pd = reader.load()
        writer = null
    }

    constructor(reader: PdfReader, writer: PdfWriter) {
        pd = reader.load()
        pd.isAllSecurityToBeRemoved = true
        this.writer = writer
    }

    val catalog: PdfCatalog get() = PdfCatalog(pd)

    val numberOfPages: Int get() = pd.numberOfPages

    /** The size addNewPage gives. */
    val defaultPageSize: PageSize get() = PageSize.A4

    val isTagged: Boolean get() = pd.documentCatalog.markInfo?.isMarked == true

    fun setTagged(): PdfDocument = apply {
        val catalog = pd.documentCatalog
        catalog.markInfo = PDMarkInfo().apply { isMarked = true }
        if (catalog.structureTreeRoot == null) catalog.structureTreeRoot = PDStructureTreeRoot()
    }

    /** Pages count from 1. */
    fun getPage(pageNum: Int): PdfPage = PdfPage(this, pd.getPage(pageNum - 1))

    /** A4 portrait page added at the end. */
    fun addNewPage(): PdfPage = PDPage(PDRectangle.A4).let { pd.addPage(it); PdfPage(this, it) }

    fun hasOutlines(): Boolean = pd.documentCatalog.documentOutline != null

    fun getOutlines(updateOutlines: Boolean): PDDocumentOutline? = pd.documentCatalog.documentOutline

    fun checkClosingStatus() {
        if (closed || closeAsked) throw IllegalStateException("Document was closed. It is impossible to execute action.")
    }

    fun copyPagesTo(pagesToCopy: List<Int>, toDocument: PdfDocument): List<PdfPage> {
        val copied = pagesToCopy.map { PdfPage(toDocument, toDocument.pd.importPage(pd.getPage(it - 1))) }
        if (toDocument.sources.add(this)) holders++
        return copied
    }

    fun close() {
        if (closeAsked) return
        closeAsked = true
        try {
            if (writer != null) {
                if (writer.properties.xmp) addXmp()
                pd.save(File(writer.filename))
            }
        } finally {
            sources.forEach { it.holders--; it.release() }
            sources.clear()
            release()
        }
    }

    private fun release() {
        if (closeAsked && holders <= 0 && !closed) {
            closed = true
            pd.close()
        }
    }

    private fun addXmp() {
        val info = pd.documentInformation
        val xmp = "<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>" +
            "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">" +
            "<rdf:Description rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"><pdf:Producer>${info.producer ?: ""}</pdf:Producer></rdf:Description>" +
            "</rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>"
        val metadata = PDMetadata(pd)
        metadata.importXMPMetadata(xmp.toByteArray(Charsets.UTF_8))
        pd.documentCatalog.metadata = metadata
    }
}
