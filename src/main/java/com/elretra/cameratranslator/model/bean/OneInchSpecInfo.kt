/*
 * Fixed SpecInfo singleton of 295 by 413 pixels, or 25 by 35 mm.
 */
package com.elretra.cameratranslator.model.bean

object OneInchSpecInfo : SpecInfo(
    1,
    1,
    "一寸照",
    width = 295,
    height = 413,
    width_mm = 25,
    height_mm = 35,
)
