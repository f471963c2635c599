/*
 * An editable pairing of an RCFilter with a Bitmap, where equality compares both values.
 */
package app.ui.dialog2

import android.graphics.Bitmap
import com.elretra.cameratranslator.model.bean.RCFilter

data class FilterBean(var filter: RCFilter, var bitmap: Bitmap)
