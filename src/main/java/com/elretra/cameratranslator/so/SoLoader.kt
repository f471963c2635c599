/*
 * Loads the downloaded native libraries from FileUtils.getLibSoPath() through DynamicSoLauncher,
 * then starts the native features whose libraries are present. If any name in
 * NativeLibraries.LIBRARY_NAMES is missing, it returns before loading anything, and
 * SoFileChecker.isInitialized stays unchanged.
 */
package com.elretra.cameratranslator.so

import android.content.Context
import app.core.di.NativeLibraries
import com.pika.sillyboy.DynamicSoLauncher
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import magick.ImageMagick

/**
 * 初始化 动态库
 */
object SoLoader {


    @JvmStatic
    fun load(loader: SoLoader, context: Context, callback: (() -> Unit)?, mask: Int){
        DynamicSoLauncher.initDynamicSoConfig(context, FileUtils.getLibSoPath()) { true }
        for (soName in NativeLibraries.LIBRARY_NAMES) { // 检查是否有.so文件丢失
            val file = File(FileUtils.getLibSoPath(), soName)
            if (!file.exists()) {
                val message = "检测到so缺失：$file"
                return
            }
        }
        for (soName in NativeLibraries.LIBRARY_NAMES) { // 检查so文件夹是否有该文件，执行动态加载
            val file = File(FileUtils.getLibSoPath(), soName)
            if (!file.exists()) continue
            val message = "fromFile = $file"
            DynamicSoLauncher.loadSoDynamically(file)
        }
        // 执行其他native初始化
        if (SoFileChecker.hasAllSoFiles("libsmart_cropper.so", "libtensorflowlite_gpu_jni.so")) {
            GlobalScope.launch {
                SoFileManager.initWithSo(context)
            }
        }
        if (SoFileChecker.hasAllSoFiles("libMagickCore-7.so", "libheif.so", "libMagickWand-7.so")) {
            ImageMagick.init(FileUtils.getCacheDirectory().absolutePath)
        }
        // Reached only when every listed library existed in the download directory.
        SoFileChecker.isInitialized = true
    }
}
