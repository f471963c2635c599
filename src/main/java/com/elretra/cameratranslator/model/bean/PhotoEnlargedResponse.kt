/*
 * Response data carrying one enlarged image URL, extending RCApiData.
 */
package com.elretra.cameratranslator.model.bean

data class PhotoEnlargedResponse(val image_url: String) : RCApiData()
