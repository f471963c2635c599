package com.elretra.cameratranslator.model.bean

/**
 * Page sizes of a made PDF, in PDF points (1/72 inch), portrait. Auto takes the A4 width and the
 * image's own aspect.
 */
enum class RCPdfSize(val width: Int, val height: Int) {
    Auto(595, 842),
    A3(842, 1191),
    A4(595, 842),
    A5(420, 595),
    B4(709, 1001),
    B5(499, 709)
}
