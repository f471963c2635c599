/*
 * Wraps one Pkg as RCApiData; backticks let the keyword package name the field.
 */
package com.elretra.cameratranslator.model.bean

data class PkgResponse(
    val `package`: Pkg
) : RCApiData()
