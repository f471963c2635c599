package com.elretra.cameratranslator.router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts ARouter with the route tables registered the way ARouter's auto-register plug-in does it
 * (LogisticsCenter.register, called from the plug-in's loadRouterMap), so the tables are there
 * whether or not ARouter's dex scan finds them: on a JVM (Robolectric) there is no dex to scan.
 * RecognizeApp calls [init] where it would call ARouter.init.
 */
object RouteTables {
    /** The generated tables: ARouter's own services first, then the app's. */
    val TABLES = listOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
    )

    /** Registers the tables once, before ARouter.init builds its interceptor service from them. */
    @JvmStatic
    fun init(application: Application) {
        register()
        ARouter.init(application)
    }

    private var registered = false

    @JvmStatic
    @Synchronized
    fun register() {
        if (registered) return
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in TABLES) register.invoke(null, table)
        registered = true
    }
}
