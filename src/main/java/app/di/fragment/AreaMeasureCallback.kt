/*
 * Callbacks for area measuring: its open state changing, and a measured result.
 */
package app.di.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

interface AreaMeasureCallback {
    fun onMeasureStateChanged(isOpen: Boolean)

    fun onAreaMeasured(bean: RCOcrResultBean)
}
