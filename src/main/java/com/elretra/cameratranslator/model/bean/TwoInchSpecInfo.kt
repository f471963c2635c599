package com.elretra.cameratranslator.model.bean

/**
 * 二寸规格
 */
object TwoInchSpecInfo : SpecInfo(4,1,"二寸照",300, 413,579,35,49)
