package com.elretra.cameratranslator.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the reply can be put in an Intent or Bundle.
 */
@Parcelize
data class UploadPhotoChuckResponse(
    val done: Int, val url: String
) : RCApiData(), Parcelable
