/*
 * Two function slots, and each value is a var that can be reassigned.
 */
package com.elretra.cameratranslator.model.bean

enum class RCFunctionType(var value:String){
    FIRSTFUN("firstFun"),
    SECONDFUN("secondFun")
}
