package app.main.core.data.prefs

import app.prefs.AppSettings
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.utils.Preference

/**
 * The home screen's settings: the shared ones through [AppSettings], the home screen's own in the
 * same MMKV store.
 */
object AppPreferences {
    var lightMode: CameraLightMode
        get() = AppSettings.lightMode
        set(value) {
            AppSettings.lightMode = value
        }

    val userInfo: RCUser
        get() = AppSettings.userInfo

    /** Whether the photo-translation example may show again after the first time. */
    val experienceEnabled: Boolean
        get() = AppSettings.experiencePhotoEnabled

    /** Which cashier layout ("A", "B" or "C") the pay pages show, set from the install channel. */
    var cashierType: String by Preference("cashier_type", "A")

    /** A channel name set for testing the cashier choice; empty in normal use. */
    var testChannel: String by Preference("test_channel", "")

    /** Set on the home screen's creation, cleared on pause: the unpaid-order reminder may show. */
    var orderFlag = false

    var showToolRedPoint: Boolean by Preference("show_tool_red_point", true)

    /** When the marketing campaign last ran (ms; the time its service records on showing, [AppSettings.lastMarketingShowTime]'s key); the service starts at most once a day. */
    var campaignDate: Long by Preference("last_marketing_time", 0L)

    /** The filing (备案) text shown on the about pages; empty hides it. */
    var filingInfo: String by Preference("filing_info", "")

    /** The id of an order the user started but did not pay; 0 when there is none. */
    var unpaidOrderId: Int by Preference("unpaid_order_id", 0)

    val unpaidOrder: UnpaidOrder
        get() = UnpaidOrder(unpaidOrderId)

    class UnpaidOrder(val orderId: Int)
}
