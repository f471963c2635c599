/*
 * Wraps one mutable url string, and equality and hashing compare only that url.
 */
package com.elretra.cameratranslator.model.bean

data class RCFileInfoBean(
    var url: String
)
