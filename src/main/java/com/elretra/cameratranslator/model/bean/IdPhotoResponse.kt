/*
 * Carries an ID photo result (source and spec ids, the image path and its pixel size list) and
 * parcels the list as a count followed by that many ints.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 证件照接口 响应返回
 */
data class IdPhotoResponse(
    // 源图片的id
    val source_id: Int,
    // 尺寸id
    val photo_spec: Int,
    // 证件照(路径就在手机目录下面) idPhotoAlbum:... jpg图片
    val photo_image: String,
    // 照片的像素尺寸
    val photo_size: List<Int>
) : RCApiData(),Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(source_id)
        writeInt(photo_spec)
        writeString(photo_image)
        // The count goes first so createFromParcel knows how many ints to read; for a size of [3,
        // 4] the parcel gets 2, 3, 4.
        writeInt(photo_size.size)
        photo_size.forEach {
            writeInt(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<IdPhotoResponse> {

        override fun createFromParcel(source: Parcel): IdPhotoResponse {
           return IdPhotoResponse(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt().let { count ->
                    ArrayList<Int>(count).also {
                        // Counts down from the stored count, adding one int per pass; a count of 0
                        // gives an empty list.
                        var z = count
                        while (z != 0) {
                            it.add(source.readInt())
                            z--
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<IdPhotoResponse?>  = arrayOfNulls(size)
    }


}
