/*
 * Exercises Config's free-use counters on a store that is cleared before each test. The
 * web-translation allowance counts down from three uses and then refuses. The cloud quota depends
 * on the cloud-control switch and is renewed when the stored version changes.
 */
package data

import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The free-use quotas kept in Config's MMKV store. */
@RunWith(RobolectricTestRunner::class)
class ConfigQuotaTest {
    @Before
    fun clear() {
        // commit writes synchronously, so each test starts from an empty store.
        Config.getPrefs().edit().clear().commit()
    }

    @Test
    fun webTranslationCountsItsThreeFreeUsesAndThenRefuses() {
        assertTrue(Config.canUseWzfyFree())
        // Each consume returns the uses left, so three uses give 2, 1 and then 0.
        assertEquals(2, Config.consumeWzfyFreeTime())
        assertEquals(1, Config.consumeWzfyFreeTime())
        assertEquals(0, Config.consumeWzfyFreeTime())
        assertFalse(Config.canUseWzfyFree())
        assertFalse(Config.hasWzfyRemainingTimes())
        // Consuming at zero still returns 0, and the used count stays at 3, as the next line
        // reads.
        assertEquals(0, Config.consumeWzfyFreeTime())
        assertEquals(3, Config.getPrefs().getInt("wzfy_free_times_user", 0))
    }

    @Test
    fun cloudQuotaIsUsedUpPerVersionAndClosedCloudControlGivesNone() {
        // With the store empty, cloud control counts as closed, so there is no quota and
        // CameraWords needs a purchase.
        assertFalse(Config.hasCloudQuota("ocr"))
        assertTrue(Config.needsPurchase(RCOcrType.CameraWords))

        // With the switch open and version 5, one consumption still leaves quota and a second one
        // uses it up.
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).putInt("cloud_control_version", 5).commit()
        Config.consumeCloudQuota("ocr")
        assertTrue(Config.hasCloudQuota("ocr"))
        Config.consumeCloudQuota("ocr")
        assertFalse(Config.hasCloudQuota("ocr"))

        Config.getPrefs().edit().putInt("cloud_control_version", 6).commit()
        // Raising the version to 6 gives quota again, so usage is counted per version.
        assertTrue(Config.hasCloudQuota("ocr"))
    }
}
