/*
 * Holds the ID photo size spec chosen after shooting, starting at OneInchSpecInfo.
 */
package com.elretra.cameratranslator.model.bean

class IDPhotoConfig {
    // 拍照后，证件尺寸 - 证件照管理
    var specInfo: SpecInfo? = OneInchSpecInfo
}
