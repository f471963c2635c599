/*
 * Hosts the photo-translation screen and runs its startup hooks. createContentFragment supplies
 * the content fragment: it tries PhotoTransMainFragment and falls back to MediaGridFragment,
 * passing along the launching intent's extras. onCreate initializes the scan counter, the model
 * manager (with the files directory) and ImageMagick (with the cache directory), then reports a
 * create event to the home-function listener; onResume reports a resume event.
 */
package com.elretra.cameratranslator.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.hd.trans.homefun.HomeFun
import com.hd.trans.ui.base.TransInit
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.imagecount.ScanCounter
import com.elretra.cameratranslator.ui.fragment.PhotoTransMainFragment
import com.elretra.cameratranslator.utils.FileUtils
import app.translator.main.ui.common.config.AppConfig
import app.analytics.TbsInitializer
import app.core.ui.base.MediaGridFragment
import dagger.hilt.android.AndroidEntryPoint
import magick.ImageMagick

@AndroidEntryPoint
class TranslateMainActivity : Hilt_TranslateMainActivity() {
    override fun createContentFragment(): Fragment {
        val intent: Intent = intent
        val bundle = intent.extras

        var fragment: Fragment? = null
        val clsName: String = PhotoTransMainFragment::class.java.name
        if (!TextUtils.isEmpty(clsName)) try {
            // The fragment factory is used so the fragment is instantiated the way the
            // FragmentManager would do it; any exception leaves fragment null.
            fragment = supportFragmentManager.fragmentFactory.instantiate(
                classLoader, clsName
            )
        } catch (e: Exception) {
            // 实例化失败时使用下方的默认 Fragment
        }

        if (fragment == null) fragment = MediaGridFragment()
        // The extras may be null, in which case the fragment gets no arguments.
        fragment.arguments = bundle

        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化扫描计数
        ScanCounter.INSTANCE.initialize()
        // 预初始化模型管理器
        ModelManager.INSTANCE.initialize(filesDir.path)

        // ImageMagick 初始化
        val cachePath = FileUtils.getCacheDirectory().absolutePath
        @Suppress("UNUSED_VARIABLE")
        val configValue = AppConfig.contentSizeType
        ImageMagick.init(cachePath)
        TbsInitializer.initTbs(null)
        // The create event is sent only after all the initialization above has finished.
        TransInit.getHomeFunListener().funType(this,HomeFun.FunType.fun_my_home_create)
    }

    override fun onResume() {
        super.onResume()
        TransInit.getHomeFunListener().funType(this,HomeFun.FunType.fun_my_home_resume)
    }
}
