/*
 * Response with a nullable task tag and a nullable RCTextList list.
 */
package com.elretra.cameratranslator.model.bean

data class RCCorrectionResponse(
    val tasktag: String?,
    val textlist: List<RCTextList>?
) : RCApiData()
