/*
 * Builds banner entries that each pair a drawable resource with a line made from a masked name, a
 * random count of 1 to 60 seconds and a membership tier. getList rebuilds the shared data list on
 * each call and returns that same instance. A caller that keeps the returned list will see it
 * cleared and refilled on the next call.
 */
package com.elretra.cameratranslator.ui.bean

import com.elretra.cameratranslator.R

data class CashierPurchasedBannerBean(val icon:Int,val text:String) {

    companion object {
        /**
         * Three tier labels. One is picked at random for each entry.
         */
        private val vipNameList = listOf("月卡会员", "年卡会员", "终身会员")
        /**
         * This list is public and mutable, and getList clears and refills it in place. It is not a
         * copy, so every caller shares it.
         */
        val data: MutableList<CashierPurchasedBannerBean> = mutableListOf()

        /**
         * Candidate icons. Each entry draws one independently, so entries can repeat an icon.
         */
        private val imgList = listOf(
            R.drawable.icon_002,
            R.drawable.icon_004,
            R.drawable.icon_005,
            R.drawable.icon_006,
            R.drawable.icon_007,
            R.drawable.icon_008,
            R.drawable.icon_009,
            R.drawable.icon_010,
            R.drawable.icon_011,
            R.drawable.icon_003
        )

        /**
         * One banner entry is produced per name, so the result has as many entries as this list.
         */
        private val nameList = listOf(
            "e***B",
            "人***5",
            "v***x",
            "仙***脑",
            "刘***达",
            "学***8",
            "A***H",
            "t***g",
            "瞎***流",
            "B***e",
            "泰***可",
            "鱼***火",
            "吴***杰",
            "成***u",
            "7***u",
            "6***c",
            "可***人",
            "替***品",
            "旧***积",
            "人***至",
            "覃***2",
            "桑***麒",
            "u***j",
            "柚***o",
            "k***8",
            "u***8",
            "陈***浩",
            "仇***h",
            "麒***宁",
            "8***2",
            "y***6",
            "1***3",
            "2***0",
            "发***j",
            "熊***哥",
            "武***欧",
            "肖***清",
            "珂***及",
            "邮***码",
            "八***和",
            "侃***8",
            "怕***1",
            "启***2",
            "i***l",
            "侯***杰",
            "H***q",
            "4***8",
            "C***c",
            "7***6",
            "虹***巧",
            "哥***刃",
            "2***的",
            "慕***子",
            "主***向",
            "奇***剑",
            "祁***兆",
            "3***e",
            "龚***达",
            "N***2",
            "蔡***休",
            "I***8",
            "李***版",
            "Y***P",
            "育***泓",
            "自***r",
            "渐***6",
            "j***h",
            "骨***峰",
            "林***取",
            "翰***塔",
            "鸿***兴",
            "久***格",
            "小***二",
            "0***y",
            "旧***e",
            "J***p",
            "y***y",
            "M***c",
            "尔***g",
            "B***s",
            "d***D",
            "P***r",
            "丘***儿",
            "7***q",
            "苛***2",
            "大***遒",
            "柒***贰",
            "5***d",
            "儿***6",
            "骚***作",
            "3***3",
            "手***球",
            "2***倪",
            "赖***生",
            "肖***尔",
            "一***玖",
            "泰***丘",
            "2***八",
            "Q***6",
            "唐***6"
        )

        fun getList(): List<CashierPurchasedBannerBean> {
            // Clearing first stops repeated calls from appending onto earlier results.
            data.clear()
            // The names come out in a new random order on each call.
            nameList.shuffled().forEach {
                // The range 1..60 includes both ends, so a generated line might read "e***B
                // 37秒前开通了年卡会员".
                data.add(
                    CashierPurchasedBannerBean(
                        imgList.shuffled().take(1).first(),
                        "$it ${(1..60).random()}秒前开通了${vipNameList.shuffled().take(1).first()}"
                    )
                )
            }
            return data
        }

    }
}
