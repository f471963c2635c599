package analytics

import app.analytics.HashUtils
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The quick file hash, which samples the head, five points and the tail of a file. */
class HashUtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun quickHashOfTwoMegabyteFilesSeesADifferentLastByte() {
        val bytes = ByteArray(2 * 1024 * 1024) { (it % 251).toByte() }
        val first = folder.newFile("a.bin").apply { writeBytes(bytes) }
        bytes[bytes.size - 1] = 7
        val second = folder.newFile("b.bin").apply { writeBytes(bytes) }
        assertNotEquals(HashUtils.quickMd5Of(first), HashUtils.quickMd5Of(second))
    }
}
