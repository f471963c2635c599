package com.elretra.cameratranslator.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the whole spec list can be put in an Intent or Bundle.
 */
@Parcelize
data class SpecResp(val data: List<SpecInfo>) : RCApiData(), Parcelable
