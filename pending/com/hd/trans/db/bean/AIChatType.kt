/*
 * Defines the fixed set of AI chat roles the app offers. Each role bundles a scene key, a display
 * title, a tagline, the greeting shown on first entry, two image resource ids and three suggested
 * questions. The scene string is what AiChatRecordDataMgr stores in a record's obligate field and
 * later matches by exact equality, so changing a scene value would separate a role from its saved
 * history. All properties are var, so assigning one changes it for every holder of that constant.
 */
package com.hd.trans.db.bean

import com.hd.trans.R

/**
 * AI对话角色
 */
enum class AIChatType(
    var scene: String, // 业务 key
    var title: String, // 名称
    var tips: String, // 正文
    var itemTips: String, // 首次进入的对话内容
    var showIcon: Int, // 展示图
    var headIcon: Int, // 头像图
    var questionList: List<String>,
) {
    /**
     * Translation helper; its sample questions ask for phrasing or short texts in English, French
     * and Russian.
     */
    TRANSLATOR(
        "TRANSLATOR",
        "AI翻译小助手",
        "学识渊博，无所不通，无所不晓，专业解答您的问题",
        "您好，我是AI 翻译小助手，请问有什么可以帮到您的吗？ ",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "如何用英语说：很高兴认识你！",
            "用法语自我介绍。",
            "生成50字关于天气的俄语短文。"
        )
    ),

    /**
     * General-purpose role; its scene equals the constant name, as it does for every entry here.
     */
    ROBOT(
        "ROBOT",
        "全能机器人",
        "学识渊博，无所不通，无所不晓，专业解答您的问题",
        "您好，有什么可以帮助您的吗？",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "外星人真的存在吗？",
            "情人节送什么礼物？",
            "怎么养宠物？"
        )
    ),

    /**
     * Teacher role; showIcon and headIcon point to the same default image, as in all eleven
     * entries.
     */
    TEACHER(
        "TEACHER",
        "模范教师",
        "作为一名园丁，我坚信每一朵花都有盛开的理由",
        "您好，学习、生活和工作中遇到问题，都可以找我询问哦。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "正方形面积公式是什么？",
            "怎么背文章比较快？",
            "怎么提高英语口语水平？"
        )
    ),
    /**
     * Writing role; its samples state target lengths of 200, 400 and 600 characters.
     */
    WRITER(
        "WRITER",
        "写作大师",
        "以纤细入微的笔触和精湛的技艺，让文章散发光芒",
        "您好，我擅长命题作文、小说续写等，您可以指定一个命题作文让我小试牛刀。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "写一篇200字春游作文",
            "写一篇400字爱情小说",
            "写一篇600字科幻小说"
        )
    ),
    /**
     * Relationship advice role with dating and gift questions.
     */
    RELATIONSHIP(
        "RELATIONSHIP",
        "恋爱专家",
        "诚实、有趣、性感、自信，是爱情吸引力的黄金法则",
        "您好，谈恋爱这种小事情，咨询我准没错。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "怎么追女孩子？",
            "七夕送男生什么礼物？",
            "女孩子都喜欢什么花？"
        )
    ),

    /**
     * Fitness role whose greeting asks whether the user's goal is weight loss or health.
     */
    FITNESS(
        "FITNESS",
        "健身教练",
        "用专业理论知识和技能实践经验，为您定制健身计划",
        "您好，您健身是为了减肥，还是让身体更健康？我可以为您定制健身计划。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "怎么减肥？",
            "番茄卡路里多少？",
            " 有氧运动和无氧运动的区别？"
        )
    ),

    /**
     * Travel advisor role; its sample questions name specific Chinese cities.
     */
    TRAVEL(
        "TRAVEL",
        "旅游顾问",
        "花最少的钱，享受最贴心的服务，让您玩的开心。",
        "您好，你想去哪里旅游？我可以为您介绍当地的著名景点。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "杭州有什么旅游景点？",
            "重庆出名的小吃有哪些？",
            "成都太古里怎么样？"
        )
    ),

    /**
     * Mock interviewer role offering advice on interview answers.
     */
    INTERVIEW(
        "INTERVIEW",
        "模拟面试官",
        "针对每个岗位定制面试问题，甄选适合公司的人才。",
        "您好，您在面试中遇见什么问题了？我可以给您建议。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "面试怎么说辞职理由？",
            "面试怎么提薪资？",
            "面试中怎么说自己的缺点？"
        )
    ),

    /**
     * Chef role whose samples ask for recipes.
     */
    COOK(
        "COOK",
        "五星级大厨",
        "用心选择食材，用爱精雕细琢，用情烹饪佳肴，治愈每个爱吃的孩子。",
        "您好，你想做什么菜？我这里有很多菜谱。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "怎么做酸辣土豆丝？",
            "鸡蛋的吃法有哪些？",
            "怎么做红烧肉？"
        )
    ),

    /**
     * Programming role; its samples request code in Java, CSS and Swift.
     */
    AI_PROGRAMMING(
        "AI_PROGRAMMING",
        "AI编程",
        "根据您的需求快速写出代码，用最低的成本实现最快的编程。",
        "您好，您在编程中遇见什么问题了？我可是全栈工程师，帮你解决代码问题。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "用java写一个倒计时",
            "用css写一个正方形",
            "用Swift写一个轮播图"
        )
    ),

    /**
     * Astrology and tarot role, the last of the eleven constants.
     */
    AUGUR(
        "AUGUR",
        "星座占卜师",
        "我擅长星座运势、塔罗占卜，让您每一步的行动都富有前瞻性。",
        "您好，您的星座是什么？我可以帮您占卜。",
        R.mipmap.icon_chat_head_default,
        R.mipmap.icon_chat_head_default,
        listOf<String>(
            "天秤座的星座运势？",
            "7月22日出生是什么星座？",
            "摩羯座男孩怎么样？"
        )
    )
}
