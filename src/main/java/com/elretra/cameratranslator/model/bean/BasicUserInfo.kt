/*
 * Stores a gender code and a birthday. getSex maps code 1 or 2 to a label and anything else to
 * "/".
 */
package com.elretra.cameratranslator.model.bean

data class BasicUserInfo(
    var gender: Int? = 0, //1男 2女
    var birthday: String? = "/"
){
    fun getSex(): String{
        return when(gender){
             1 -> "男"
             2 -> "女"
             else -> "/"
        }
    }
}
