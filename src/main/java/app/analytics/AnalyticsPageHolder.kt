package app.analytics

/**
 * Mutable page titles shared process-wide; any caller may reassign them.
 */
object AnalyticsPageHolder {
    var homeTitle = "首页_角标"

    var photoRecognitionTitle = "拍图识字"

    var scanResultTitle = "扫描结果"

    var layoutTitle = "排版"

    var singleTitle = "单张"

    /** The OCR camera's capture mode ("单张拍摄" or "连续拍摄") and the function shown when it was left. */
    var captureMode = "单张拍摄"

    var pageName = ""

    /** The share popup's page name. */
    const val SHARE = "分享"
}
