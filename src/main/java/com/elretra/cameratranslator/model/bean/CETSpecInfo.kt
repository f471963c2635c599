package com.elretra.cameratranslator.model.bean

//英语四六级考试证件照
object CETSpecInfo : SpecInfo(
        type = 40,
        category = 1,
        name = "英语四六级照",
        pixelWidth = 144,
        pixelHeight = 192,
        dpi = 33,
        peopleHeightRatio = 48,
        colorTypes = listOf("white","blue","red"),
        colorValues = listOf("#FFFFFF","#3C90E8","#F00001")
)
