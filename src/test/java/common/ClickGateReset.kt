package common

import org.junit.rules.ExternalResource

/**
 * Forgets the app's static click gates before each test. Robolectric restarts SystemClock at the same
 * value in every test, so a tap an earlier test left in a gate could refuse this test's tap. They are
 * forgotten after the test too, for the tests that follow without this rule.
 */
class ClickGateReset : ExternalResource() {
    override fun before() {
        for ((owner, field) in listOf(app.ui.common.util.view.click.ClickUtils::class.java to "lastClick",
                com.hd.trans.framework.click.XClickUtil::class.java to "mLastClickTime"))
            owner.getDeclaredField(field).apply { isAccessible = true }.setLong(null, 0L)
        app.util.CommonUtils.lastClickTime = 0
    }

    override fun after() = before()
}
