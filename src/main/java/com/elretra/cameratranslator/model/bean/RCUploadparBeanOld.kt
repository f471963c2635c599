/*
 * Holds the parameters of an upload task request, defaulting to OCR on one file, and turns them
 * into a signed OkHttp request body. Several defaults read shared session state when the bean is
 * built: the timestamp adds the server time offset, the machine id comes from DeviceIdHelper, and
 * usertoken is set only for VIP users with a non-empty token.
 */
package com.elretra.cameratranslator.model.bean

import android.text.TextUtils
import app.prefs.UserSessionManager
import app.analytics.DeviceIdHelper
import com.elretra.cameratranslator.utils.ConvertObjectToMap
import okhttp3.RequestBody

/**
 * Defaults are evaluated once per instance, so the timestamp is fixed at construction. For
 * example, 1,700,000,000,500 ms plus an offset of 1,500 ms, divided by 1000, gives 1,700,000,002
 * seconds.
 */
data class RCUploadparBeanOld(

    /**
     * 本次任务的类型
     */
    var tasktype: String = "ocr",
    /**
     *  单个文件大小限制
     */
    var limitsize: Int = 51200,
    /**
     * 文件名
     */
    val filename: String,
    /**
     * 文件数量
     */
    var filecount: Int = 1,
    /**
     * 是否共享
     */
    var isshare: Int = 0,


    /**
     * 该次请求时间戳(单位秒)
     */
    var timestamp: Int = ((System.currentTimeMillis() + UserSessionManager.getServerTimeOffset()) / 1000).toInt(),

    /**
     * 软件版本
     */
    var softversion: String = "1.8.4.1",
    /**
     * 软件名称
     */
    var softname: String = "TranslationCamera",
    /**
     * 机器码
     */
    var machineid: String = DeviceIdHelper.getDeviceId(),
    /**
     * 产品线
     */
    var productid: Int = 558,
    /**
     * 转换文件的版本
     */
    var fileversion: String? = null,
    /**
     *  选择输出的文件格式
     */
    var outputfileextension: String? = null,

    /**
     *  页码范围
     */
    var pagerange: String? = null,

    /**
     * 文件打开密码
     */
    var fileopenpwd: MutableList<String> = arrayListOf(),

    /**
     * VIP用户的token，否则为空
     */
    var usertoken: String? = if (UserSessionManager.getUserInfo().isVip() && !TextUtils.isEmpty(
            UserSessionManager.getUserInfo().usertoken
        )
    ) UserSessionManager.getUserInfo().usertoken else null,
    /**
     * 附加信息
     */
    var parainfo: String? = null,
    /**
     * 图片清晰度
     */
    var picturequality: String? = null,

    /**
     * 源语言
     */
    var fanyi_from: String? = null,

    /**
     * 目标语言
     */
    var fanyi_to: String? = null


) {




    fun toRequestBody(): RequestBody {
        // ConvertObjectToMap does the conversion and signing on this instance, so the values the
        // fields hold at call time are the ones sent.
        return ConvertObjectToMap.toSignedRequestBody(this)
    }
}
