package app.analytics

import com.elretra.cameratranslator.model.bean.RCUser
import com.hudun.sensors.bean.HdLoginResult
import com.hudun.sensors.bean.HdLoginType

/**
 * The app's analytics events, handed to [EventTracker].
 */
object Analytics {
    /** Receives the device identifiers looked up by [MiitHelper]. */
    object OaidListener : MiitHelper.IdsListener

    /** A click on [name]; [subName] names the item clicked within it, if any. */
    fun track(name: String, subName: String = "") {
        EventTracker.click(name, subName)
    }

    /** A click on [button] of the page [page] (the share popup's form; the other values are unused). */
    fun track(page: String, from: String?, position: String?, button: String, index: Int, title: String, extra: String?) {
        EventTracker.click(page, button)
    }

    /** A click on the action [actionName] of the page [title], within its part [pageName] (e.g. "排版"). */
    fun track(title: String, actionName: String, pageName: String) {
        EventTracker.clickEvent(title, tabName = pageName, name = actionName)
    }

    /** A sign-in attempt of [user]; [reason] says why it failed, empty on success. */
    fun trackLogin(user: RCUser, loginType: HdLoginType, loginID: String, reason: String, loginResult: HdLoginResult) {
        EventTracker.trackLogin(user, loginType, loginID, reason, loginResult)
    }

    /** A click on the button [button_name] of the page [title]. */
    fun trackClick(title: String, button_name: String = "") {
        EventTracker.click(title, button_name)
    }

    /** A view of the page [event_type] (e.g. "首页_拍摄页"). */
    fun trackPageView(event_type: String = "") {
        EventTracker.view(name = event_type)
    }

    /** A popup [popupName] ([title]) shown over the page [page]. */
    fun trackPopup(popupName: String, title: String, page: String) {
        EventTracker.view(aName = popupName, name = title, position = page)
    }

    /** A click on [element] (or [event]) of the page [title]; [from] names where it was made. */
    fun trackEvent(title: String, from: String = "", element: String = "", event: String = "") {
        EventTracker.clickEvent(title, aName = from, name = if (element.isEmpty()) event else element)
    }

    /** A click on [element] of the page [title] within the feature [feature] (e.g. "纠错"). */
    fun trackEvent(title: String, element: String, feature: String) {
        EventTracker.clickEvent(title, name = element, module = feature)
    }

    /** A click [event] on the home page. */
    fun trackEventLite(event: String) {
        EventTracker.click("首页", event)
    }

    /** A view of the page [page] (a camera page's "…首页"). */
    fun trackPageShow(page: String) {
        EventTracker.view(name = page)
    }

    /** A view of the page [page] (the old photo-translation home's form). */
    fun logShow(page: String) {
        EventTracker.view(name = page)
    }

    /** A click [action] on the page [page] (the old photo-translation home's form). */
    fun logClick(page: String, action: String) {
        EventTracker.click(page, action)
    }

    /** A view of the page [viewName]. */
    fun trackPage(viewName: String) {
        EventTracker.view(name = viewName)
    }

    /** Times a task from its start; [EventTracker.endTask] reports its length. */
    object startEvent {
        fun logEvent(name: String) {
            EventTracker.startTask(name)
        }
    }
}
