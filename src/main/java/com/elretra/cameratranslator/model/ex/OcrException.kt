/*
 * Turns an OCR service error code into text: codes 20005 through 20025 each map to a fixed
 * message, and any other code uses the inherited message, with a generic server error string when
 * that is null or empty.
 */
package com.elretra.cameratranslator.model.ex

import android.text.TextUtils

import com.elretra.cameratranslator.R
import com.elretra.frame.exception.AppException

import app.service.error.ContextProvider

class OcrException(errorCode: Int) : AppException(errorCode) {
    override val message: String?
        get() {
            // The when has no else branch, so an unmatched code such as 20004 or 20026 falls
            // through to the inherited message below.
            when (errorCode) {
                20005 -> return "文件名重复"
                20006 -> return "文件夹名重复"
                20007 -> return "文件下载失败"
                20008 -> return "图片尺寸太小"
                20009 -> return "文件大小超出限制(50M)"
                20010 -> return "文件大小超出限制(20M)"
                20011 -> return "图片尺寸超过限制"
                20012 -> return "转换失败"
                20013 -> return "识别内容为空"
                20014 -> return "提取视频声音失败"
                20015 -> return "暂不支持大于200M的音频"
                20016 -> return "图片压缩失败"
                20017 -> return "图片修改尺寸失败"
                20018 -> return "参数错误"
                20019 -> return "不支持的图片尺寸"
                20020 -> return "获取证件照失败"
                20021 -> return "照片尺寸过小,不支持修复"
                20022 -> return "不支持的照片尺寸"
                20023 -> return "PDF文件不包含图片"
                20024 -> return "提取PDF页失败"
                20025 -> return "PDF合并失败"
            }

            var message = super.message
            // isEmpty is true for null as well, so both cases get the fallback.
            if (TextUtils.isEmpty(message)) {
                message = ContextProvider.getContext().resources.getString(R.string.better_error_serer)
            }

            return message
        }
}
