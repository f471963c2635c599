/*
 * Enumerates the app's recognition, scanning and measurement features. Each one pairs funcName, a
 * string resource id for the label shown to users, with a fixed Chinese description in des.
 * Neither property is unique by construction, so code that must tell features apart should compare
 * the constants themselves. Ordinals follow declaration order, so inserting or reordering
 * constants changes the ordinal of every later entry and breaks any ordinal that was already
 * saved.
 */
package com.elretra.cameratranslator.model.bean

import com.elretra.cameratranslator.R

/**
 * 功能bean
 */
enum class RCFuncBean(val funcName: Int, val des: String) {
    /**
     * Declared first, so its ordinal is 0 and OCR_CAMERA_TRANSLATE's ordinal is 1.
     */
    OCR_IMAGE_KNOWN_WORDS_VERTICAL(R.string.ocr_image_known_words_vertical, "竖排文字识别"),
    OCR_CAMERA_TRANSLATE(R.string.ocr_camera_translate, "拍照翻译"),
    OCR_EXCEL(R.string.main_function_recognize_his_item_1, "表格识别"),
    OCR_IMAGE2WORD(R.string.main_function_recognize_his_item_2, "图片转Word"),
    OCR_IMAGE_KNOWN_WORDS(R.string.ocr_image_known_words, "拍图识字"),
    OCR_IMAGE_KNOWN_WORDS_HAND(R.string.ocr_image_known_words_hand, "手写识字"),
    OCR_CAMERA_SCAN(R.string.main_function_scan, "文件扫描"),
    OCR_ID_SCAN(R.string.ocr_id, "证件管理"),
    OCR_IMAGE_PDF(R.string.main_function_recognize_his_item_4, "图片转PDF"),
    UNIVERSAL_RECOGNITION(R.string.main_function_used_item_3, "万物识别"),
    FLOWERS_RECOGNITION(R.string.plants_recognition, "鲜花识别"),
    PLANTS_RECOGNITION(R.string.plant_recognition, "植物识别"),
    ANIMALS_RECOGNITION(R.string.animals_rec, "动物识别"),
    FRUITS_RECOGNITION(R.string.ocr_fruits, "水果识别"),
    VEGETABLES_RECOGNITION(R.string.ocr_vegetables, "蔬菜识别"),
    /**
     * From here down to PHOTO_SCAN, the labels come from main_function_more_item_2 through
     * main_function_more_item_8, in order.
     */
    ID_PHOTO(R.string.main_function_more_item_2, "拍证件照"),
    IMAGE_COUNTER(R.string.main_function_more_item_3, "扫描计数"),
    CONTRACT_SCAN(R.string.main_function_more_item_4, "合同资料扫描"),
    BILL_SCAN(R.string.main_function_more_item_5, "票据扫描"),
    NOTE_SCAN(R.string.main_function_more_item_6, "笔记手稿扫描"),
    TEST_PAPER_SCAN(R.string.main_function_more_item_7, "试卷作业扫描"),
    PHOTO_SCAN(R.string.main_function_more_item_8, "照片扫描"),
    AREA_MEASURE(R.string.ocr_area_measure, "面积精准测量"),
    OCR_NUMBER(R.string.ocr_number, "数字识别"),
    OCR_CAI_PIN(R.string.ocr_cai_pin, "美食识别"),
    OCR_DIBIAO(R.string.ocr_dibiao, "地标识别"),
    OCR_NET_IMAGE_TEXT(R.string.ocr_net_image_text, "艺术字识别"),
    OCR_SHANG_BIAO(R.string.ocr_shang_biao, "商标识别"),
    OCR_HCP(R.string.ocr_hcp, "火车票识别"),
    OCR_CZCP(R.string.ocr_czcp, "出租车票识别"),
    OCR_DEFP(R.string.ocr_defp, "定额发票识别"),
    OCR_ZZS(R.string.ocr_zzs, "增值税发票识别"),
    OCR_CX(R.string.ocr_cx, "车型识别"),
    OCR_CP(R.string.ocr_cp, "车牌识别"),
    OCR_DCP(R.string.ocr_dcp, "多车牌识别"),
    OCR_VIN(R.string.ocr_vin, "VIN码识别"),
    /**
     * Last entry, and the trailing comma after it is valid Kotlin. New constants appended below it
     * leave all existing ordinals unchanged.
     */
    OCR_CUSTOM_FP(R.string.ocr_custom_fp, "通用发票识别"),
}
