package com.elretra.cameratranslator.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only txtcontent and tasktag, not state inherited from RCApiData.
 */
@Parcelize
data class RCTranslateBean(
    var txtcontent: String,
    var tasktag: String,
) : RCApiData(),Parcelable
