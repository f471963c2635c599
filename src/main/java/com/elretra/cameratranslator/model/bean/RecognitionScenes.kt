/*
 * Lists the scene names accepted where RecognitionScenes marks a String parameter, as in
 * RecognitionConfigProvider.get, which uses the chosen name as the top-level key of its JSON. The
 * annotation has source retention, so it is not kept in compiled classes.
 */
package com.elretra.cameratranslator.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class RecognitionScenes {
    companion object {
        const val plant = "plant" //花
        const val animal = "animal" //动物
        const val ingredient = "ingredient" //食材搜索
        const val red_wine = "red_wine" //果酒
        const val dishs = "dishs" //菜搜索
        const val object_detect = "object_detect" //常规物体和场景
        const val multi_object_detect = "multi_object_detect" //常规主体识别
        const val dish_search = "dish_search" //菜串搜索
        const val currency = "currency" //货币
        const val advanced_general = "advanced_general" //通用物体识别
        const val landmark = "landmark"  //知名景区
        const val logo_search = "logo_search" //logo搜索
    }
}
