/*
 * Source-retained annotation whose companion holds three integer image counting category codes, 0
 * through 2.
 */
package com.elretra.cameratranslator.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class ImageCountCategory {
    companion object {
        // 工地常用
        const val ConstructionSiteCommon = 0

        // 生活常用
        const val CommonLife = 1

        // 统计常用
        const val GeneralStatistics = 2
    }
}
