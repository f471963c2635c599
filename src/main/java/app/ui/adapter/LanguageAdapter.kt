/*
 * Builds the language chooser as a node tree and maps each node class to a row type. It also holds
 * the search keyword and the opened and picked languages. The no-argument constructor registers
 * group-name rows, selectable rows and a blank footer. The other constructor also adds placeholder
 * and divider rows, passes the dialog type to the select row, and starts with the given language
 * as both current and selected. The setters only store values, while updateSelected also redraws
 * every row.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hd.trans.db.bean.ChildBottomNode
import com.hd.trans.db.bean.ChildTopNode
import com.hd.trans.db.bean.FootNode
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.db.bean.LanguageGroup
import com.hd.trans.framework.dialog.DialogType
import app.ui.language.adapter.LanguageBlankProvider
import app.ui.language.adapter.LanguageNameProvider
import app.ui.language.adapter.LanguageSelectProvider
import app.ui.language.adapter.LanguageDividerProvider
import app.ui.language.adapter.LanguagePlaceholderProvider

class LanguageAdapter : BaseNodeAdapter {

    var title:String? = null
    var language: HuDunLanguage? = null
    var defaultLanguage:HuDunLanguage? = null

    /** The search text, highlighted in the language names. */
    @JvmField
    var keyword: String? = null

    /** The language the dialog was opened for. */
    @JvmField
    var currentLanguage: HuDunLanguage? = null

    /** The language marked as picked. */
    @JvmField
    var selectedLanguage: HuDunLanguage? = null

    fun setKeyword(keyword: String?) {
        // Only stores the keyword; a notify call is needed before rows show the new highlight.
        this.keyword = keyword
    }

    fun setSelectedLanguage(language: HuDunLanguage?) {
        selectedLanguage = language
    }

    /** Marks [language] as picked and as the one the list was opened for, and redraws the rows. */
    fun updateSelected(language: HuDunLanguage?) {
        currentLanguage = language
        selectedLanguage = language
        notifyDataSetChanged()
    }

    constructor(){
        addFullSpanNodeProvider(LanguageNameProvider())
        addNodeProvider(LanguageSelectProvider())
        addFooterNodeProvider(LanguageBlankProvider())
    }

    constructor(language: HuDunLanguage?,type: DialogType?):super(){
        addFullSpanNodeProvider(LanguageNameProvider())
        addNodeProvider(LanguagePlaceholderProvider())
        addNodeProvider(LanguageDividerProvider())
        addNodeProvider(LanguageSelectProvider(type))
        addFooterNodeProvider(LanguageBlankProvider())
        // language is set only here, so the no-argument constructor leaves it null.
        this.language = language
        currentLanguage = language
        selectedLanguage = language
    }

    override fun getItemType(list: List<BaseNode>, position: Int): Int {
        // LanguageGroup maps to 0, HuDunLanguage to 1, FootNode to 3, ChildTopNode to 4 and
        // ChildBottomNode to 5; any other node gets -1, and no node uses type 2.
        when(list[position]){
            is LanguageGroup -> {
                return 0
            }
            is HuDunLanguage -> {
                return 1
            }
            is ChildTopNode -> {
                return 4
            }
            is ChildBottomNode -> {
                return 5
            }
            is FootNode ->{
                return 3
            }
            else -> {
                return -1
            }
        }
    }

}
