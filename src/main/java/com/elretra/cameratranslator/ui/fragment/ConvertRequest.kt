/*
 * Bundles the item list, conversion type and both forms of the target format with the view model.
 * It runs ConvertAll inside the model's request(true) block and passes itself in as the owner.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.ConvertImageInfo
import kotlinx.coroutines.CoroutineScope

class ConvertRequest(
    internal val model: ImageConvertViewModel,
    internal val list: List<ConvertImageInfo>,
    internal val imageConvertType: Int,
    internal val imgType: String,
    internal val imageType: String?
){

    internal suspend fun run(scope: CoroutineScope) {


        model.request(true) {
            ConvertAll(
                this, scope
            ).run()

        }


    }




}
