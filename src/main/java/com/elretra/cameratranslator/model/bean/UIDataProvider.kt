/*
 * Supplies fixed catalogs for the app's screens: each getter builds a list of HomeMenu, Menu or
 * bean entries from number literals and RCOcrType values, and a few helpers turn an RCOcrType, a
 * number or a flag into labels, example sets or language options. The object keeps no state, so
 * its functions can be called in any order. Each call builds its result afresh, so nothing one
 * caller does with a result is seen by the next call. Several catalogs repeat the same entries
 * literally, so an edit to one entry must be copied to its twins. Only getCropPageButtonText needs
 * a context, which it gets through ContextProvider.
 */
package com.elretra.cameratranslator.model.bean

import app.service.error.ContextProvider
import com.hd.trans.R

/**
 * A singleton with no fields: every member is a function that rebuilds its result on each call, so
 * there is no setup step and no cached data to refresh.
 */
object UIDataProvider {
    /**
     * Both entries set only ocrType, by name, so HomeMenu's fourth parameter keeps its default.
     * Other catalogs pass that fourth parameter by position, as a string.
     */
    fun getAudio2TextTools(): List<HomeMenu> {
        return listOf(
            //音频转文字
            HomeMenu(
                2131296859,
                2131624116,
                2131821236,
                ocrType = RCOcrType.ImportAudio2Text
            ),
            //视频转文字
            HomeMenu(
                2131296953,
                2131624336,
                2131822034,
                ocrType = RCOcrType.VideoVoice2Text
            ),
        )
    }

    /**
     * Seven entries: the three MeasureAr* types, then the four entries of getMeasureTools repeated
     * with identical values in the same order. HeightMeasure, RuleMeasure, AreaMeasure and
     * AreaMeasureAuto therefore live in two places and must be changed in both.
     */
    fun getARTools(): List<HomeMenu> {
        return listOf(
            HomeMenu(
                2131296889,
                2131231231,
                2131821322,
                ocrType = RCOcrType.MeasureArArea
            ),
            HomeMenu(
                2131296890,
                2131231232,
                2131821323,
                ocrType = RCOcrType.MeasureArHeight
            ),
            HomeMenu(
                2131296891,
                2131231233,
                2131821324,
                ocrType = RCOcrType.MeasureArWidth
            ),
            HomeMenu(
                2131296873,
                2131231253,
                2131821157,
                ocrType = RCOcrType.HeightMeasure
            ),
            HomeMenu(
                2131296943,
                2131231297,
                2131821626,
                ocrType = RCOcrType.RuleMeasure
            ),
            HomeMenu(
                2131296852,
                2131231235,
                2131821179,
                ocrType = RCOcrType.AreaMeasure
            ),
            HomeMenu(
                2131296853,
                2131231236,
                2131821180,
                ocrType = RCOcrType.AreaMeasureAuto
            ),
        )
    }

    /**
     * None of the nine entries sets ocrType, so each keeps HomeMenu's default. Each third value
     * reappears as the first argument of a Menu in getIdPhotoMenu, where it is bound to an
     * IdPhoto* type. For example, 2131822076 here matches the IdPhotoCustom menu. An entry added
     * here without a matching Menu has no type in either list.
     */
    fun getIdentificationPhotoTools(): List<HomeMenu> {
        return listOf(
            //自定义证件照
            HomeMenu(
                2131296977,
                2131624442,
                2131822076,
            ),
            //通用证件照
            HomeMenu(
                2131296856,
                2131624104,
                2131820964,
            ),
            //四六级考试报名照
            HomeMenu(
                2131296986,
                2131624452,
                2131822099,
            ),
            //一寸证件照
            HomeMenu(
                2131296983,
                2131624450,
                2131821452,
            ),
            //两寸证件照
            HomeMenu(
                2131296885,
                2131624025,
                2131821985,
            ),
            //简历照片
            HomeMenu(
                2131296880,
                2131624216,
                2131821256,
            ),
            //护照照片
            HomeMenu(
                2131296876,
                2131624198,
                2131821210,
            ),
            //考试报名照
            HomeMenu(
                2131296884,
                2131624220,
                2131821270,
            ),
            //其他证件照
            HomeMenu(
                2131296940,
                2131624304,
                2131821590
            ),
        )
    }

    /**
     * Returns a new ArrayList of seven RCHomeFuncBean pairs, in insertion order, behind a
     * read-only List type. One second value is written as a named reference rather than a literal;
     * it fills the same parameter as the literals.
     */
    fun getMineOther(): List<RCHomeFuncBean> {
        val list = ArrayList<RCHomeFuncBean>()
        list.add(RCHomeFuncBean(2131624287, 2131821078))
        list.add(RCHomeFuncBean(2131624289, R.string.pronunciation_setting))
        list.add(RCHomeFuncBean(2131624284, 2131822041))
        list.add(RCHomeFuncBean(2131624292, 2131821979))
        list.add(RCHomeFuncBean(2131624286, 2131820942))
        list.add(RCHomeFuncBean(2131624283, 2131820723))
        list.add(RCHomeFuncBean(2131624288, 2131821774))
        return list
    }

    /**
     * Eight pairs, built the same way as getMineOther. Four of the second values (2131821512,
     * 2131822098, 2131821978, 2131822062) are also the third arguments of the PhotosRead,
     * VoiceTranslate, SimultaneousInterpretation and TextTranslate entries in getHomeTransTools.
     * Changing one side alone breaks that match.
     */
    fun getMineVipAuthority(): List<RCHomeFuncAuthorityBean> {
        val list = ArrayList<RCHomeFuncAuthorityBean>()
        list.add(RCHomeFuncAuthorityBean(2131624605, 2131821512))
        list.add(RCHomeFuncAuthorityBean(2131624610, 2131822098))
        list.add(RCHomeFuncAuthorityBean(2131624606, 2131821978))
        list.add(RCHomeFuncAuthorityBean(2131624608, 2131822063))
        list.add(RCHomeFuncAuthorityBean(2131624607, 2131822062))
        list.add(RCHomeFuncAuthorityBean(2131624609, 2131822084))
        list.add(RCHomeFuncAuthorityBean(2131624602, 2131820975))
        list.add(RCHomeFuncAuthorityBean(2131624603, 2131820800))
        return list
    }

    /**
     * Ten Menu entries, each binding its first value to a counting RCOcrType. Every type here
     * lands in the shared counting branch of getCropPageButtonText. The first values of the
     * ConstructionSiteCommonCount, CommonLifeCount and GeneralStatistics entries equal the third
     * values in getCountTools.
     */
    fun getImageCountMenu(): List<Menu> {
        return listOf(
            //钢管数量统计
            Menu(2131821131, 2131624065, RCOcrType.SteelTubeCount),
            //方管数量统计
            Menu(2131821085, 2131624063, RCOcrType.SquareTubeCount),
            //椭圆管数量统计
            Menu(2131821989, 2131624075, RCOcrType.OvalTubeCount),
            //钢筋数量统计
            Menu(2131821134, 2131624066, RCOcrType.RebarCount),
            //圆形扣件统计
            Menu(2131821278, 2131624071, RCOcrType.RoundBuckleCount),
            //青蛙夹数量统计
            Menu(2131821515, 2131624072, RCOcrType.FrogCount),
            //快拆架数量统计
            Menu(2131821265, 2131624069, RCOcrType.QuickReleaseFrameCount),
            //工地普通计数
            Menu(2131821126, 2131624064, RCOcrType.ConstructionSiteCommonCount),
            //生活常见物品
            Menu(2131821798, 2131624074, RCOcrType.CommonLifeCount),
            Menu(2131821991, 2131624076, RCOcrType.GeneralStatistics),
        )
    }

    /**
     * A three-entry subset of getImageCountMenu's types, in reverse order: GeneralStatistics,
     * CommonLifeCount, ConstructionSiteCommonCount. Each third value matches the first value of
     * the corresponding Menu there.
     */
    fun getCountTools(): List<HomeMenu> {
        return listOf(
            HomeMenu(
                2131296969,
                2131624406,
                2131821991,
                ocrType = RCOcrType.GeneralStatistics
            ),
            HomeMenu(
                2131296948,
                2131624323,
                2131821798,
                ocrType = RCOcrType.CommonLifeCount
            ),
            HomeMenu(
                2131296867,
                2131624133,
                2131821126,
                ocrType = RCOcrType.ConstructionSiteCommonCount
            ),
        )
    }

    /**
     * In getCropPageButtonText only AreaMeasure has its own string. HeightMeasure, RuleMeasure and
     * AreaMeasureAuto all reach the else branch, so the manual and automatic area entries get
     * different texts.
     */
    fun getMeasureTools(): List<HomeMenu> {
        return listOf(
            HomeMenu(2131296873, 2131231253, 2131821157, ocrType = RCOcrType.HeightMeasure),
            HomeMenu(
                2131296943,
                2131231297,
                2131821626,
                ocrType = RCOcrType.RuleMeasure
            ),
            HomeMenu(2131296852, 2131231235, 2131821179, ocrType = RCOcrType.AreaMeasure),
            HomeMenu(
                2131296853,
                2131231236,
                2131821180,
                ocrType = RCOcrType.AreaMeasureAuto
            ),
        )
    }

    /**
     * Ten entries, and only one carries a type: Image2Word, passed by position after an explicit
     * "" fourth argument. Five third values are used again by getImageConvertTypeInfo. The first
     * entry's 2131822075 is the second value of its fallback. The last four entries' 2131821548,
     * 2131821258, 2131821154 and 2131821592 are the second values of its cases 6 to 9.
     */
    fun getImageTools(): List<HomeMenu> {
        return listOf(
            HomeMenu(
                2131296976,
                2131624441,
                2131822075,
            ),
            HomeMenu(
                2131296962,
                2131624370,
                2131821223,
            ),
            HomeMenu(
                2131296961,
                2131624369,
                2131821221,
            ),
            HomeMenu(2131296957, 2131624087, 2131821230),
            HomeMenu(2131296956, 2131624086, 2131821229),
            HomeMenu(
                2131296964,
                2131624366,
                2131821186,
                "",
                RCOcrType.Image2Word
            ),
            HomeMenu(2131296934, 2131624275, 2131821548),
            HomeMenu(2131296881, 2131624217, 2131821258),
            HomeMenu(2131296872, 2131624151, 2131821154),
            HomeMenu(2131296941, 2131624305, 2131821592),
        )
    }

    /**
     * Seven entries. Every type except PapersIdForeground is in getCropPageButtonText's shared
     * scan branch; PapersIdForeground falls to that function's else branch.
     */
    fun getScanTools(): List<HomeMenu> {
        return listOf(
            HomeMenu(
                2131296987,
                2131624193,
                2131822103,
                ocrType = RCOcrType.PapersIdForeground
            ),
            HomeMenu(
                2131296974,
                2131624191,
                2131822073,
                ocrType = RCOcrType.CameraScan
            ),
            HomeMenu(2131296932, 2131624271, 2131821514, ocrType = RCOcrType.BillScan),
            HomeMenu(2131296875, 2131624197, 2131821208, ocrType = RCOcrType.ContractScan),
            HomeMenu(2131296949, 2131624332, 2131821815, ocrType = RCOcrType.TestPaperScan),
            HomeMenu(2131296855, 2131624057, 2131820867, ocrType = RCOcrType.NoteScan),
            HomeMenu(2131296989, 2131624454, 2131822110, ocrType = RCOcrType.PhotoScan),
        )
    }

    /**
     * Neither QRCodeRecognize nor CreateQRCode is named in getCropPageButtonText or
     * getPictureProcessingExample, so both take the default branch in each.
     */
    fun getQRCordTools(): List<HomeMenu> {
        return listOf(
            HomeMenu(2131296944, 2131624313, 2131821634, ocrType = RCOcrType.QRCodeRecognize),
            HomeMenu(2131296945, 2131624316, 2131821650, ocrType = RCOcrType.CreateQRCode),
        )
    }

    /**
     * Returns a new, empty ArrayList on every call, so anything iterating it sees zero entries.
     */
    fun getRepairTools(): List<HomeMenu> {
        return arrayListOf()
    }

    /**
     * Nine Menu entries binding identification-photo values to IdPhoto* types. The first values
     * are the third arguments of getIdentificationPhotoTools, listed in a different order.
     */
    fun getIdPhotoMenu(): List<Menu> {
        return listOf(
            //一寸证件照
            Menu(2131821452, 2131624078, RCOcrType.IdPhotoOneInch),
            //两寸证件照
            Menu(2131821985, 2131624060, RCOcrType.IdPhotoTwoInch),
            //简历照片
            Menu(2131821256, 2131624068, RCOcrType.IdPhotoResume),
            //四六级考试报名照
            Menu(2131822099, 2131624061, RCOcrType.IdPhotoCET),
            //通用证件照
            Menu(2131820964, 2131624062, RCOcrType.IdPhotoCommon),
            //护照照片
            Menu(2131821210, 2131624067, RCOcrType.IdPhotoPassPort),
            //考试报名照
            Menu(2131821270, 2131624070, RCOcrType.IdPhotoTest),
            //其他规格
            Menu(2131821590, 2131624073, RCOcrType.IdPhotoOther),
            //自定义规格
            Menu(2131822076, 2131624077, RCOcrType.IdPhotoCustom),
        )
    }

    /**
     * Maps a number to an ImageConvertTypeInfo whose first field echoes the input. Within each
     * group the cases differ only in their second and fourth values: 2 with 3, 4 with 5, and 6 to
     * 9 with the fallback. Any number outside 2..9, such as 0, 1, 10 or a negative value, gets the
     * fallback. For example, 10 yields type 10 with 2131822075 as its second value.
     */
    fun getImageConvertTypeInfo(imageConvertType: Int): ImageConvertTypeInfo {
        when (imageConvertType) {
            2 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821810, 2131821846,
                2131821811, 2131820935,
                2131820943, 2131821534
            )
            3 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821379, 2131821846,
                2131821380, 2131820935,
                2131820943, 2131821534
            )
            // Cases 4 and 5 share third, fifth, sixth and seventh values, and all four differ from
            // those of cases 2 and 3.
            4 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821812, 2131821848,
                2131821813, 2131821613,
                2131820946, 2131821536
            )
            5 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821381, 2131821848,
                2131821382, 2131821613,
                2131820946, 2131821536
            )
            // Cases 6 to 9 share their third, fifth, sixth and seventh values with the fallback
            // below, so only the second and fourth values tell them apart.
            6 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821548, 2131821849,
                2131821549, 2131821966,
                2131820944, 2131821535
            )
            7 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821258, 2131821849,
                2131821259, 2131821966,
                2131820944, 2131821535
            )
            8 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821154, 2131821849,
                2131821155, 2131821966,
                2131820944, 2131821535
            )
            9 -> return ImageConvertTypeInfo(
                imageConvertType, 2131821592, 2131821849,
                2131821593, 2131821966,
                2131820944, 2131821535
            )
        }
        // The fallback keeps the caller's unmatched number in the first field instead of replacing
        // it, so code that later switches on that field still sees, for example, 1 or 10.
        return ImageConvertTypeInfo(
            imageConvertType, 2131822075, 2131821849,
            2131821225, 2131821966,
            2131820944, 2131821535
        )
    }

    /**
     * Chooses one of four fixed groups of four values. Only PaintBlackAndWhitePhoto,
     * FuzzyFaceRepair and PhotoZoomPro have their own group. Every other type gets the else group,
     * including OldPhotoRepair, which getCropPageButtonText puts together with FuzzyFaceRepair.
     */
    fun getPictureProcessingExample(ocrType: RCOcrType): PictureProcessingExample {
        return when (ocrType) {
            RCOcrType.PaintBlackAndWhitePhoto -> PictureProcessingExample(
                2131624650,
                2131624651,
                2131624652,
                2131624653
            )
            RCOcrType.FuzzyFaceRepair -> PictureProcessingExample(
                2131624655,
                2131624656,
                2131624657,
                2131624658
            )
            RCOcrType.PhotoZoomPro -> PictureProcessingExample(
                2131624672,
                2131624673,
                2131624674,
                2131624675
            )
            else -> PictureProcessingExample(
                2131624663,
                2131624664,
                2131624665,
                2131624666
            )
        }
    }

    /**
     * Returns a new list of six RCFilter values in fixed order, with RCFilter.Original at index 0.
     */
    fun getFilterList(): List<RCFilter> {
        return listOf(
            RCFilter.Original, RCFilter.Gray, RCFilter.LightAndSharpen, RCFilter.Light, RCFilter.WhiteAndBlack, RCFilter.Economy
        )
    }

    /**
     * Returns one of eight strings, each looked up through ContextProvider.getContext().getString
     * at call time. This function can therefore run only once that provider can hand out a
     * context. Types that share a branch share a string. Any type not listed falls to else; for
     * example, AreaMeasureAuto gets the default string, not AreaMeasure's.
     */
    fun getCropPageButtonText(ocrType: RCOcrType): String {
        return when (ocrType) {
            RCOcrType.PaintBlackAndWhitePhoto -> ContextProvider.getContext().getString(2131821916)
            RCOcrType.PhotoZoomPro -> ContextProvider.getContext().getString(2131821917)
            RCOcrType.FuzzyFaceRepair, RCOcrType.OldPhotoRepair -> ContextProvider.getContext().getString(2131821920)
            RCOcrType.ContractScan, RCOcrType.TestPaperScan, RCOcrType.PhotoScan, RCOcrType.NoteScan,
            RCOcrType.BillScan, RCOcrType.CameraScan -> ContextProvider.getContext().getString(2131821629)
            RCOcrType.Image2Word, RCOcrType.PicToPDF, RCOcrType.CameraTranslate -> ContextProvider.getContext().getString(2131821390)
            // Every type from getImageCountMenu, plus ImageCount, maps to this single string.
            RCOcrType.SteelTubeCount, RCOcrType.SquareTubeCount, RCOcrType.OvalTubeCount, RCOcrType.RebarCount,
            RCOcrType.RoundBuckleCount, RCOcrType.FrogCount, RCOcrType.QuickReleaseFrameCount,
            RCOcrType.ConstructionSiteCommonCount, RCOcrType.CommonLifeCount, RCOcrType.GeneralStatistics,
            RCOcrType.ImageCount -> ContextProvider.getContext().getString(2131820958)
            RCOcrType.AreaMeasure -> ContextProvider.getContext().getString(2131821321)
            else -> ContextProvider.getContext().getString(2131821415)
        }
    }

    /**
     * Builds the RCLangType list. When auto is true, CHN_ENG goes first and the list has 12
     * entries; when it is false, the list has 11 entries starting with CHN_. These 12 values are
     * exactly the keys of langToTranLangMap in the same order, so every value returned has a
     * mapping there.
     */
    fun getLangTypeList(auto: Boolean): List<RCLangType> {
        val langTypeList = ArrayList<RCLangType>()
        if (auto) {
            langTypeList.add(RCLangType.CHN_ENG)
        }
        langTypeList.add(RCLangType.CHN_)
        langTypeList.add(RCLangType.ENG_)
        langTypeList.add(RCLangType.CHN)
        langTypeList.add(RCLangType.POR)
        langTypeList.add(RCLangType.FRE)
        langTypeList.add(RCLangType.GER)
        langTypeList.add(RCLangType.ITA)
        langTypeList.add(RCLangType.SPA)
        langTypeList.add(RCLangType.RUS)
        langTypeList.add(RCLangType.JAP)
        langTypeList.add(RCLangType.KOR)
        return langTypeList
    }

    /**
     * Builds 26 fixed entries starting with ZH, prepends AUTO when auto is true, and then drops
     * conflictType if it is present. For example, auto=true with conflictType=EN gives 26 entries,
     * AUTO first and EN missing. A null conflictType, or AUTO when auto is false, matches nothing
     * and removes nothing.
     */
    fun getTranLangTypeList(auto: Boolean, conflictType: RCTranLangType? = null): List<RCTranLangType> {
        val fromLangTypeList = ArrayList<RCTranLangType>()
        if (auto) {
            fromLangTypeList.add(RCTranLangType.AUTO)
        }
        fromLangTypeList.add(RCTranLangType.ZH)
        fromLangTypeList.add(RCTranLangType.CHT)
        fromLangTypeList.add(RCTranLangType.EN)
        fromLangTypeList.add(RCTranLangType.JA)
        fromLangTypeList.add(RCTranLangType.FR)
        fromLangTypeList.add(RCTranLangType.TH)
        fromLangTypeList.add(RCTranLangType.RU)
        fromLangTypeList.add(RCTranLangType.DE)
        fromLangTypeList.add(RCTranLangType.VI)

        fromLangTypeList.add(RCTranLangType.SV)
        fromLangTypeList.add(RCTranLangType.KO)
        fromLangTypeList.add(RCTranLangType.EL)
        fromLangTypeList.add(RCTranLangType.NL)
        fromLangTypeList.add(RCTranLangType.PL)
        fromLangTypeList.add(RCTranLangType.DA)
        fromLangTypeList.add(RCTranLangType.FI)
        fromLangTypeList.add(RCTranLangType.CS)
        fromLangTypeList.add(RCTranLangType.HU)
        fromLangTypeList.add(RCTranLangType.IT)
        fromLangTypeList.add(RCTranLangType.PT)
        fromLangTypeList.add(RCTranLangType.AR)
        fromLangTypeList.add(RCTranLangType.ES)
        fromLangTypeList.add(RCTranLangType.RO)
        fromLangTypeList.add(RCTranLangType.ET)
        fromLangTypeList.add(RCTranLangType.BG)
        fromLangTypeList.add(RCTranLangType.SL)

        // remove drops only the first match, which is enough because each value is added once, so
        // conflictType cannot survive as a second copy.
        if (fromLangTypeList.contains(conflictType)) {
            fromLangTypeList.remove(conflictType)
        }
        return fromLangTypeList

    }

    /**
     * Returns a new insertion-ordered map from all 12 values of getLangTypeList(true) to
     * RCTranLangType. It is the exact inverse of transLangToLangMap, so an edit to one pair must
     * be mirrored there.
     */
    fun langToTranLangMap(): Map<RCLangType, RCTranLangType> {
        val map = LinkedHashMap<RCLangType, RCTranLangType>()//key为ocrLangType，value为tranLangType
        map[RCLangType.CHN_ENG] = RCTranLangType.AUTO
        map[RCLangType.CHN_] = RCTranLangType.ZH
        map[RCLangType.ENG_] = RCTranLangType.EN
        map[RCLangType.CHN] = RCTranLangType.CHT
        map[RCLangType.POR] = RCTranLangType.PT
        map[RCLangType.FRE] = RCTranLangType.FR
        map[RCLangType.GER] = RCTranLangType.DE
        map[RCLangType.ITA] = RCTranLangType.IT
        map[RCLangType.SPA] = RCTranLangType.ES
        map[RCLangType.RUS] = RCTranLangType.RU
        map[RCLangType.JAP] = RCTranLangType.JA
        map[RCLangType.KOR] = RCTranLangType.KO

        return map
    }

    /**
     * Covers only 12 of the 27 values getTranLangTypeList can return, so a lookup of a value such
     * as TH, VI or SV yields null, and callers of get must allow for that.
     */
    fun transLangToLangMap(): Map<RCTranLangType, RCLangType> {
        val map = LinkedHashMap<RCTranLangType, RCLangType>()//key为tranLangType，value为ocrLangType
        map[RCTranLangType.AUTO] = RCLangType.CHN_ENG
        map[RCTranLangType.ZH] = RCLangType.CHN_
        map[RCTranLangType.EN] = RCLangType.ENG_
        map[RCTranLangType.CHT] = RCLangType.CHN
        map[RCTranLangType.PT] = RCLangType.POR
        map[RCTranLangType.FR] = RCLangType.FRE
        map[RCTranLangType.DE] = RCLangType.GER
        map[RCTranLangType.IT] = RCLangType.ITA
        map[RCTranLangType.ES] = RCLangType.SPA
        map[RCTranLangType.RU] = RCLangType.RUS
        map[RCTranLangType.JA] = RCLangType.JAP
        map[RCTranLangType.KO] = RCLangType.KOR

        return map
    }

    /**
     * Returns true for exactly the 11 keys of transLangToLangMap other than AUTO. For example, KO
     * returns true, TH and VI return false, and AUTO returns false even though that map has an
     * entry for it.
     */
    fun dualIdentityLang(toLangType: RCTranLangType): Boolean {
        if (toLangType == RCTranLangType.CHT
            || toLangType == RCTranLangType.ZH
            || toLangType == RCTranLangType.EN
            || toLangType == RCTranLangType.PT
            || toLangType == RCTranLangType.FR
            || toLangType == RCTranLangType.DE
            || toLangType == RCTranLangType.IT
            || toLangType == RCTranLangType.ES
            || toLangType == RCTranLangType.RU
            || toLangType == RCTranLangType.JA
            || toLangType == RCTranLangType.KO
        ) {
            return true
        }

        return false
    }

    /**
     * The first two entries pass ocrType = null explicitly. Their click handling therefore
     * cannot branch on an OCR type.
     */
    fun getHotTools(): List<HomeMenu> {
        // The last two entries repeat getHomeTransTools' SimultaneousInterpretation and
        // VoiceTranslate entries with the same first three values, but they leave the fourth
        // parameter at its default instead of "hot" or "free". The first entry's third value,
        // 2131821512, equals that of PhotosRead in getHomeTransTools.
        return listOf(
            HomeMenu(2131296938, 2131624080, 2131821512, ocrType = null),
            HomeMenu(2131296981, 2131624044, 2131820794, ocrType = null),
            HomeMenu(
                2131296965,
                R.mipmap.ic_untscy,
                2131821978,
                ocrType = RCOcrType.SimultaneousInterpretation
            ),
            HomeMenu(
                2131296984,
                R.mipmap.ic_tab_voice_unselected,
                2131822098,
                ocrType = RCOcrType.VoiceTranslate
            ),
        )
    }

    /**
     * Thirteen entries. Five pass a fourth string by position: "hot" for PhotosRead,
     * SimultaneousInterpretation and VideoVoiceTranslate, and "free" for VoiceTranslate and
     * TextTranslate. The other eight keep the default.
     */
    fun getHomeTransTools(): List<HomeMenu> {
        return listOf(
            HomeMenu(2131296931, 2131624558, 2131821512, "hot", RCOcrType.PhotosRead),
            HomeMenu(2131296965, R.mipmap.ic_untscy, 2131821978, "hot", RCOcrType.SimultaneousInterpretation),
            HomeMenu(2131296984, R.mipmap.ic_tab_voice_unselected, 2131822098, "free", RCOcrType.VoiceTranslate),
            HomeMenu(2131296971, 2131624437, 2131822062, "free", RCOcrType.TextTranslate),
            HomeMenu(2131296978, 2131624509, 2131821106, ocrType = RCOcrType.FILE_WORD_TRANS),
            HomeMenu(2131296862, 2131624518, 2131821096, ocrType = RCOcrType.FILE_EXCEL_TRANS),
            HomeMenu(2131296935, 2131624514, 2131821102, ocrType = RCOcrType.FILE_PPT_TRANS),
            HomeMenu(2131296912, 2131624512, 2131821101, ocrType = RCOcrType.FILE_PDF_TRANS),
            HomeMenu(2131296967, 2131624516, 2131821105, ocrType = RCOcrType.FILE_TXT_TRANS),
            HomeMenu(2131296952, 2131624335, 2131821827, "hot", RCOcrType.VideoVoiceTranslate),
            HomeMenu(
                2131296858, 2131624114, 2131820999, ocrType = RCOcrType.ImportAudio2Translate
            ),
            HomeMenu(
                2131296979, 2131624617, 2131822079, ocrType = RCOcrType.WordTranslate
            ),
            HomeMenu(2131296973, 2131624613, 2131822069, ocrType = RCOcrType.WebTranslate),
        )
    }

    /**
     * Twenty-four entries. Each one either names ocrType and keeps the default fourth parameter,
     * or passes "" and then the type by position. The second entry sets no type at all. The first
     * three entries and the HandWriteOcr entry are repeated value for value in wordsDistinguish.
     */
    fun getUniversalRecognition(): List<HomeMenu> {
        return listOf(
            //拍照识字
            HomeMenu(
                2131296939,
                2131624303,
                2131820882,
                ocrType = RCOcrType.CameraWords
            ),
            HomeMenu(
                2131296857,
                2131624113,
                2131821183,
            ),
            //表格识别
            HomeMenu(
                2131296854,
                2131624155,
                2131821182,
                ocrType = RCOcrType.Image2Excel
            ),
            //植物识别
            HomeMenu(
                2131296990,
                2131624194,
                2131822111,
                "",
                RCOcrType.PlantRecognition
            ),
            //花卉识别
            HomeMenu(
                2131296874,
                2131624160,
                2131821159,
                "",
                RCOcrType.FlowersRecognition
            ),
            //蔬菜识别
            HomeMenu(
                2131296946,
                2131624165,
                2131821652,
                "",
                RCOcrType.VegetablesRecognition
            ),
            //手写识别
            HomeMenu(
                2131296954,
                2131624168,
                2131821441,
                ocrType = RCOcrType.HandWriteOcr
            ),
            HomeMenu(
                2131296904,
                2131231278,
                2131821433,
                ocrType = RCOcrType.NumberOcr
            ),
            //动物识别
            HomeMenu(
                2131296860,
                2131624157,
                2131821005,
                "",
                RCOcrType.AnimalsRecognition
            ),
            HomeMenu(
                2131296895,
                2131231269,
                2131821416,
                "",
                RCOcrType.OCR_CAI_PIN
            ),
            //水果识别
            HomeMenu(
                2131296947,
                2131624166,
                2131821775,
                "",
                RCOcrType.FruitsRecognition
            ),
            //网络图片文字识别
            HomeMenu(
                2131296910,
                2131231282,
                2131821432,
                "",
                RCOcrType.OCR_NET_IMAGE_TEXT
            ),
            //增值税发票识别
            HomeMenu(
                2131296911,
                2131231283,
                2131821443,
                "",
                RCOcrType.OCR_ZZS
            ),
            //定额发票识别
            HomeMenu(
                2131296901,
                2131231275,
                2131821424,
                "",
                RCOcrType.OCR_DEFP
            ),
            HomeMenu(
                2131296897,
                2131231271,
                2131821422,
                "",
                RCOcrType.OCR_CST_FP
            ),
            HomeMenu(
                2131296903,
                2131231277,
                2131821427,
                "",
                RCOcrType.OCR_HCP
            ),
            HomeMenu(
                2131296899,
                2131231273,
                2131821439,
                "",
                RCOcrType.OCR_CZCP
            ),
            HomeMenu(
                2131296909,
                2131231281,
                2131821419,
                "",
                RCOcrType.OCR_VIN
            ),
            HomeMenu(
                2131296902,
                2131231276,
                2131821423,
                "",
                RCOcrType.OCR_DIBIAO
            ),
            //商标
            HomeMenu(
                2131296908,
                2131231280,
                2131821437,
                "",
                RCOcrType.OCR_SHANG_BIAO
            ),
            HomeMenu(
                2131296975,
                2131624192,
                2131822074,
                "",
                RCOcrType.UniversalRecognition
            ),
            HomeMenu(
                2131296896,
                2131231270,
                2131821420,
                "",
                RCOcrType.OCR_CP
            ),
            HomeMenu(
                2131296900,
                2131231274,
                2131821425,
                "",
                RCOcrType.OCR_DCP
            ),
            HomeMenu(
                2131296898,
                2131231272,
                2131821421,
                "",
                RCOcrType.OCR_CX
            ),
        )
    }

    /**
     * Twenty-three entries: ten conversion types first (Pdf2Word through Ppt2Pdf), then thirteen
     * tool entries that homeToolsPdfEdit repeats with identical values.
     */
    fun homeToolsPdfChange(): List<HomeMenu> {
        return listOf(
            HomeMenu(2131296930, 2131624184, 2131821202, ocrType = RCOcrType.Pdf2Word),
            HomeMenu(2131296928, 2131624182, 2131821200, ocrType = RCOcrType.Pdf2Image),
            HomeMenu(2131296925, 2131624179, 2131821199, ocrType = RCOcrType.Pdf2Excel),
            HomeMenu(2131296980, 2131624188, 2131821206, ocrType = RCOcrType.Word2Pdf),
            HomeMenu(2131296963, 2131624187, 2131821185, ocrType = RCOcrType.PicToPDF),
            HomeMenu(2131296863, 2131624170, 2131821181, ocrType = RCOcrType.Excel2Pdf),
            HomeMenu(2131296927, 2131624181, 2131821201, ocrType = RCOcrType.Pdf2PPT),
            HomeMenu(2131296929, 2131624183, 2131821188, ocrType = RCOcrType.Pdf2Txt),
            HomeMenu(2131296926, 2131624180, 2131821187, ocrType = RCOcrType.Pdf2Html),
            HomeMenu(2131296936, 2131624185, 2131821203, ocrType = RCOcrType.Ppt2Pdf),
            HomeMenu(2131296924, 2131624178, 2131821190, ocrType = RCOcrType.PdfCompress),
            HomeMenu(2131296905, 2131624552, 2131821434, ocrType = RCOcrType.PdfOcr),
            HomeMenu(2131296918, 2131624172, 2131821193, ocrType = RCOcrType.PdfEncrypt),
            HomeMenu(2131296917, 2131624173, 2131821191, ocrType = RCOcrType.PdfDecryption),
            HomeMenu(2131296923, 2131624268, 2131821194, ocrType = RCOcrType.PdfExtractImage),
            HomeMenu(2131296919, 2131624174, 2131821189, ocrType = RCOcrType.PdfWatermark),
            HomeMenu(2131296920, 2131624175, 2131821196, ocrType = RCOcrType.PdfSign),
            HomeMenu(2131296907, 2131624554, 2131821436, ocrType = RCOcrType.PdfPb),
            HomeMenu(2131296922, 2131624177, 2131821192, ocrType = RCOcrType.PdfDirection),
            HomeMenu(2131296906, 2131624553, 2131821435, ocrType = RCOcrType.PdfJc),
            HomeMenu(2131296916, 2131624266, 2131821195, ocrType = RCOcrType.PdfMerge),
            HomeMenu(2131296913, 2131624265, 2131821198, ocrType = RCOcrType.PdfSplit),
            HomeMenu(2131296921, 2131624176, 2131821197, ocrType = RCOcrType.PdfSize),
        )
    }

    /**
     * Holds exactly the thirteen entries that come after the ten conversions in
     * homeToolsPdfChange, value for value, in a different order. Adding a tool to one list does
     * not add it to the other.
     */
    fun homeToolsPdfEdit(): List<HomeMenu> {
        return listOf(

            HomeMenu(2131296917, 2131624173, 2131821191, ocrType = RCOcrType.PdfDecryption),

            HomeMenu(2131296918, 2131624172, 2131821193, ocrType = RCOcrType.PdfEncrypt),
            HomeMenu(2131296920, 2131624175, 2131821196, ocrType = RCOcrType.PdfSign),
            HomeMenu(2131296919, 2131624174, 2131821189, ocrType = RCOcrType.PdfWatermark),


            HomeMenu(2131296924, 2131624178, 2131821190, ocrType = RCOcrType.PdfCompress),

            HomeMenu(2131296916, 2131624266, 2131821195, ocrType = RCOcrType.PdfMerge),
            HomeMenu(2131296913, 2131624265, 2131821198, ocrType = RCOcrType.PdfSplit),

            HomeMenu(2131296923, 2131624268, 2131821194, ocrType = RCOcrType.PdfExtractImage),

            HomeMenu(2131296905, 2131624552, 2131821434, ocrType = RCOcrType.PdfOcr),
            HomeMenu(2131296907, 2131624554, 2131821436, ocrType = RCOcrType.PdfPb),
            HomeMenu(2131296906, 2131624553, 2131821435, ocrType = RCOcrType.PdfJc),


            HomeMenu(2131296922, 2131624177, 2131821192, ocrType = RCOcrType.PdfDirection),
            HomeMenu(2131296921, 2131624176, 2131821197, ocrType = RCOcrType.PdfSize),
        )
    }

    /**
     * Six entries, each a copy of an entry elsewhere. The first four match
     * getUniversalRecognition, the PdfOcr entry matches both PDF lists, and the Image2Word entry
     * matches getImageTools, all with the same three values.
     */
    fun wordsDistinguish(): List<HomeMenu> {
        return listOf(
            //拍照识字
            HomeMenu(
                2131296939,
                2131624303,
                2131820882,
                ocrType = RCOcrType.CameraWords
            ),
            HomeMenu(
                2131296857,
                2131624113,
                2131821183,
            ),
            //表格识别
            HomeMenu(
                2131296854,
                2131624155,
                2131821182,
                ocrType = RCOcrType.Image2Excel
            ),
            //手写识别
            HomeMenu(
                2131296954,
                2131624168,
                2131821441,
                ocrType = RCOcrType.HandWriteOcr
            ),
            //Pdf转文本
            HomeMenu(
                2131296905,
                2131624552,
                2131821434,
                ocrType = RCOcrType.PdfOcr
            ),
            //照片转文字
            HomeMenu(
                2131296964,
                2131624366,
                2131821186,
                "",
                RCOcrType.Image2Word
            ),
        )
    }
}
