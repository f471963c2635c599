/*
 * Fixed resume spec 22: 295×413 px, which at the default 300 dpi is about 25×35 mm, with three
 * plain backgrounds.
 */
package com.elretra.cameratranslator.model.bean

object ResumeSpecInfo:SpecInfo(spec = 22, tab = 1, name = "简历", width = 295, height = 413, width_mm = 25, height_mm =
    35, colors = listOf("white", "blue", "red"), hex_colors = listOf("#FFFFFF", "#3C90E8", "#F00001"))
