/*
 * Base fragment for crop screens: readArguments turns the argument list of image paths and an OCR
 * type into one RCOcrResultBean per path, tagged with the session language. The language dialog
 * passes a new choice to the subclass hook, the session settings and every bean. onResume shows or
 * hides VIP UI through the setVipVisible hook. routeRecord posts the record's type on the event
 * bus, then opens a screen chosen by the multiple-image flag or the type's ordinal. readArguments
 * must run before the dialog or onResume touch dataList.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.prefs.AppSettings
import app.camera.core.ui.anim.ExportProgressDialog
import app.core.ui.base.BaseBindingFragment
import app.text.core.common.concat.RecordParams
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.SelectLangDialog
import com.elretra.cameratranslator.ui.view.OcrProgressPop
import com.elretra.cameratranslator.utils.FileUtils

abstract class RCBaseCropFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    val isAdd by lazy { arguments?.getBoolean("isAdd", false) ?: false }
    /**
     * On selection the subclass hook runs first, then the choice is saved, then langType on each
     * existing bean is overwritten so beans made earlier follow the new language.
     */
    val selectLangDialog: SelectLangDialog by lazy {
        SelectLangDialog().apply {
            onLangSelected = { langType ->
                onLangTypeChanged(langType)

                // 保存到用户会话
                AppSettings.UserSessionManager.saveLangType(langType)

                // 更新数据列表中的语言类型
                dataList.forEach { bean ->
                    bean.langType = langType
                }
            }
        }
    }
    val exportProgressPop: ExportProgressDialog by lazy {
        ExportProgressDialog(requireBetterActivity())
    }
    /**
     * Dismissing the popup forwards to onOcrProgressDismiss so subclasses can react.
     */
    val ocrProgressPop: OcrProgressPop by lazy {
        OcrProgressPop(requireBetterActivity()) {
            onOcrProgressDismiss()
        }
    }
    /**
     * dataList, langType and ocrType are set in readArguments; liveUser is not assigned in this
     * class, so it must be set before onResume reads it or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: ArrayList<RCOcrResultBean>
    lateinit var liveUser: RCLiveUser
    lateinit var langType: RCLangType
    lateinit var ocrType: RCOcrType

    override fun readArguments(args: Bundle) {
        // A missing list leaves dataList empty.
        val originFiles = args.getStringArrayList("paramOne") ?: ArrayList()
        // A missing or null type falls back to CameraWords; a value of another class fails the
        // cast.
        ocrType = args.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.CameraWords
        langType = AppSettings.UserSessionManager.currentLangType()
        dataList = ArrayList<RCOcrResultBean>()

        val isTicket = RCOcrType.isTicket(ocrType)

        // For a ticket type with two files, index 0 gets PapersIdForeground and index 1
        // PapersIdBackground; a third file would also get Background. A single file keeps ocrType.
        // sortIndex keeps the input order, and recordId and text start empty.
        originFiles.forEachIndexed { index, originalFile ->
            val idType = if (isTicket && originFiles.size > 1) {
                if (index == DEFAULT_INDEX) RCOcrType.PapersIdForeground else RCOcrType.PapersIdBackground
            } else {
                ocrType
            }
            dataList.add(
                RCOcrResultBean(
                    ocrType = idType,
                    langType = langType,
                    recordId = "",
                    txtContentLine = "",
                    originalFile = originalFile,
                    sortIndex = index
                )
            )
        }
    }

    abstract fun onLangTypeChanged(langType: RCLangType)

    /**
     * 是否仅有一张图片且为示例图片
     */
    fun isSingleOriginalFile(): Boolean {
        // True only for exactly one bean whose path equals FileUtils.EXAMPLE_IMAGE; an empty list
        // gives false.
        return if (dataList.size == 1 && FileUtils.EXAMPLE_IMAGE == dataList.firstOrNull()?.originalFile) {
            true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // VIP UI is shown only when the user is not VIP, including a null value, and the data is
        // not the lone example image.
        if (liveUser.value?.isVip() != true) {
            if(!isSingleOriginalFile()) {
                setVipVisible(true)
            }else{
                setVipVisible(false)
            }
        } else {
            setVipVisible(false)
        }
    }

    /**
     * Empty by default; subclasses override to show or hide their VIP views.
     */
    open fun setVipVisible(isVisible: Boolean) {

    }

    open fun onOcrProgressDismiss() {

    }

    /**
     * 结果导航
     *
     * @param finish 是否 [finish]当前界面
     * @param isMultipleImage 是否多页面
     */
    fun routeRecord(
        finish: Boolean = false,
        isMultipleImage: Boolean = false,
        record: RCOcrRecordBean,
        bean: RCOcrResultBean? = null
    ) {
        // Posted before any branch, so it fires even when the ordinal matches no route.
        LiveEventBus.get<RCEvent.AddRecordOcrType>("KEY_ADD_RECORD_OCR_TYPE").post(RCEvent.AddRecordOcrType(record.ocrType))
        if (isMultipleImage) {
            // Throws if ocrResult is not an ArrayList.
            val resultList = record.ocrResult as ArrayList<RCOcrResultBean>
            AppRouter.build("/app/MultipleImageOcr")
                .withParcelableArrayList("resultList", resultList)
                .navigation(requireBetterActivity())
        } else {
            // 按识别类型的枚举序号分派
            when (record.ocrType.ordinal) {

                0, 1 -> {
                    RecordParams.putRecord(record, AppRouter.build("/app/officePreview"), "paramOne", "paramTwo", false)
                        .navigation(requireBetterActivity())
                }

                2, 50, 51 -> {
                    // With finish, a non-null bean is posted to the image-edit update key and the
                    // activity closes instead of opening a result.
                    if(finish){
                        bean?.run { LiveEventBus.get<RCEvent.UpdateImage>("KEY_IMAGE_EDIT_UPDATE").post(RCEvent.UpdateImage(bean)) }
                        requireBetterActivity().finish()
                    }else{
                        RouterUtils.openOcrResult(requireBetterActivity(), record)
                    }
                }

                3, in 58..62 -> {
                    if(finish){
                        bean?.run { LiveEventBus.get<RCEvent.UpdateImage>("KEY_IMAGE_EDIT_UPDATE").post(RCEvent.UpdateImage(bean)) }
                        requireBetterActivity().finish()
                    }else{
                        RecordParams.putRecord(record, AppRouter.build("/app/MultipleImageOcr"), "record", "backToHome", false)
                            .navigation(requireBetterActivity())
                    }
                }

                15 -> {
                    RecordParams.putRecord(record, AppRouter.build("/app/pdfImagePreView"), "record", "backToHome", false)
                        .withStringArrayList("idList", ArrayList<String>())
                        .withBoolean("isShowFunc", false)
                        .navigation(requireBetterActivity())
                }

                // The current activity is finished after navigating, whatever finish says.
                53, 54, 56 -> {
                    AppRouter.build("/app/pictureProcessingResultPreview")
                        .withParcelable("paramOne", record.asLite())
                        .navigation(requireBetterActivity())
                    requireBetterActivity().finish()
                }

                85 -> {
                    RouterUtils.openRecord(requireBetterActivity(), record)
                }

                in 17..22 -> {
                    RouterUtils.openOcrResult(requireBetterActivity(), record)
                }

                49, in 70..80 -> {
                    RecordParams.putRecord(record, AppRouter.build("/app/imageCountPreview"), "paramOne", "paramTwo", false)
                        .navigation(requireBetterActivity())
                }

                in 91..103 -> {
                    RouterUtils.openOcrResult(requireBetterActivity(), record)
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Index whose file is treated as the foreground page for multi-file tickets.
         */
        const val DEFAULT_INDEX = 0
    }
}
