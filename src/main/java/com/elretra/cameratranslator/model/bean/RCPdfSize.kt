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
    B5(499, 709);

    /** The size in millimetres (72 points and 25.4 mm an inch), as the size dialog names it. */
    val widthMm: Int get() = Math.round(width * 25.4f / 72)
    val heightMm: Int get() = Math.round(height * 25.4f / 72)
}
