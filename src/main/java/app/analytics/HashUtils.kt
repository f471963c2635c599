/*
 * Computes MD5 hex strings for files, either over the whole memory-mapped file or over a fixed
 * 2000 KiB sample of head, middle and tail. Both methods share one MessageDigest, and each
 * digest() call resets it for the next hash. An IOException is printed and gives a null result.
 */
package app.analytics

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {
    private val hexChars = charArrayOf('0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f')
    /**
     * Stays null if MD5 is unavailable; both hash methods assume it was set.
     */
    private var md5Digest: MessageDigest? = null

    init {
        try {
            md5Digest = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }

    private fun toHex(bytes: ByteArray, start: Int = 0, size: Int = bytes.size): String {
        val sb = StringBuffer(size * 2)
        for (i in start until start + size) {
            val b: Int = bytes[i].toInt()
            // Masking before shifting keeps the sign-extended byte in range: byte 0xAB gives (b
            // and 0xF0) shr 4 = 10 and b and 0xF = 11, which yields "ab".
            sb.append(hexChars[b and 0xF0 shr 4]).append(hexChars[b and 0xF])
        }
        return sb.toString()
    }

    /**
     * 计算文件的MD5散列
     *
     * @param file 需要计算Hash值的文件
     * @return 该文件对应的MD5值
     */
    fun md5Of(file: File): String? {
        return try {
            // use closes the channel after hashing, and also when mapping or hashing throws.
            FileInputStream(file).channel.use { channel ->
            val buffer: MappedByteBuffer = channel
                    .map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            md5Digest!!.update(buffer)

            toHex(md5Digest!!.digest())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * @Description:快速计算文件的hash值
     */
    fun quickMd5Of(file: File): String? {
        try {
            FileInputStream(file).use { fs ->
            val fc_b002M = ByteArray(500 * 1024) // 文件前0.5M大小
            fs.read(fc_b002M, 0, fc_b002M.size)
            // Example: a 60 MiB file gives sixth = 10 MiB. Each sample is read at its own offset
            // from the start of the file (10, 20, ... 50 MiB).
            val sixth = file.length() / 6
            val fc_b202M = ByteArray(200 * 1024) // 文件1/6处的0.2M大小
            // Setting the position on the stream's channel also moves the FileInputStream, so the
            // next read starts at that offset.
            fs.channel.position(1 * sixth)
            fs.read(fc_b202M, 0, fc_b202M.size)
            val fc_b402M = ByteArray(200 * 1024) // 文件2/6处的0.2M大小
            fs.channel.position(2 * sixth)
            fs.read(fc_b402M, 0, fc_b402M.size)
            val fc_b602M = ByteArray(200 * 1024) // 文件3/6处的0.2M大小
            fs.channel.position(3 * sixth)
            fs.read(fc_b602M, 0, fc_b602M.size)
            val fc_b802M = ByteArray(200 * 1024) // 文件4/6处的0.2M大小
            fs.channel.position(4 * sixth)
            fs.read(fc_b802M, 0, fc_b802M.size)
            val fc_b1002M = ByteArray(200 * 1024) // 文件5/6处的0.2M大小
            fs.channel.position(sixth * 5)
            fs.read(fc_b1002M, 0, fc_b1002M.size)
            val fc_e002M = ByteArray(500 * 1024) // 文件末尾0.5M大小
            // For files shorter than 500 KiB the tail read starts at offset 0; array bytes the
            // read does not reach stay zero.
            fs.channel.position(maxOf(0L, file.length() - fc_e002M.size)) // 移到文件末尾0.5M处
            fs.read(fc_e002M, 0, fc_e002M.size)
            // Layout: head at 0, the five 200 KiB samples at 500, 700, 900, 1100 and 1300 KiB, and
            // the tail at 1500 KiB, which fills exactly 2000 KiB.
            val buffer = ByteArray(2000 * 1024)
            System.arraycopy(fc_b002M, 0, buffer, 0, fc_b002M.size)
            System.arraycopy(fc_b202M, 0, buffer, 500 * 1024, fc_b202M.size)
            System.arraycopy(fc_b402M, 0, buffer, 700 * 1024, fc_b402M.size)
            System.arraycopy(fc_b602M, 0, buffer, 900 * 1024, fc_b602M.size)
            System.arraycopy(fc_b802M, 0, buffer, 1100 * 1024, fc_b802M.size)
            System.arraycopy(fc_b1002M, 0, buffer, 1300 * 1024, fc_b1002M.size)
            System.arraycopy(fc_e002M, 0, buffer, 1500 * 1024, fc_e002M.size)
            md5Digest!!.update(buffer)
            // Returning inside use still closes the stream before the hex string is returned.
            return toHex(md5Digest!!.digest())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException.
        return null
    }
}
