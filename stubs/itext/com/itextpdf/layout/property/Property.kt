/* Stand-in for iText 7's layout properties (see stubs/itext Document): the keys and values the app sets. */
package com.itextpdf.layout.property

object Property {
    const val FONT = 20
    const val FONT_SIZE = 24
    const val ROTATION_ANGLE = 55
}

enum class TextAlignment { LEFT, CENTER, RIGHT, JUSTIFIED, JUSTIFIED_ALL }

enum class VerticalAlignment { TOP, MIDDLE, BOTTOM }

class UnitValue private constructor(val value: Float) {
    companion object {
        @JvmStatic
        fun createPointValue(value: Float): UnitValue = UnitValue(value)
    }
}
