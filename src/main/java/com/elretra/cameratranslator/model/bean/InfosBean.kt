/*
 * Serializable holder of four nullable, mutable strings named k, v, p and s.
 */
package com.elretra.cameratranslator.model.bean

import java.io.Serializable

class InfosBean : Serializable {
    var k: String? = null
    var v: String? = null
    var p: String? = null
    var s: String? = null
    override fun toString(): String {
        return "InfosBean(k=$k, v=$v ,p=$p, s=$s)"
    }

    companion object {
        /**
         * Builds an instance from four non-null strings, though the fields remain nullable and may
         * later be reassigned to null.
         */
        fun getInstance(k: String, v: String, p: String, s: String): InfosBean {
            val infosBean = InfosBean()
            infosBean.k = k
            infosBean.v = v
            infosBean.p = p
            infosBean.s = s
            return infosBean
        }
    }
}
