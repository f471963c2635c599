/*
 * Computes an MD5 string for a file, switching to a sampled hash for large files.
 */
package com.elretra.cameratranslator.model.repository.impl

import common.app.core.util.Md5Utils
import java.io.File
import java.io.IOException

class EnlargedPhotoMd5(private val f: File) {
    suspend operator fun invoke(): String = try {
        // The cutoff is 20 × 1024 × 1024 = 20,971,520 bytes; larger files use the sampled hash,
        // and smaller ones are hashed in full.
        if (f.length() > 20L * 1024 * 1024) Md5Utils.computeSampled(f) else Md5Utils.compute(f)
    } catch (e: IOException) {
        // A read failure prints the stack trace and yields an empty string instead of throwing.
        e.printStackTrace()
        ""
    }
}
