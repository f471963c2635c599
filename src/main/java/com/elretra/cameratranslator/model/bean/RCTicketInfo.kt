/*
 * Title and content text pair; both can be reassigned after creation.
 */
package com.elretra.cameratranslator.model.bean

data class RCTicketInfo(
    var title: String,
    var content: String,
)
