/*
 * One image hit holding a nullable web-format image URL.
 */
package com.elretra.cameratranslator.model.bean

data class PixabayImage(
    val webformatURL: String?
)
