package app.translator.main.ui.common.config

/** App-wide display settings: the chosen content text size (0 standard, 1 large, 2 extra large). */
object AppConfig {
    @JvmStatic
    var contentSizeType = 0
}
