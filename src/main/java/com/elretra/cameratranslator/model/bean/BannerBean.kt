/*
 * Plain data holder pairing an image resource id with a title and subtitle.
 */
package com.elretra.cameratranslator.model.bean

data class BannerBean(val imageRes: Int,val title: String,val subtitle: String)
