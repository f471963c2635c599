/*
 * Sends analytics events to the Sensors tracker: each public method fills one event bean (click,
 * cashier, view, login profile or task), attaches context properties and hands both to the tracker
 * from SensorsTrackerFactory. The helpers track, click, trackEvent and edit_click all pass their
 * arguments to clickEvent, which leaves optional fields unset when they are empty or zero.
 * startTask and endTask share taskStartTimes, so endTask only reports a task whose start was
 * recorded under the same name. Most methods catch and print exceptions, so a failed send does not
 * reach the caller.
 */
package app.analytics

import android.text.TextUtils
import android.util.Log
import app.prefs.AppSettings
import com.hudun.sensors.SensorsTrackerFactory
import com.hudun.sensors.bean.ContextProperty
import com.hudun.sensors.bean.HdCashier
import com.hudun.sensors.bean.HdClick
import com.hudun.sensors.bean.HdClickType
import com.hudun.sensors.bean.HdContextProperties
import com.hudun.sensors.bean.HdEvent
import com.hudun.sensors.bean.HdLoginResult
import com.hudun.sensors.bean.HdLoginType
import com.hudun.sensors.bean.HdTaskResult
import com.hudun.sensors.bean.HdView
import com.hudun.sensors.bean.SensorsUserProfile
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import java.util.HashMap
import java.util.Vector

object EventTracker {

    /**
     * Start times in epoch milliseconds, keyed by the prefixed name that startTask and endTask
     * both build; an entry lives until the matching endTask removes it.
     */
    private val taskStartTimes = HashMap<String, Long>()

    /**
     * Joins up to three parts with underscores: ("A","B","") gives "A_B", ("A","","") gives "A",
     * and ("A","","C") takes the else branch and gives "A__C".
     */
    fun buildName(nameStr1: String = "首页", nameStr2: String = "", nameStr3: String = ""): String {
        var eventName = nameStr1
        if (!TextUtils.isEmpty(nameStr2) || !TextUtils.isEmpty(nameStr3)) {
            eventName = if (!TextUtils.isEmpty(nameStr2) && TextUtils.isEmpty(nameStr3)) {
                "${nameStr1}_$nameStr2"
            } else "${nameStr1}_${nameStr2}_$nameStr3"
        }
        return eventName
    }

    fun trackLogin(user: RCUser, loginType: HdLoginType, loginID: String, reason: String, loginResult: HdLoginResult) {
        try {

            // vipEndTime is filled only for VIP users; other profiles keep the bean's default.
            val properties = SensorsUserProfile().apply {
                bindEmail = user.bindemail
                bindMobile = user.bindmobile
                createTime = user.createtime.toLong()
                head_portrait = user.head_portrait
                lastLoginIp = user.lastloginip
                lastLoginTime = user.lastlogintime.toLong()
                nickname = user.nickname
                nowTime = user.nowtime
                uid = user.uid
                user_type = user.accounttype.toInt()
                username = user.username
                vip = user.isVip()
                if (user.isVip()) vipEndTime = user.getVipEndTime()
            }
            SensorsTrackerFactory.getSensorsTracker().apply {
                trackLogin(properties, loginType, loginID, reason, loginResult, HdContextProperties())
            }

        } catch (e: Exception) {
            // Any exception from building the profile or sending it is printed and swallowed, so
            // login handling continues.
            e.printStackTrace()
        }
    }

    /** A setting picked on a page: the page's title, the setting's name and its group. */
    fun track(event: String, pageName: String = "", trackType: String = "") {
        // event becomes the click title, trackType the tab name and pageName hd_name; empty
        // strings leave the tab name unset.
        clickEvent(event, tabName = trackType, name = pageName)
    }

    // 仅带标题和名称的按钮点击
    fun click(title: String, name: String) {
        clickEvent(title, name = name)
    }

    fun clickEvent(
        title: String,
        tabName: String = "",
        aName: String = "",
        name: String,
        index: Int = 0,
        module: String = "",
        hd_click_type: HdClickType = HdClickType.Button
    ) {
        // Logged before the try, so the arguments appear even when the send then fails.
        Log.d(
            "Tracker",
            "click() called with: title = " + title + ", tabName = " + tabName + ", aName = " + aName + ", name = " + name + ", index = " + index + ", module = " + module + ", hd_click_type = " + hd_click_type
        )
        //事件埋点

        try {
            val hdClick = HdClick()
            hdClick.hd_title = title

            // Optional fields are set only when given; an index of 0 is treated as no banner
            // index.
            if (!TextUtils.isEmpty(tabName)) {
                hdClick.hd_tab_name = tabName
            }
            if (!TextUtils.isEmpty(aName)) hdClick.hd_aname = aName
            hdClick.hd_name = name
            if (index != 0) hdClick.hd_banner_index = index
            if (!TextUtils.isEmpty(module)) {
                hdClick.hd_module = module
            }
            hdClick.hd_click_type = hd_click_type
            SensorsTrackerFactory.getSensorsTracker().apply {
                trackHdEventClick(hdClick, HdContextProperties())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A click on [button] of the page [title] within the feature [feature] (e.g. "纠错"). */
    fun trackEvent(title: String, button: String, feature: String) {
        clickEvent(title, name = button, module = feature)
    }

    fun edit_click(ocrType: RCOcrType, btnText: String) {
        clickEvent("${ocrType}编辑页面", name = btnText)

    }

    fun startTask(taskName: String) {
        // Empty names are ignored; starting the same task again overwrites the earlier time, so
        // the duration runs from the latest start.
        if (TextUtils.isEmpty(taskName)) return
        taskName.let {
            val start = "主功能_${taskName}"
            taskStartTimes.put(start, System.currentTimeMillis())
        }
    }

    fun endTask(taskName: String = "", autoTrack: Boolean = true) {
        if (TextUtils.isEmpty(taskName)) return
        val start = "主功能_${taskName}"
        // Without a recorded start nothing is sent, and the entry is removed before sending, so a
        // second endTask for the same name sends nothing.
        if (!taskStartTimes.containsKey(start)) return
        val startTime: Long = taskStartTimes.get(start)!!
        taskStartTimes.remove(start)
        // Fractional seconds, e.g. a 2,500 ms gap gives 2.5f.
        val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000f
        val end = System.currentTimeMillis()
        try {
            SensorsTrackerFactory.getSensorsTracker().apply {
                // true sends Success and false sends Fail; the prefixed key, not the bare task
                // name, reaches the tracker.
                trackTask("", start, elapsedSeconds, if (autoTrack) HdTaskResult.Success else HdTaskResult.Fail, HdContextProperties())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun taskSuccess(tag: String) {
        try {
            SensorsTrackerFactory.getSensorsTracker().apply {
                // Uses a different trackTask overload with no lookup in taskStartTimes; -1f sits
                // where endTask passes elapsed seconds.
                trackTask(tag, -1f, HdTaskResult.Success, HdContextProperties())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cashier(title: String = "页面收银台", name: String, subItem: String = "") {
        try {
            val hdCashier = HdCashier()
            hdCashier.hd_name = name
            hdCashier.hd_title = title
            if (!TextUtils.isEmpty(subItem)) hdCashier.hd_subitem = subItem
            Log.d("Tracker", "cashier() called with: title = $title, name = $name, subItem = $subItem")

            SensorsTrackerFactory.getSensorsTracker().let {
                // Context properties go under ContextProperty.AB, built from a vector holding only
                // HdEventCashier plus the session manager's current user properties.
                it.trackHdEventCashier(hdCashier, HdContextProperties().apply {
                    setProperty(
                        ContextProperty.AB,
                        Vector<HdEvent>().also {
                            it.add(HdEvent.HdEventCashier)
                        },
                        AppSettings.UserSessionManager.getUserProperties()
                    )
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun view(aName: String = "", name: String = "", title: String = "", position: String = "", properties: HdContextProperties = HdContextProperties()) {
        // Unlike clickEvent, all four fields are assigned even when empty; the bean is built
        // outside the try, so only the send is guarded.
        val hdView = HdView()
        hdView.hd_aname = aName
        hdView.hd_name = name
        hdView.hd_title = title
        hdView.hd_position = position
        try {
            SensorsTrackerFactory.getSensorsTracker().apply {
                trackHdEventView(hdView, properties)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
