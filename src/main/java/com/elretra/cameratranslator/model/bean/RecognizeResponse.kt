package com.elretra.cameratranslator.model.bean

/*接口返回的data*/

/**
 * 图像识别接口返回结果（菜识别、货币识别等）
 * */
data class RecognizeResponse(val data: List<RecognizeResult>) : RCApiData()
