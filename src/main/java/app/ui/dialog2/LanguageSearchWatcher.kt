/*
 * Filters a LanguageSelectDialog's language list as the user types. Empty text hides the clear
 * button and rebuilds the list through the dialog's initLanguages. Other text queries the language
 * table for names containing it, narrowed by the dialog's currentType and showAll. It then drops
 * excluded names, groups the remaining rows by first letter, and passes the groups and the keyword
 * to the dialog's adapter. The dialog's items list is replaced in place, or created if it is null.
 */
package app.ui.dialog2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.LanguageGroup
import com.hd.trans.db.greenDao.HuDunLanguageDao

class LanguageSearchWatcher(private val dialog: LanguageSelectDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        val key = s.toString()
        if (TextUtils.isEmpty(key)) {
            dialog.clearButton?.visibility = View.GONE
            dialog.initLanguages()
            return
        }
        dialog.clearButton?.visibility = View.VISIBLE
        val tranDb = DataBaseMgr.getInstance()
        var langGroups: MutableList<LanguageGroup>? = null
        if (tranDb != null) {
            val type = dialog.currentType
            val all = dialog.showAll
            val daoSession = tranDb.daoSession

            langGroups = ArrayList()
            // Wrapping the key in % lets LIKE match it anywhere in the name, so typing "an" finds
            // every name that contains "an".
            val realKey = "%$key%"

            // Names in this list are dropped from the results after the query. Ordinal 8 adds a
            // third name below.
            val filterLanguage = ArrayList<String>()
            filterLanguage.add("\u81ea\u52a8\u68c0\u6d4b")
            filterLanguage.add("\u590f\u5a01\u5937\u8bed")
            // branches are chosen by the dialog type's ordinal
            val languages = when (type.ordinal) {
                1, 5 -> {
                    // Ordinals 1 and 5 search only rows with a non-empty AliAppKey. The !! throws
                    // if the database has no session.
                    daoSession!!.huDunLanguageDao.queryBuilder()
                        .where(HuDunLanguageDao.Properties.AliAppKey.notEq(""), HuDunLanguageDao.Properties.Name.like(realKey))
                        .orderAsc(HuDunLanguageDao.Properties.FirstLetter).list()
                }
                2, 6 -> {
                    // Ordinals 2 and 6 search only rows with a non-empty FileRecognitionCode.
                    daoSession!!.huDunLanguageDao.queryBuilder()
                        .where(HuDunLanguageDao.Properties.FileRecognitionCode.notEq(""), HuDunLanguageDao.Properties.Name.like(realKey))
                        .orderAsc(HuDunLanguageDao.Properties.FirstLetter).list()
                }
                3, 7 -> {
                    // Without showAll only rows with SupportDiscern = 1 are searched; showAll widens to every row.
                    if (!all) {
                        daoSession!!.huDunLanguageDao.queryBuilder()
                            .where(HuDunLanguageDao.Properties.SupportDiscern.eq(1), HuDunLanguageDao.Properties.Name.like(realKey))
                            .orderAsc(HuDunLanguageDao.Properties.FirstLetter).list()
                    } else {
                        daoSession!!.huDunLanguageDao.queryBuilder()
                        .where(HuDunLanguageDao.Properties.Name.like(realKey))
                        .orderAsc(HuDunLanguageDao.Properties.FirstLetter).list()
                    }
                }
                // Ordinal 8 searches every row but also excludes one more fixed name.
                8 -> {
                    filterLanguage.add("\u4e2d\u6587\uff08\u6587\u8a00\u6587\uff09")
                    daoSession!!.huDunLanguageDao.queryBuilder()
                        .where(HuDunLanguageDao.Properties.Name.like(realKey))
                        .orderAsc(HuDunLanguageDao.Properties.FirstLetter).list()
                }
                else -> {
                    // Ordinals 0 and 4, and any ordinal above 8, search every row with no column
                    // filter.
                    daoSession!!.huDunLanguageDao.queryBuilder()
                        .where(HuDunLanguageDao.Properties.Name.like(realKey))
                        .orderAsc(HuDunLanguageDao.Properties.FirstLetter).list()
                }
            }
            // Rows come back sorted by FirstLetter, so groups are created in ascending letter
            // order as each letter first appears.
            for (language in languages) {
                if (filterLanguage.contains(language.name)) {
                    continue
                }

                val langGroup = LanguageGroup(language.firstLetter)
                // Finding an existing group depends on LanguageGroup's equals matching groups that
                // share a letter.
                val index = langGroups.indexOf(langGroup)

                if (index == -1) {
                    langGroups.add(langGroup)
                    langGroup.addItem(language)
                } else {
                    langGroups[index].addItem(language)
                }
            }
        }

        // langGroups stays null only without a database; the shown list is then left as it was.
        if (langGroups != null) {
            // A missing list is created as a copy. An existing list is cleared and refilled, so
            // any code holding that same list object sees the new rows.
            if (dialog.items == null) {
                dialog.items = ArrayList(langGroups)
            } else {
                dialog.items?.clear()
                dialog.items?.addAll(langGroups)
            }
            // The keyword is set before setNewData, so it is already in place when the new rows
            // reach the adapter.
            dialog.languageAdapter?.setKeyword(key)
            dialog.languageAdapter?.setNewData(dialog.items)

        }
    }

}
