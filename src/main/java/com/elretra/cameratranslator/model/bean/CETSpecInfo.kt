package com.elretra.cameratranslator.model.bean

//英语四六级考试证件照
object CETSpecInfo : SpecInfo(
        spec = 40,
        tab = 1,
        name = "英语四六级照",
        width = 144,
        height = 192,
        width_mm = 33,
        height_mm = 48,
        colors = listOf("white","blue","red"),
        hex_colors = listOf("#FFFFFF","#3C90E8","#F00001")
)
