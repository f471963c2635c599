/*
 * Builds the scene's JSON config; for plant it returns {"plant":{"baike_num":1}}.
 */
package com.elretra.cameratranslator.model.bean

object RecognitionConfigProvider {

    fun get(@RecognitionScenes scenes: String): String {
        return "{\"$scenes\":{\"baike_num\":1}}"
    }

}
