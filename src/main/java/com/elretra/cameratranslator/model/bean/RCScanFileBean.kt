/*
 * Holds a scanned file's stored fields plus two computed display strings, and parcels every field
 * in one fixed order so it can pass between Android components.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import java.util.UUID

data class RCScanFileBean(
    var id: String = UUID.randomUUID().toString(),
    var filePath: String = "",
    var fileName: String = "",
    var lastModification: Long = 0,
    var length: Long = 0,
    var fileType: RCScanFileType = RCScanFileType.OTHER
): Parcelable {
    /**
     * Recomputed on every read by passing lastModification to the shared formatter in LocalHelper,
     * so it always reflects the current value.
     */
    val formatDate: String get() {
        return LocalHelper.scanPdfDateFormatTime.value.format(lastModification)
    }
    /**
     * Nullable because the byte length is handed unchanged to FileUtils.formatFileSize.
     */
    val formatSize: String? get() {
        return FileUtils.instance.formatFileSize(length)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any null string fails its
     * !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        RCScanFileType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeLong(lastModification)
        parcel.writeLong(length)
        // Written by enum name rather than value and restored with valueOf, so renaming a constant
        // breaks parcels already written.
        parcel.writeString(fileType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCScanFileBean> {
        override fun createFromParcel(parcel: Parcel): RCScanFileBean {
            return RCScanFileBean(parcel)
        }

        override fun newArray(size: Int): Array<RCScanFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
