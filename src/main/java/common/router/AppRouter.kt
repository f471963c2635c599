package common.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The route wrapper screens navigate with: a postcard for an `/app/...` path, which
 * PretreatmentServiceImpl sends to its host when the path names a fragment.
 */
object AppRouter {
    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)
}
