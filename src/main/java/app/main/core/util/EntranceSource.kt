package app.main.core.util

/**
 * Where the user came from when a paid feature opens the cashier ("首页", "相册导入", ...), read by
 * the cashier's analytics.
 */
object EntranceSource {
    @JvmStatic
    var source: String = ""
}
