/*
 * Invoked as a no-argument callback, it uses ARouter to open the web page route with a fixed URL,
 * a string resource id, an empty title and animation, from the owner's activity.
 */
package com.elretra.cameratranslator.ui.fragment

import app.translator.main.ui.page.RCAboutUsFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R

class AboutUsInitAction(private val owner: RCAboutUsFragment) : () -> Unit {

    override fun invoke() {
        ARouter.getInstance().build("/app/PATH_AGREE_WEB")
            .withString("url", "https://beian.miit.gov.cn")
            .withInt("paramTwo", R.string.icp_text)
            .withString("title", "")
            .withBoolean("animation", true).navigation(owner.requireBetterActivity())
    }
}
