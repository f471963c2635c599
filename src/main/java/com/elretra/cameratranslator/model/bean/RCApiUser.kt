/*
 * Response bean carrying one userinfo object, initialised to a default RCUser.
 */
package com.elretra.cameratranslator.model.bean

data class RCApiUser(
    var userinfo: RCUser = RCUser()
) : RCApiData()
