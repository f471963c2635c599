/*
 * Pairs a share destination or format with a path.
 */
package com.elretra.cameratranslator.model.bean

data class RCShareBean (
    var type: RCShareType,
    var path: String
)
