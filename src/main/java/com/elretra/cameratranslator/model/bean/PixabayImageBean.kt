/*
 * Wraps a list of PixabayImage hits, each with an optional URL.
 */
package com.elretra.cameratranslator.model.bean

data class PixabayImageBean(
    val hits: List<PixabayImage>
)
