/*
 * Catalogues the app's features as enum constants. Each constant carries a numeric id, a Chinese
 * display label, an optional service key in ocr and an optional drawable in icon. Callers pick a
 * constant and read these fields, while the companion's two predicates group constants into an
 * image-counting family and a document-card family. All four fields are var, so assigning one on a
 * constant changes it for every holder of that constant across the app.
 */
package com.elretra.cameratranslator.model.bean

import com.elretra.cameratranslator.R

/**
 * The value ids are neither dense nor in declaration order (24 jumps to 27, and 109 is declared
 * before 108), so value cannot stand in for ordinal or serve as an array index. An empty ocr means
 * no service key is attached, and icon 0 means no drawable.
 */
enum class RCOcrType(var value: Int, var des: String, var ocr: String = "", var icon: Int = 0) {
    /**智能识别*/
    Image2Excel(1, "表格识别", "ocr"),
    Image2Word(2, "图片转Word", "ocr"),
    CameraWords(3, "拍图识字", "ocr"),
    CameraScan(4, "文件扫描"),

    /**证件识别*/
    PapersIdForeground(5, "身份证", "jpg2idcardfront", icon = R.drawable.biz_ic_ocr_papers_id_front),
    PapersIdBackground(6, "身份证", "jpg2idcardback", icon = R.drawable.biz_ic_ocr_papers_id_front),
    PagersBankCard(7, "银行卡", "jpg2bankcard", icon = R.drawable.biz_ic_ocr_papers_bank),
    PagersBusiness(8, "营业执照", "jpg2businesslicence", icon = R.drawable.biz_ic_ocr_papers_business),
    PagersPassport(9, "护照", "jpg2passport", icon = R.drawable.biz_ic_ocr_papers_passport),
    PagersDriver(10, "驾驶证", "jpg2drivinglicense", icon = R.drawable.biz_ic_ocr_papers_driver),
    PagersDriving(11, "行驶证", "jpg2vehiclelicense", icon = R.drawable.biz_ic_ocr_papers_driving),

    /**
     * CameraTranslate and PhotosRead share the same label and the same ocr key, so only value
     * tells them apart.
     */
    CameraTranslate(12, "拍照翻译", "ocr"),

    Pdf2PPT(13, "PDF转PPT", "pdf2ppt"),
    Pdf2Word(14, "PDF转Word", "ocr"),
    Pdf2Excel(15, "PDF转Excel", "pdf2excel"),
    PicToPDF(16, "图片转PDF"),

    PagersTicketAdd(17, "添加证件"),
    UniversalRecognition(18, "万物识别", "objectRecognition"),
    FlowersRecognition(19, "鲜花识别", "objectRecognition"),
    PlantRecognition(20, "植物识别", "objectRecognition"),
    AnimalsRecognition(21, "动物识别", "objectRecognition"),
    FruitsRecognition(22, "水果识别", "objectRecognition"),
    VegetablesRecognition(23, "蔬菜识别", "objectRecognition"),
    Pdf2Image(24, "PDF转图片", "pdf2jpg"),

    Pdf2Txt(27, "PDF转TXT", "pdf2txt"),
    Pdf2Html(28, "PDF转HTML", "pdf2html"),
    Word2Pdf(29, "Word转PDF", "word2pdf"),
    Ppt2Pdf(30, "PPT转PDF", "ppt2pdf"),
    Excel2Pdf(31, "Excel转PDF", "excel2pdf"),


    PdfWatermark(32, "PDF加水印"),
    PdfSign(33, "PDF签名"),
    PdfCompress(34, "PDF压缩"),
    PdfEncrypt(35, "PDF加密"),
    PdfDirection(36, "PDF调方向"),
    PdfSize(37, "PDF调尺寸"),

    DocumentsTranslate(38, "文档翻译", "fanyi"),
    ImportAudio2Text(39, "音频转文字", "voice2text"),
    VideoVoice2Text(40, "视频转文字", "voice2text"),
    ImportAudio2Translate(41, "音频翻译"),
    VideoVoiceTranslate(42, "视频翻译"),

    IdPhotoOneInch(43, "一寸照"),
    IdPhotoTwoInch(44, "二寸照"),
    IdPhotoResume(45, "简历"),
    IdPhotoCET(46, "英语四六级照"),
    IdPhotoCommon(47, "常用证件照"),
    IdPhotoPassPort(48, "护照签证"),
    IdPhotoTest(49, "考试证件"),
    IdPhotoOther(50, "更多证件"),
    IdPhotoCustom(51, "自定义证件照"),

    ImageCount(52, "图片计数", ""),
    HandWriteOcr(53, "手写识字", "handwriting"),

    ImportImageOcr(54, "相册识别", "ocr"),

    QRCodeRecognize(55, "二维码识别"),
    OldPhotoRepair(56, "修复老照片"),
    PaintBlackAndWhitePhoto(57, "黑白照上色"),
    PhotoZoomPro(58, "图片无损放大"),
    FuzzyFaceRepair(59, "修复模糊人脸"),
    CreateQRCode(60, "生成二维码"),

    ContractScan(61, "合同资料扫描", ""),

    BillScan(62, "票据扫描", ""),
    NoteScan(63, "笔记手稿扫描", ""),

    TestPaperScan(64, "试卷作业扫描", ""),
    PhotoScan(65, "照片扫描", ""),
    PdfExtractImage(66, "PDF图片提取", ""),
    PdfMerge(67, "PDF合并", ""),
    PdfSplit(68, "PDF拆分", ""),
    PdfDecryption(69, "PDF解密", ""),

    VoiceTranslate(70, "语音翻译", ""),
    SimultaneousInterpretation(71, "同声传译", ""),

    // 计数模式
    ScanCount(72, "扫描计数", ""),
    SteelTubeCount(73, "钢管计数", ""),
    SquareTubeCount(74, "方管计数", ""),
    OvalTubeCount(75, "椭圆管计数", ""),
    RebarCount(76, "钢筋计数", ""),
    RoundBuckleCount(77, "轮扣计数", ""),
    FrogCount(78, "盘扣计数", ""),
    QuickReleaseFrameCount(79, "快拆架计数", ""),
    ConstructionSiteCommonCount(80, "工地计数", ""),
    CommonLifeCount(81, "生活计数", ""),
    GeneralStatistics(82, "通用计数", ""),

    /**
     * Unlike the other entries, ocr here holds a jpg file name rather than a short service key, so
     * ocr is not a key for every entry.
     */
    AreaMeasure(83, "面积精准测量", "面积测量_Temp.jpg"),
    AreaMeasureAuto(84, "面积自动测量", ""),
    HeightMeasure(85, "测量高度", ""),
    RuleMeasure(86, "尺子工具", ""),


    PdfOcr(87, "PDF识字", "ocr"),

    NumberOcr(88, "数字识别", "jpg2numbers"),
    PdfPb(89, "PDF排版", "ocr"),
    PdfJc(90, "PDF纠错", "ocr"),
    MeasureArHeight(91, "AR测高度"),
    MeasureArWidth(92, "AR测宽度"),
    MeasureArArea(93, "AR测面积"),

    OCR_CAI_PIN(94, "美食识别", "jpg2dish"),
    OCR_DIBIAO(95, "地标识别", "jpg2landmark"),
    OCR_NET_IMAGE_TEXT(96, "艺术字识别", "jpg2webimage"),
    OCR_SHANG_BIAO(97, "商标识别", "jpg2logo"),
    OCR_HCP(98, "火车票识别", "jpg2trainticket"),
    OCR_CZCP(99, "出租车票识别", "jpg2taxireceipt"),
    OCR_DEFP(100, "定额发票识别", "jpg2quotainvoice"),
    OCR_ZZS(101, "增值税发票识别", "jpg2vatinvoice"),
    OCR_CX(102, "车型识别", "jpg2car"),
    OCR_CP(103, "车牌识别", "jpg2licenseplate"),
    OCR_DCP(104, "多车牌识别", "jpg2licenseplatemulti"),
    OCR_VIN(105, "VIN码识别", "jpg2vincode"),
    OCR_CST_FP(106, "通用发票识别", "jpg2receipt"),

    // 文件翻译
    FILE_PDF_TRANS(107, "PDF翻译", "fanyi"),
    /**
     * Declared before FILE_WORD_TRANS yet numbered 109 against its 108, so ordinal order and value
     * order disagree here.
     */
    FILE_EXCEL_TRANS(109, "Excel翻译", "fanyi"),
    FILE_WORD_TRANS(108, "Word翻译", "fanyi"),
    FILE_PPT_TRANS(110, "PPT翻译", "fanyi"),
    FILE_TXT_TRANS(111, "TXT翻译", "fanyi"),
    // 翻译类型
    TextTranslate(112, "文字翻译", "", ),
    WebTranslate(113, "网页翻译", "", ),
    PhotosRead(114, "拍照翻译", "ocr", ),
    WordTranslate(115, "取词翻译", "", ),
    ARTranslate(116, "AR翻译", "", ),

    /**
     * The id -1 lies outside the positive range that every other entry uses, and this entry keeps
     * the empty default ocr.
     */
    OCR_ALL(-1, "全部");

    companion object {

        /**
         * Returns false for null, and otherwise true only for ImageCount plus the ten
         * material-specific counting entries. ScanCount is not in the set, so
         * isImageCount(ScanCount) gives false.
         */
        fun isImageCount(ocrType: RCOcrType?): Boolean {
            if (ocrType == null) return false
            return ocrType == ImageCount
                    || ocrType == SteelTubeCount
                    || ocrType == SquareTubeCount
                    || ocrType == OvalTubeCount
                    || ocrType == RebarCount
                    || ocrType == RoundBuckleCount
                    || ocrType == FrogCount
                    || ocrType == QuickReleaseFrameCount
                    || ocrType == ConstructionSiteCommonCount
                    || ocrType == CommonLifeCount
                    || ocrType == GeneralStatistics
        }

        /**
         * Takes a non-null type and returns true for exactly the seven entries that carry an icon:
         * ID front and back, bank card, business licence, passport, driver licence and vehicle
         * licence.
         */
        fun isTicket(ocrType: RCOcrType): Boolean {
            return ocrType == PapersIdForeground
                    || ocrType == PapersIdBackground
                    || ocrType == PagersBankCard
                    || ocrType == PagersBusiness
                    || ocrType == PagersPassport
                    || ocrType == PagersDriver
                    || ocrType == PagersDriving

        }

    }
}
