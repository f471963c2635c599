/*
 * Immutable holder for one `hd_utm_source` string, with data-class equality and copy.
 */
package com.elretra.cameratranslator.model.bean

data class RCOcpcBean(val hd_utm_source: String)
