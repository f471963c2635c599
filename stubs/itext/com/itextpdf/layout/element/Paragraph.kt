/* Stand-in for iText 7's Paragraph and Text (see stubs/itext Document): text pieces and properties. */
package com.itextpdf.layout.element

class Text(val text: String)

class Paragraph() {
    internal val texts = ArrayList<String>()
    internal val properties = HashMap<Int, Any?>()

    constructor(text: String) : this() {
        texts.add(text)
    }

    fun add(text: Text): Paragraph = apply { texts.add(text.text) }

    fun setProperty(property: Int, value: Any?) {
        properties[property] = value
    }
}
