/*
 * Picks the permanent VIP package to offer, falling back to a default until one is saved through
 * UserSessionManager.
 */
package com.elretra.cameratranslator.model.bean

import app.prefs.UserSessionManager
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.global.PackageRetainForever
import com.elretra.cameratranslator.global.VipPackage

/**
 * 功能：永久套餐的提供者
 */
object ForeverPkgProvider {

    /**
     * @param isRetain 是否是保单页的永久套餐
     */
    fun get(isRetain: Boolean): VipPackage {
        return with(UserSessionManager) {
            // An id of 0 means no package has been saved yet, so isRetain chooses the default.
            if (vipPackage.id == 0) {
                // 没有设置过 默认值是 0
                // 获取原价 套餐
                if (isRetain) {
                    PackageRetainForever
                } else {
                    PackageForever
                }
            } else {
                // 获取 上次保存的 套餐  下次再打开的 恢复场景
                vipPackage
            }
        }
    }

    // 保存 套餐
    fun save(vipPackage: VipPackage) {
        // Once a package with a nonzero id is saved, get returns it regardless of isRetain.
        UserSessionManager.vipPackage = vipPackage
    }
}
