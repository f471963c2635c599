/*
 * Lists the explore topics, each pairing a display title with a sample question text; AIAnswer's
 * explore field defaults to WORK.
 */
package com.hd.trans.network.bean.aiTrans

enum class AIExplore(var title: String, var question: String) {
    WORK(
        "工作学习", "长方形的长是12米，宽是2米，长方形的周长是多少？"
    ),
    SPACE_EXPLORE(
        "宇宙探索", "宇宙真的存在外星人吗？"
    ),
    COOK(
        "美食烹饪", "如何做番茄炒鸡蛋？"
    ),
    TRANSLATION(
        "语言翻译", "周末一起聚餐吧，用英文怎么说？"
    ),
    KEEP_HEALTHY(
        "健康养生", "喝枸杞对身体好吗？"
    ),
    FORTUNE(
        "星座运势", "天秤座的星座运势？"
    )
}
