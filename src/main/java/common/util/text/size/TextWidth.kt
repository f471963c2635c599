package common.util.text.size

import kotlin.math.ceil

/** A measured text width in whole pixels, rounded up so the text fits. */
fun toIntWidth(width: Float): Int = ceil(width).toInt()
