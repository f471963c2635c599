package com.elretra.cameratranslator.utils

import java.io.File
import java.security.MessageDigest

/** MD5 of a file's bytes, as the chunked image upload sends it (lower-case hex). */
object MD5 {
    fun computeMd5(file: File): String? {
        if (!file.isFile) return null
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
