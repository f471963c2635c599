package com.elretra.cameratranslator.model.bean

/**
 * The five watermark text colours the settings dialogs offer (written: the class stands nowhere in
 * the first commit; the values are guesses).
 */
object RCWaterMarkColor {
    const val BLACK = 0xFF000000.toInt()
    const val WHITE = 0xFFFFFFFF.toInt()
    const val BLUE = 0xFF2F6BFF.toInt()
    const val ORANGE = 0xFFFF8A00.toInt()
    const val RED = 0xFFFF3B30.toInt()
}
