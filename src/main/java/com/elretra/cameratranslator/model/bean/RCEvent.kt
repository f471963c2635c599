/*
 * Collects payload classes for app events and string key constants. Each nested class carries one
 * event's data, mostly in var properties any holder can reassign, and as plain classes they
 * compare by identity. The companion's const keys each equal their own name, so every shown key is
 * distinct.
 */
package com.elretra.cameratranslator.model.bean

sealed class RCEvent {
    /**
     * 更新图片
     */
    class UpdateImage(var ocrResultBean: RCOcrResultBean)

    /**
     * 更新票据
     */
    class UpdateTicket(var resultBean: MutableList<RCOcrResultBean>)

    /**
     * Holds one record bean; as a plain class, two events with the same bean still compare
     * unequal.
     */
    class CropTicket(var ocrRecordBean: RCOcrRecordBean)

    /**
     * 切换页面
     */
    class UpdateImagePage(var index: Int)

    /**
     * 支付结果
     */
    class EventPayResult(var orderId: String, var payWay: RCPayWay, var status: RCPayStatus)

    /**
     * 重制图片
     */
    class RemakeImage(var image: String)

    /**
     * 一键登录界面关闭
     */
    class OneKeyLoginClose

    /**
     * 登录成功
     */
    class LoginSuccess(var user: RCUser)

    /**
     * 录音
     */
    class Recording(var ocrRecordBean: RCOcrRecordBean, var ocrResultBean: RCOcrResultBean)

    /**
     * The filter is var, so a receiver can replace it before later readers see it.
     */
    class ApplyAllFilter(var filter: RCFilter)

    /**
     * Only an index travels here, with no range check; bounds are the reader's concern.
     */
    class BoxMode(var index: Int)

    /**
     * Carries no data, yet each construction makes a new instance, unlike the object declarations
     * that follow.
     */
    class HomeRefresh

    /**
     * As an object, every reference is the same single instance, so an identity check recognises
     * it.
     */
    object Home2Tools

    /**
     * 记录刷新
     */
    object RecordFresh

    /**
     * The date stays a raw string; nothing here parses or checks its format.
     */
    class DiscountCountDown(var date: String)

    class OrderCountDown(var date: String)

    /**
     * The count is an unbounded Int; negative or zero values are not rejected here.
     */
    class FileCount(var number:Int)

    class FavoritesCount(var number: Int)

    /**
     * 添加记录
     */
    class AddRecordOcrType(val ocrType: RCOcrType)

    /**
     * 编辑结果，reTrans 表示是否需要重新翻译
     */
    class EditResult(val reTrans: Boolean)

    /**
     * 初始化sdk
     */
    class InitSdk(val fromApplication: Boolean)

    /**
     * Each const is inlined at compile time wherever it is used.
     */
    companion object {
        const val COLLECTION_SHOW = "COLLECTION_SHOW"

        /**
         * 开始初始化sdk
         */
        const val KEY_START_INIT_SDK = "KEY_START_INIT_SDK"
        const val KEY_IS_HOLD_CHANGED = "KEY_IS_HOLD_CHANGED"

        /**
         * 登录成功
         */
        const val KEY_LOGIN_SUCCESS = "KEY_LOGIN_SUCCESS"

        /**
         * 编辑完成
         */
        const val KEY_IMAGE_EDIT_UPDATE = "KEY_IMAGE_EDIT_UPDATE"

        const val KEY_TICKET_EDIT_UPDATE = "KEY_TICKET_EDIT_UPDATE"

        /**
         * 支付结果
         */
        const val KEY_PAY_RESULT = "KEY_PAY_RESULT"

        /**
         * 切换图片
         */
        const val KEY_IMAGE_PAGE_CHANGE = "KEY_IMAGE_PAGE_CHANGE"

        /**
         * 添加记录
         */
        const val KEY_ADD_RECORD_OCR_TYPE = "KEY_ADD_RECORD_OCR_TYPE"

        const val DIALOG_NOT_PAY_TIP = "DIALOG_NOT_PAY_TIP"

        /**
         * 记录刷新
         */
        const val KEY_RECORD_REFRESH = "KEY_RECORD_REFRESH"

        const val TRANSLATE_PROGRESS = "TRANSLATE_PROGRESS"

        const val SCORE_DIALOG = "SCORE_DIALOG"

        /**
         * 图片编辑
         */
        const val KEY_EDIT_RESULT = "KEY_EDIT_RESULT"

        const val KEY_TICKET_CROP = "KEY_TICKET_CROP"

        /**
         * 重新拍照
         */
        const val KEY_REMAKE_PHOTO = "KEY_REMAKE_PHOTO"

        const val KEY_TO_TOOLS = "KEY_TO_TOOLS"

        /**
         * 翻译成功
         */
        const val TRANSLATE_SUCCESS = "TRANSLATE_SUCCESS"

        /**
         * 翻译结果变化
         */
        const val TRANSLATE_RECORD_LIVEDATA = "TRANSLATE_RECORD_LIVEDATA"

        /**
         * 用户信息更改
         */
        const val KEY_USER_INFO_CHANGED = "KEY_USER_INFO_CHANGED"

        //一键登录界面关闭
        const val KEY_ONE_KEY_LOGIN_CLOSE = "KEY_ONE_KEY_LOGIN_CLOSE"

        const val KEY_CHECK_TEXT = "KEY_CHECK_TEXT"

        const val KEY_APPLY_ALL_FILTER = "KEY_APPLY_ALL_FILTER"

        const val KEY_DISCOUNT_COUNT_DOWN = "KEY_DISCOUNT_COUNT_DOWN"

        const val KEY_ORDER_COUNT_DOWN = "KEY_ORDER_COUNT_DOWN"

        const val KEY_FILE_COUNT_CHANGED = "KEY_FILE_COUNT_CHANGED"

        const val KEY_FAVORITES_COUNT_CHANGED = "KEY_FAVORITES_COUNT_CHANGED"
    }
}
