/*
 * Shared mutable holder for one ModelBean, null until a caller assigns it.
 */
package com.elretra.cameratranslator.model.bean

import com.elretra.cameratranslator.imagecount.ModelManager

object ImageCountConfig {
    var modelBean: ModelManager.ModelBean? = null
}
