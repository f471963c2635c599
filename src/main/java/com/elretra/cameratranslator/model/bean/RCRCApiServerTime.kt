/*
 * Server time response data carrying a UTC time value.
 */
package com.elretra.cameratranslator.model.bean

data class RCRCApiServerTime(val utctime: Long) : RCApiData()
