/*
 * Lists the ways a user can sign in, with NONE meaning no login method.
 */
package com.elretra.cameratranslator.model.bean

enum class RCLoginType {
    PHONE,
    WECHAT,
    ONEKEY,
    NONE
}
