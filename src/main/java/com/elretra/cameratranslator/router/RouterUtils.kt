/*
 * Opens the app's screens by building AppRouter routes and attaching named extras, and puts
 * permission and access checks in front of many of them. Most entry points either navigate right
 * away or hand a route object to PermissionHelper or to runIfNotVirtualBound, which runs it later,
 * so the screen opens only from that callback. Paid tools go through a gate that checks VIP status
 * and Config.needsPurchase. The gate then either opens the cashier or uses up a free try with
 * Config.consumeFreeTime. The cashier reads and writes the shared ConfigStrings.cashierName and
 * hdSubitem, and toOcr sets RCRecordConstant.IS_VERTICAL_WORDS. Many short functions are aliases
 * that forward their arguments unchanged to one of the full implementations further down.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import android.app.Activity
import android.content.Context
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ConfigStrings
import app.analytics.EventTracker
import app.core.common.download.DownloadProgress
import app.core.common.download.ResourceLoader
import com.hd.rectificationlib.util.NetworkUtil
import app.service.error.ContextProvider
import app.prefs.UserSessionManager
import app.text.core.common.concat.RecordParams
import com.elretra.album.MimeType
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordConstant
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.view.AreaUnit
import com.elretra.cameratranslator.utils.PermissionHelper

/**
 * A singleton with no fields of its own; every piece of state it touches lives in ConfigStrings,
 * RCRecordConstant, Config or the user session.
 */
object RouterUtils {

    /** Callers that name an instance get the object itself. */
    @JvmStatic
    val instance: RouterUtils
        get() = this

    /**
     * The cashier as most screens open it; [hdCashierName] names where the user came from.
     * [source] is passed by the home and banner entries and not read here.
     */
    fun startCashier(
        activity: Context,
        hdCashierName: String = "",
        source: Int = 0,
        hdCashierTitle: String = "页面收银台",
        hdSubitem: String = "",
    ) = openCashier(activity, hdCashierName, hdCashierTitle, hdSubitem)

    /**
     * Forwards to openCashier with the default title and an empty sub-item, exactly as openVip
     * does, so the two can be swapped freely.
     */
    fun toVipPage(context: Context, hdCashierName: String = "") = openCashier(context, hdCashierName)

    fun openVip(context: Context, hdCashierName: String = "") = openCashier(context, hdCashierName)

    /**
     * Forwards to vipIntercept; block runs only if the virtual-account check lets it through and
     * VipInterceptRoute then calls it.
     */
    fun openWithVipIntercept(context: Context, ocrType: RCOcrType, block: () -> Unit) =
        vipIntercept(context, ocrType, block)

    fun openTextTranslate(activity: Context, bean: RCOcrRecordBean?, ocrType: RCOcrType, path: String) =
        toSelectTextTrans(activity, bean, ocrType, path)

    /**
     * Both translation languages are null here; use openScanFileDefault or toScanFile to pass
     * them.
     */
    fun openScanFile(activity: AppCompatActivity, ocrType: RCOcrType) = toScanFile(activity, ocrType, null, null)

    fun openRecord(context: Context, bean: RCOcrRecordBean) = openOcrRecord(context, bean)

    /**
     * Forwards to toOcr with isFromCamera and vertical both false and no onFinish.
     */
    fun startOcr(activity: AppCompatActivity, ocrType: RCOcrType = RCOcrType.CameraWords) = toOcr(activity, ocrType)

    /**
     * The isFromCamera argument is stored under the extra "fromCamera" via openCropOne's
     * isFromCropFile parameter.
     */
    fun openCrop(activity: Context, paths: ArrayList<String>, ocrType: RCOcrType, isFromCamera: Boolean = false) =
        openCropOne(activity, paths, ocrType, isFromCamera)

    fun selectPhotos(
        activity: AppCompatActivity,
        limit: Int,
        checkList: ArrayList<String> = arrayListOf(),
        callback: (Activity, ArrayList<String>) -> Unit,
    ) = toSelectPhoto(activity, limit, checkList, func = callback)

    fun selectPhotosWithPermission(
        activity: AppCompatActivity,
        limit: Int,
        checkList: ArrayList<String> = arrayListOf(),
        mode: Int = 1,
        allowShoot: Boolean = false,
        typeList: List<MimeType>? = null,
        unTypeList: List<MimeType>? = null,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = toSelectPhoto(activity, limit, checkList, mode, allowShoot, typeList, unTypeList, func)

    /** Pictures to make PNGs of (conversion type 7): JPEGs, as the tools and the result page pick them. */
    fun selectImagesToPng(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = selectJpegs(activity, checkList, func)

    /** Pictures to make JPEGs of (conversion type 6): PNGs, as the tools and the result page pick them. */
    fun selectImagesToJpg(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = selectPngs(activity, checkList, func)

    /** Add a page from the camera: the route runs once the camera may be used. */
    fun toAddImage(activity: AppCompatActivity, ocrType: RCOcrType) =
        PermissionHelper.requestCameraPermission(activity, AddImageRoute(ocrType, activity))

    /**
     * Like toAddImage, but the route takes no OCR type; nothing happens here until the camera
     * permission callback runs AddScanImageRoute.
     */
    fun toAddScanImage(activity: AppCompatActivity) =
        PermissionHelper.requestCameraPermission(activity, AddScanImageRoute(activity))

    /**
     * The camera permission request carries UpdateImageRoute, which opens the screen once
     * permission is given.
     */
    fun toUpdateImage(activity: AppCompatActivity) =
        PermissionHelper.requestCameraPermission(activity, UpdateImageRoute(activity))

    /** AR measuring after the AR check: opens the measure screen with the camera, else closes the check. */
    fun toMeasureArArea(activity: AppCompatActivity) =
        PermissionHelper.requestCameraPermission(activity, MeasureArAreaRoute(activity), MeasureArAreaFinish(activity))

    /**
     * Like toMeasureArArea, this passes a second route, MeasureArLengthFinish, alongside the one
     * that opens the screen; the OCR type is given only to the opening route.
     */
    fun toMeasureArLength(activity: AppCompatActivity, ocrType: RCOcrType) =
        PermissionHelper.requestCameraPermission(
            activity, MeasureArLengthRoute(ocrType, activity), MeasureArLengthFinish(activity)
        )

    /**
     * Height, unit and type travel inside AutoMeasureHeightRoute; unlike the AR measures, there is
     * no second route.
     */
    fun toAutoMeasureHeight(activity: AppCompatActivity, height: Float, unit: AreaUnit, ocrType: RCOcrType) =
        PermissionHelper.requestCameraPermission(activity, AutoMeasureHeightRoute(height, unit, ocrType, activity))

    /** The records list of [ocrType] ([data]: the record tab to show), sliding in. */
    fun openRecordList(context: Context, ocrType: RCOcrType, data: Int) {
        // Always slides in and always sets checkAllFiles to false; data is stored as a
        // Serializable under the key "record", not as an int extra.
        AppRouter.build("/app/record")
            .withBoolean("animation", true)
            .withBoolean("checkAllFiles", false)
            .withSerializable("ocrType", ocrType)
            .withSerializable("record", data)
            .navigation(context)
    }

    fun openTools(context: Context, animation: Boolean) {
        // The animation flag is handed on unchanged, so callers decide whether the tools screen
        // animates.
        AppRouter.build("/app/tools").withBoolean("animation", animation).navigation(context)
    }

    fun openProfile(context: Context, animation: Boolean) {
        // Same shape as openTools, with the profile route.
        AppRouter.build("/app/profile").withBoolean("animation", animation).navigation(context)
    }

    fun navigateEnlargePhotoSetScale(context: Context, bean: RCOcrResultBean) {
        // The full result bean is parcelled under "paramOne", not an asLite() form as the
        // record-based routes use.
        AppRouter.build("/app/enlargedPhotoSetScale")
            .withParcelable("paramOne", bean)
            .navigation(context)
    }

    /**
     * Shared cashier entry for every paywall in this object; its event reads ConfigStrings, so the
     * stores below must come before the tracking call.
     */
    fun openCashier(
        context: Context,
        hdCashierName: String = "",
        hdCashierTitle: String = "页面收银台",
        hdSubitem: String = "",
    ) {
        // cashierName is replaced on every call, even with an empty string, so a later event never
        // reports an earlier caller's name.
        ConfigStrings.cashierName = hdCashierName
        if (hdCashierName.isNotEmpty()) {
            ConfigStrings.cashierName = hdCashierName
        }
        if (hdSubitem.isNotEmpty()) {
            ConfigStrings.hdSubitem = hdSubitem
        }
        // The sub-item is only overwritten when hdSubitem is non-empty; otherwise whatever an earlier
        // caller such as toFunction stored is reported.
        EventTracker.cashier(hdCashierTitle, ConfigStrings.cashierName, ConfigStrings.hdSubitem)
        // The sub-item is cleared once it has been reported, so each stored sub-item reaches at
        // most one cashier event.
        ConfigStrings.hdSubitem = ""
        // Navigation comes last, after the shared strings are settled and the event is sent.
        AppRouter.build("/app/vip").navigation(context)
    }

    /**
     * Extra keys differ from the parameter names: resultIds goes under "listIds", isBoxStyle under
     * "boxMode" and isClearTask under "backToHome". Example: openOcrRecord calls this with only
     * preview = true, so index 0 and an empty id list are sent.
     */
    fun openOcrResult(
        context: Context,
        path: RCOcrRecordBean,
        index: Int = 0,
        resultIds: ArrayList<String> = arrayListOf(),
        preview: Boolean = false,
        isBoxStyle: Boolean = false,
        isClearTask: Boolean = false,
        isShowDialogByPdf: Boolean = false,
    ) {
        // The record is parcelled in its asLite() form under "paramOne".
        AppRouter.build("/app/ocrResult")
            .withParcelable("paramOne", path.asLite())
            .withInt("index", index)
            .withStringArrayList("listIds", resultIds)
            .withBoolean("preview", preview)
            .withBoolean("boxMode", isBoxStyle)
            .withBoolean("backToHome", isClearTask)
            .withBoolean("showDialogByPdf", isShowDialogByPdf)
            .navigation(context)
    }

    /**
     * The record and the isFromOcrResult flag are placed by RecordParams.putRecord, which returns
     * the builder so the remaining extras can be chained on.
     */
    fun openTranslationResult(
        context: Context,
        path: RCOcrRecordBean,
        isFromOcrResult: Boolean = false,
        isFromMainProcess: Boolean = false,
        idList: ArrayList<String> = arrayListOf(),
    ) {
        // putRecord takes the record key "paramOne" and the flag key "fromOcrResult" as its
        // arguments.
        RecordParams.putRecord(
            path,
            AppRouter.build("/app/translationResult"),
            "paramOne", "fromOcrResult", isFromOcrResult,
        )
            .withBoolean("fromMainProcess", isFromMainProcess)
            .withStringArrayList("idList", idList)
            .navigation(context)
    }

    /**
     * Picks any file type except the raw camera formats in selectFiles' exclusion list, nine at
     * most by default, with shooting allowed.
     */
    fun selectImages(
        activity: AppCompatActivity,
        listIn: ArrayList<String> = arrayListOf(),
        limit: Int = 9,
        fillResult: (Activity, ArrayList<String>) -> Unit,
    ) = selectFiles(activity, listIn, limit, fillResult)

    /**
     * Only ocrType and filePath are always set; each other extra is added only when its argument
     * is non-null. Because password defaults to an empty string rather than null, an empty
     * "password" extra is sent unless the caller passes null.
     */
    fun openQuickTransform(
        context: Context,
        ocrType: RCOcrType,
        filePath: String = "",
        password: String? = "",
        preDocumentTranslateLanguage: RCTranLangType? = null,
        postDocumentTranslateLanguage: RCTranLangType? = null,
        pageNumbers: ArrayList<Int>? = null,
        pdfOcrRangeAndLanguage: ArrayList<Parcelable>? = null,
    ) {
        // The builder is kept in a variable because the optional extras are added to it
        // conditionally before navigation.
        val bean = AppRouter.build("/app/quickTransforme")
            .withSerializable("paramTwo", ocrType)
            .withString("filePath", filePath)
        if (password != null) {
            bean.withString("password", password)
        }
        if (preDocumentTranslateLanguage != null) {
            bean.withSerializable("preDocumentTranslateLanguage", preDocumentTranslateLanguage)
        }
        if (postDocumentTranslateLanguage != null) {
            bean.withSerializable("postDocumentTranslateLanguage", postDocumentTranslateLanguage)
        }
        if (pageNumbers != null) {
            bean.withIntegerArrayList("pageNumbers", pageNumbers)
        }
        if (pdfOcrRangeAndLanguage != null) {
            bean.withParcelableArrayList("pdfOptions", pdfOcrRangeAndLanguage)
        }
        bean.navigation(context)
    }

    /** Image to Word/Excel from the crop page: the quick-transform screen gets the page itself. */
    fun navigateQuickTransfer(context: Context, bean: RCOcrResultBean) {
        // Uses the same route as openQuickTransform, but sends a one-item "ocrResultList" instead
        // of "filePath".
        AppRouter.build("/app/quickTransforme")
            .withSerializable("paramTwo", bean.ocrType)
            .withParcelableArrayList("ocrResultList", arrayListOf(bean))
            .navigation(context)
    }

    /**
     * isFromCropFile is stored as "fromCamera" and isExcelJpgToJpeg as "isExam"; openCrop relies
     * on the first of these mappings.
     */
    fun openCropOne(
        context: Context,
        path: ArrayList<String>,
        type: RCOcrType,
        isFromCropFile: Boolean = false,
        isExcelJpgToJpeg: Boolean = false,
    ) {
        AppRouter.build("/app/cropOne")
            .withStringArrayList("paramOne", path)
            .withBoolean("fromCamera", isFromCropFile)
            .withBoolean("isExam", isExcelJpgToJpeg)
            .withSerializable("paramTwo", type)
            .navigation(context)
    }

    /**
     * Here putRecord stores the record under "record" and isClearTask under "backToHome"; the id
     * list and isShowFunc are chained after it.
     */
    fun openPdfImagePreview(
        context: Context,
        ocrRecordBean: RCOcrRecordBean,
        isClearTask: Boolean = false,
        idList: ArrayList<String> = arrayListOf(),
        isShowFunc: Boolean = false,
    ) {
        RecordParams.putRecord(
            ocrRecordBean, AppRouter.build("/app/pdfImagePreView"), "record", "backToHome", isClearTask
        )
            .withStringArrayList("idList", idList)
            .withBoolean("isShowFunc", isShowFunc)
            .navigation(context)
    }

    /**
     * A null bean gives a null "paramOne"; isExam is sent under the key "backToHome".
     */
    fun openTicket(
        context: Context,
        bean: RCOcrRecordBean? = null,
        list: ArrayList<RCOcrRecordBean> = arrayListOf(),
        isExam: Boolean = false,
    ) {
        AppRouter.build("/app/ticket")
            .withParcelable("paramOne", bean?.asLite())
            .withParcelableArrayList("imageList", list)
            .withBoolean("backToHome", isExam)
            .navigation(context)
    }

    /**
     * Defaults to RCOcrType.Pdf2Word with no languages.
     */
    fun openScanFileDefault(
        context: AppCompatActivity,
        ocrType: RCOcrType = RCOcrType.Pdf2Word,
        fromLang: RCTranLangType? = null,
        toLang: RCTranLangType? = null,

        ) {
        // Both language arguments are passed on to toScanFile.
        toScanFile(context, ocrType, fromLang, toLang)
    }

    /**
     * isBack travels under "paramTwo" next to the record in "paramOne".
     */
    fun openImageCountPreview(context: Context, bean: RCOcrRecordBean, isBack: Boolean) {
        RecordParams.putRecord(bean, AppRouter.build("/app/imageCountPreview"), "paramOne", "paramTwo", isBack)
            .navigation(context)
    }

    /**
     * isFromHome is stored under "backToHome" by putRecord.
     */
    fun openMultipleImageOcr(
        context: Context,
        ocrRecordBean: RCOcrRecordBean,
        isFromHome: Boolean
    ) {
        RecordParams.putRecord(
            ocrRecordBean, AppRouter.build("/app/MultipleImageOcr"), "record", "backToHome", isFromHome
        ).navigation(context)
    }

    /**
     * Same keys as openImageCountPreview, with the office-preview route.
     */
    fun openOfficePreview(context: Context, bean: RCOcrRecordBean, isBack: Boolean) {
        RecordParams.putRecord(bean, AppRouter.build("/app/officePreview"), "paramOne", "paramTwo", isBack)
            .navigation(context)
    }

    /**
     * At most nine pictures, shooting allowed, and only MimeType.JPEG offered.
     */
    fun selectJpegs(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = toSelectPhoto(
        activity,
        9,
        checkList,
        allowShoot = true,
        typeList = listOf(MimeType.JPEG),
        func = func
    )

    /**
     * The record goes as asLite() under "paramOne", as in openEnlargedPhotoPreview.
     */
    fun openPictureResultPreview(context: Context, record: RCOcrRecordBean) {
        AppRouter.build("/app/pictureProcessingResultPreview")
            .withParcelable("paramOne", record.asLite())
            .navigation(context)
    }

    /**
     * Same payload as openPictureResultPreview, sent to the enlarged-photo result screen.
     */
    fun openEnlargedPhotoPreview(context: Context, record: RCOcrRecordBean) {
        AppRouter.build("/app/enlargedPhotoResultPreview")
            .withParcelable("paramOne", record.asLite())
            .navigation(context)
    }


    /**
     * Mirrors selectJpegs with MimeType.PNG as the only allowed type.
     */
    fun selectPngs(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = toSelectPhoto(
        activity,
        9,
        checkList,
        allowShoot = true,
        typeList = listOf(MimeType.PNG),
        func = func
    )

    /**
     * Opens the preview screen that fits a saved record. Any record whose recordType is not FILE
     * returns at once and opens nothing.
     */
    fun openRecordPreview(
        context: Context,
        recordBean: RCOcrRecordBean,
    ) {
        // Only file records continue; other record types get no screen from this method.
        if (recordBean.recordType != RCRecordType.FILE) return

        // Branches are keyed on the RCOcrType ordinal of the record
        when (recordBean.ocrType.ordinal) {
            // The routing depends on the declaration order of RCOcrType, so inserting or
            // reordering enum constants changes which screen a stored record opens. Example:
            // ordinal 30 falls in 29..34 and opens the PDF image preview, while ordinals such as
            // 16, 52, 57, 67 or 109 match no branch and nothing opens.
            0, 1, 12, 13, 14, in 23..28, 35, in 63..66, in 104..108 -> {
                openQuickTransformDecryption(context, recordBean)
            }

            2, in 17..22, 50, 51 -> {
                openOcrResult(context, recordBean, preview = true)
            }

            3, in 58..62 -> {
                openMultipleImageOcr(context, recordBean, false)
            }

            in 4..10 -> {
                openTicket(context, recordBean)
            }

            11 -> {
                // Reopens through toSelectTextTrans with a fixed type and an empty path, so the
                // virtual-account check and VipInterceptRoute still apply to viewing a saved
                // record.
                toSelectTextTrans(context, recordBean, RCOcrType.CameraTranslate, "")
            }

            15 -> {
                openPdfImagePreview(context, recordBean)
            }

            in 29..34 -> {
                openPdfImagePreview(context, recordBean)
            }

            36, 37 -> {
                openOfficePreview(context, recordBean, false)
            }

            38, 39, 68 -> {
                openTranslationResult(context, recordBean)
            }

            49, in 70..79 -> {
                openImageCountPreview(context, recordBean, true)
            }

            53, 54, 56 -> {
                openPictureResultPreview(context, recordBean)
            }

            55 -> {
                openEnlargedPhotoPreview(context, recordBean)
            }

            80 -> {
                openImageCountPreview(context, recordBean, true)
            }

            81, 82 -> {
                openImageCountPreview(context, recordBean, true)
            }

            84, 86, 87 -> {
                openOcrResult(context, recordBean, preview = true)
            }

            // Ordinal 85 goes through openOcrRecord, which lands on the same preview-mode
            // openOcrResult as the neighbouring branches.
            85 -> {
                openOcrRecord(context, recordBean)
            }

            in 91..103 -> {
                openOcrResult(context, recordBean, preview = true)
            }

            111 -> {
                // Like ordinal 11, but with RCOcrType.PhotosRead as the type passed on.
                toSelectTextTrans(context, recordBean, RCOcrType.PhotosRead, "")
            }

            else -> {}
        }
    }

    /**
     * A preview-mode openOcrResult with the default index and an empty id list.
     */
    fun openOcrRecord(context: Context, bean: RCOcrRecordBean) {
        openOcrResult(context, bean, preview = true)
    }

    /**
     * The text-translation screen is opened only inside SelectTextTransRoute, after vipIntercept's
     * checks let it run.
     */
    fun toSelectTextTrans(activity: Context, bean: RCOcrRecordBean?, ocrType: RCOcrType, path: String) {
        vipIntercept(activity, ocrType, SelectTextTransRoute(bean, path, ocrType, activity))
    }

    /**
     * Only a single file may be picked, limited to the raw camera formats that selectFiles leaves
     * out.
     */
    fun selectRawFiles(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = toSelectPhoto(
        activity, 1, checkList, allowShoot = true,
        typeList = listOf(
            MimeType.ARW,
            MimeType.RW2,
            MimeType.CR2,
            MimeType.CRW,
            MimeType.DCR,
            MimeType.DNG,
            MimeType.DNG2,
            MimeType.DNG3,
            MimeType.ERF,
            MimeType.K25,
            MimeType.KDC,
            MimeType.MRW,
            MimeType.NEF,
            MimeType.ORF,
            MimeType.PEF,
            MimeType.RAF,
            MimeType.RAW,
            MimeType.RAW2,
            MimeType.SR2,
            MimeType.SRF,
            MimeType.X3F
        ),
        func = func
    )

    /**
     * The same raw-format list as selectRawFiles, used here as an exclusion list, so the two
     * pickers split the formats between them.
     */
    fun selectFiles(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        limit: Int,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = toSelectPhoto(
        activity,
        limit,
        checkList,
        allowShoot = true,
        unTypeList = listOf(
            MimeType.ARW,
            MimeType.RW2,
            MimeType.CR2,
            MimeType.CRW,
            MimeType.DCR,
            MimeType.DNG,
            MimeType.DNG2,
            MimeType.DNG3,
            MimeType.ERF,
            MimeType.K25,
            MimeType.KDC,
            MimeType.MRW,
            MimeType.NEF,
            MimeType.ORF,
            MimeType.PEF,
            MimeType.RAF,
            MimeType.RAW,
            MimeType.RAW2,
            MimeType.SR2,
            MimeType.SRF,
            MimeType.X3F
        ),
        func = func
    )

    fun toScanFile(
        activity: AppCompatActivity,
        ocrType: RCOcrType,
        fromLang: RCTranLangType?,
        toLang: RCTranLangType?,
    ) {
        // Storage permission is requested with all-files access (isManageStorage); scanning continues inside
        // ScanFileRoute.
        PermissionHelper.requestStoragePermission(
            activity, ScanFileRoute(ocrType, fromLang, toLang, activity), isManageStorage = true
        )
    }

    /**
     * Nine at most, camera allowed, HEIC only.
     */
    fun selectHeicFiles(
        activity: AppCompatActivity,
        checkList: ArrayList<String>,
        func: (Activity, ArrayList<String>) -> Unit,
    ) = toSelectPhoto(
        activity,
        9,
        checkList,
        allowShoot = true,
        typeList = listOf(MimeType.HEIC),
        func = func
    )

    /**
     * Two layers: the virtual-account check runs first, and only then does VipInterceptRoute get
     * the type and the block to run.
     */
    fun vipIntercept(
        context: Context,
        ocrType: RCOcrType,
        block: () -> Unit,
    ) {
        runIfNotVirtualBound(context, VipInterceptRoute(ocrType, context, block))
    }

    /**
     * Passes isFromCamera and vertical as false, so this also resets
     * RCRecordConstant.IS_VERTICAL_WORDS to false.
     */
    fun runOcr(activity: AppCompatActivity, ocrType: RCOcrType, onFinish: (() -> Unit)?) {
        toOcr(activity, ocrType, false, false, onFinish)
    }

    fun openLogin(context: Context) {
        AppRouter.build("/app/login").navigation(context)
    }

    fun openCropMore(
        context: Context,
        path: java.util.ArrayList<String>,
        type: RCOcrType,
        isAddMore: Boolean,
    ) {
        // The context is cast to Activity for a result request with code 1, so the result comes
        // back to that activity, and a non-Activity context throws ClassCastException.
        AppRouter.build("/app/cropMore")
            .withStringArrayList("paramOne", path)
            .withSerializable("paramTwo", type)
            .withBoolean("isAdd", isAddMore)
            .navigation(context as Activity, 1)
    }

    fun openQuickTransformDecryption(context: Context, ocrRecordBean: RCOcrRecordBean) {
        // The record goes as asLite() under "paramOne", as in the other record-preview routes.
        AppRouter.build("/app/quickTransformResultDecryption")
            .withParcelable("paramOne", ocrRecordBean.asLite())
            .navigation(context)
    }

    // Users that still have to bind their virtual account are sent to login instead
    fun runIfNotVirtualBound(context: Context, block: () -> Unit) {
        // Reads the current session on each call, so a bind completed in between takes effect on
        // the next call.
        if (UserSessionManager.currentSession().needBindVirtual()) {
            openLogin(context)
        } else {
            block.invoke()
        }
    }

    /**
     * Order: check access for the listed types, set the vertical-text flag, choose the function
     * bean, then ask for camera permission.
     */
    fun toOcr(
        activity: AppCompatActivity,
        ocrType: RCOcrType = RCOcrType.CameraWords,
        isFromCamera: Boolean = false,
        vertical: Boolean = false,
        onFinish: (() -> Unit)? = null
    ) {
        // Only these five types are checked here; every other type goes straight to the camera
        // request.
        if (ocrType in listOf(
                RCOcrType.AreaMeasure,
                RCOcrType.AreaMeasureAuto,
                RCOcrType.ConstructionSiteCommonCount,
                RCOcrType.CommonLifeCount,
                RCOcrType.GeneralStatistics,
            )
        ) {
            // A non-VIP user who still needs to buy is sent to the cashier with the type's des as
            // the cashier name, and the camera is never requested.
            if (!UserSessionManager.currentSession().isVip() && Config.needsPurchase(ocrType)) {
                openCashier(activity, ocrType.des)
                return
            }
            // Called for every listed type that passes the check, VIP users included, and before
            // the camera permission is known.
            Config.consumeFreeTime(ocrType)
        }
        // A shared static flag, so it holds the value from the most recent toOcr call, not one
        // tied to this screen.
        RCRecordConstant.IS_VERTICAL_WORDS = vertical
        // Function bean chosen by the RCOcrType ordinal
        val bean = when (ocrType.ordinal) {
            0 -> RCFuncBean.OCR_EXCEL
            1 -> RCFuncBean.OCR_IMAGE2WORD
            2 -> RCFuncBean.OCR_IMAGE_KNOWN_WORDS
            3 -> RCFuncBean.OCR_CAMERA_SCAN
            4 -> RCFuncBean.OCR_ID_SCAN
            11 -> RCFuncBean.OCR_CAMERA_TRANSLATE
            15 -> RCFuncBean.OCR_IMAGE_PDF
            17 -> RCFuncBean.UNIVERSAL_RECOGNITION
            18 -> RCFuncBean.FLOWERS_RECOGNITION
            19 -> RCFuncBean.PLANTS_RECOGNITION
            20 -> RCFuncBean.ANIMALS_RECOGNITION
            21 -> RCFuncBean.FRUITS_RECOGNITION
            22 -> RCFuncBean.VEGETABLES_RECOGNITION
            in 40..48 -> RCFuncBean.ID_PHOTO
            49, in 70..79 -> RCFuncBean.IMAGE_COUNTER
            50 -> RCFuncBean.OCR_IMAGE_KNOWN_WORDS_HAND
            58 -> RCFuncBean.CONTRACT_SCAN
            59 -> RCFuncBean.BILL_SCAN
            60 -> RCFuncBean.NOTE_SCAN
            61 -> RCFuncBean.TEST_PAPER_SCAN
            62 -> RCFuncBean.PHOTO_SCAN
            80 -> RCFuncBean.AREA_MEASURE
            85 -> RCFuncBean.OCR_NUMBER
            91 -> RCFuncBean.OCR_CAI_PIN
            92 -> RCFuncBean.OCR_DIBIAO
            93 -> RCFuncBean.OCR_NET_IMAGE_TEXT
            94 -> RCFuncBean.OCR_SHANG_BIAO
            95 -> RCFuncBean.OCR_HCP
            96 -> RCFuncBean.OCR_CZCP
            97 -> RCFuncBean.OCR_DEFP
            98 -> RCFuncBean.OCR_ZZS
            99 -> RCFuncBean.OCR_CX
            100 -> RCFuncBean.OCR_CP
            101 -> RCFuncBean.OCR_DCP
            102 -> RCFuncBean.OCR_VIN
            103 -> RCFuncBean.OCR_CUSTOM_FP
            else -> RCFuncBean.OCR_IMAGE_KNOWN_WORDS
        }
        // The OCR screen opens from the permission callback, with the function bean and onFinish
        // passed through OcrRoute.
        PermissionHelper.requestCameraPermission(
            activity,
            OcrRoute(bean, isFromCamera, ocrType, activity, onFinish)
        )
    }

    /**
     * mode defaults to 1; typeList and unTypeList are each copied into a new ArrayList when not
     * null.
     */
    fun toSelectPhoto(
        activity: AppCompatActivity,
        limit: Int,
        checkList: ArrayList<String> = arrayListOf(),
        mode: Int = 1,
        allowShoot: Boolean = false,
        typeList: List<MimeType>? = null,
        unTypeList: List<MimeType>? = null,
        func: (Activity, ArrayList<String>) -> Unit,
    ) {
        // Picking starts only through the storage-permission callback; all options, including the
        // result function, travel in SelectPhotoRoute.
        PermissionHelper.requestStoragePermission(
            activity,
            SelectPhotoRoute(
                limit, activity, checkList, mode, allowShoot, typeList?.let { ArrayList(it) },
                unTypeList?.let { ArrayList(it) }
            ) { picker, picked ->
                // The album hands back the picked paths.
                @Suppress("UNCHECKED_CAST")
                func(picker, picked as ArrayList<String>)
            }
        )
    }

    /**
     * Handles a tap on a home menu entry: it tracks the tap, then checks network, downloaded
     * resources, VIP access and virtual-account binding, stopping at the first check that fails.
     */
    fun toFunction(
        activity: AppCompatActivity,
        homeMenu: HomeMenu,
        pageName: String,
        hdTabName: String
    ) {
        // Stored before any check so that a later cashier event can report it. On the paywall path
        // below, openCashier receives hdTabName, which replaces this value before the event is
        // sent.
        ConfigStrings.hdSubitem = pageName
        EventTracker.clickEvent(
            pageName,
            hdTabName,
            name = activity.getString(homeMenu.nameRes)
        )
        // With no network, the user sees a toast and nothing opens.
        if (!NetworkUtil.checkNet(activity)) {
            ContextProvider.showToast("请检查网络是否连接。")
            return
        }
        // If resources are not downloaded yet, only ResourceLoader is started and the method
        // returns; the tapped function is not opened afterwards by this code.
        if (!DownloadProgress.ready) {
            ResourceLoader(activity).start()
            return
        }
        // A null ocrType is not in the list, so this block is skipped, and the !! below is only
        // reached with a non-null type.
        if (UserSessionManager.currentSession().isVip().not() && homeMenu.ocrType in listOf(
                RCOcrType.AreaMeasureAuto,
                RCOcrType.HeightMeasure,
                RCOcrType.RuleMeasure,
                RCOcrType.MeasureArArea,
                RCOcrType.MeasureArHeight,
                RCOcrType.MeasureArWidth,
                RCOcrType.ImageCount,
                RCOcrType.SteelTubeCount,
                RCOcrType.SquareTubeCount,
                RCOcrType.OvalTubeCount,
                RCOcrType.RebarCount,
                RCOcrType.RoundBuckleCount,
                RCOcrType.FrogCount,
                RCOcrType.QuickReleaseFrameCount,
                RCOcrType.ARTranslate
            )
        ) {
            // Example: a non-VIP user taps RebarCount, and if needsPurchase is true, the cashier
            // opens with the type's des, the default title and hdTabName as the sub-item.
            if (Config.needsPurchase(homeMenu.ocrType!!)) {
                openCashier(
                    activity,
                    homeMenu.ocrType!!.des,
                    "页面收银台",
                    hdTabName
                )
                return
            }

            // Unlike toOcr, only non-VIP users reach this call, because the VIP check is part of
            // the block's condition.
            Config.consumeFreeTime(homeMenu.ocrType!!)
        }
        // The function opens only when the virtual-account check passes; otherwise the login
        // screen opens instead.
        runIfNotVirtualBound(
            activity,
            RouterToFunctionAction(homeMenu, activity, hdTabName)
        )
    }

    /**
     * An alias that passes all four arguments straight to toFunction.
     */
    fun openHomeMenu(activity: AppCompatActivity, homeMenu: HomeMenu, pageName: String, hdTabName: String) =
        toFunction(activity, homeMenu, pageName, hdTabName)
}
