package app.analytics

/** 保存配置信息 */
object ConfigStrings {
    /**
     * JvmField exposes each value to Java as a plain static field without getters.
     */
    /** The source (popup or banner) an order was submitted from. */
    @JvmField
    var sourceName: String = ""

    /** The page an order was submitted from. */
    @JvmField
    var pageName: String = ""

    @JvmField
    var configC: String = ""

    /** The entry that led to the cashier (its sub-item), sent with the cashier's events. */
    @JvmField
    var hdSubitem: String = ""

    /** The name of the entry that opened the cashier, sent with its order and payment events. */
    @JvmField
    var cashierName: String = ""

    /** The tab a function was last opened from, when it was the search page's hot tools. */
    @JvmField
    var lastTabName: String = ""
}
