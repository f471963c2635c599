/*
 * Builds a searchable list of tool entries once, then filters it by a typed key and exposes the
 * results through LiveData. init loads every tool group off the main thread into toolItems,
 * turning each into a SearchFunc with its resolved name and first letter, and sets initialized
 * when done. search and findByFunName both read toolItems. Before initialization finishes they
 * take a locked snapshot so the background fill can continue. Results, the view state and menu
 * matches are posted as LiveData values once each background block returns.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import app.home.ui.SearchFunc
import app.service.error.ContextProvider
import com.elretra.cameratranslator.utils.getFirstLetter
import com.elretra.cameratranslator.utils.runOnIO
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.frame.base.BaseViewModel
import java.util.Locale

class ToolsSearchViewModel : BaseViewModel() {

    /**
     * Starts in ShowHot. search switches it to ShowResult when there are matches, and to
     * ShowHotWithEmpty when there are none or the search throws.
     */
    val viewStateLive = MutableLiveData(ViewState.ShowHot)
    val searchResultsLive = MutableLiveData<List<SearchFunc>>()
    val searchHistoryLive = MutableLiveData<List<String>>()
    val menuResultsLive = MutableLiveData<List<HomeMenu>>()

    /**
     * Filled only by init. Writes are guarded by synchronizing on the list itself.
     */
    private val toolItems: ArrayList<SearchFunc> = ArrayList()

    /**
     * Volatile so the readers in search and findByFunName see the flag as soon as init sets it.
     */
    @Volatile
    private var initialized = false

    /**
     * The callback runs once loading ends, whether it succeeded or failed. If the list is already
     * loaded, the callback runs immediately and nothing is reloaded.
     */
    fun init(function: (() -> Unit)?) {
        if (initialized) {
            function?.invoke()
            return
        }
        launch {
            request {
                runOnIO {
                    // A HashSet, so groups that repeat an entry keep it once, as far as HomeMenu
                    // equality allows. Its iteration order is not fixed, so toolItems has no
                    // particular order.
                    val tempList = HashSet<HomeMenu>()
                    tempList.addAll(UIDataProvider.getHomeTransTools())
                    tempList.addAll(UIDataProvider.getARTools())
                    tempList.addAll(UIDataProvider.wordsDistinguish())
                    tempList.addAll(UIDataProvider.homeToolsPdfChange())
                    tempList.addAll(UIDataProvider.homeToolsPdfEdit())
                    tempList.addAll(UIDataProvider.getImageTools())
                    tempList.addAll(UIDataProvider.getRepairTools())
                    tempList.addAll(UIDataProvider.getRepairTools())
                    tempList.addAll(UIDataProvider.getUniversalRecognition())
                    tempList.addAll(UIDataProvider.getAudio2TextTools())
                    tempList.addAll(UIDataProvider.getIdentificationPhotoTools())
                    tempList.addAll(UIDataProvider.getScanTools())
                    tempList.addAll(UIDataProvider.getImageTools())
                    tempList.addAll(UIDataProvider.getMeasureTools())
                    tempList.addAll(UIDataProvider.getQRCordTools())
                    tempList.addAll(UIDataProvider.getCountTools())
                    tempList.forEach {
                        val name = ContextProvider.getContext().resources.getString(it.nameRes)
                        val firstLetter = ContextProvider.getFirstLetter(name)
                        synchronized(toolItems) {
                            toolItems.add(
                                SearchFunc(
                                    it.icon,
                                    name,
                                    firstLetter,
                                    it
                                )
                            )
                        }
                    }

                    UIDataProvider.getHotTools().forEach {
                        // only the hot tool with this id is also offered in search
                        if (it.id == 2131296981) {
                            val name = ContextProvider.getContext().resources.getString(it.nameRes)
                            val firstLetter = ContextProvider.getFirstLetter(name)
                            synchronized(toolItems) { toolItems.add(SearchFunc(it.icon, name, firstLetter, it)) }
                        }
                    }
                }
                initialized = true
            }.apply {
                // A failed load still counts as initialized, so later calls use whatever was added
                // and do not retry.
                if (exception != null) {
                    initialized = true
                }
                function?.invoke()
            }
        }
    }

    /**
     * Matching ignores case. For example, key "pd" matches "PDF Edit", and characters 0 to 2 of
     * that name are highlighted. An empty key matches every item with a zero-length span.
     */
    fun search(searchKey: String) {
        launch {
            request {
                val list = runOnIO {
                    // copy while the items may still be filled in the background
                    val temp = if (initialized) {
                        toolItems
                    } else {
                        synchronized(toolItems) { ArrayList(toolItems) }
                    }

                    val filterList = temp.filter {
                        it.text.contains(searchKey, true)
                    }

                    // Sorted by firstLetter only. Items with equal letters keep their filtered
                    // order.
                    val sortList = filterList.sortedWith(Comparator { o1, o2 ->
                        compareValues(o1.firstLetter, o2.firstLetter)
                    })

                    sortList.map {
                        val index = it.text.lowercase(Locale.getDefault()).indexOf(searchKey.lowercase(Locale.getDefault()))
                        if (index != -1) {
                            val span = SpannableString(it.text)
                            span.setSpan(
                                ForegroundColorSpan(Color.parseColor("#0F77FE")),
                                index,
                                index + searchKey.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // showText is written onto the shared SearchFunc objects, so each
                            // search replaces the highlight left by the previous one.
                            it.showText = span
                        } else {
                            it.showText = it.text
                        }
                        return@map it
                    }
                }
                // Both values are set after runOnIO returns, outside the background block.
                viewStateLive.value = if (list.isEmpty()) {
                    ViewState.ShowHotWithEmpty
                } else {
                    ViewState.ShowResult
                }
                searchResultsLive.value = list
            }.apply {
                // On failure the screen falls back to the empty-result state with no items.
                if (exception != null) {
                    viewStateLive.value = ViewState.ShowHotWithEmpty
                    searchResultsLive.value = emptyList()
                }
            }
        }
    }

    /**
     * Looks up each name by exact, case-sensitive text equality. Only the first matching tool is
     * taken.
     */
    fun findByFunName(nameList: List<String>) {
        launch {
            request {
                val homeMenuList = ArrayList<HomeMenu>()
                runOnIO {
                    // Output order follows nameList. Names with no match are skipped, and a
                    // repeated name adds its tool again.
                    nameList.forEach { name ->
                        val temp = if (initialized) {
                            toolItems
                        } else {
                            synchronized(toolItems) { ArrayList(toolItems) }
                        }
                        for (dialog in temp) {
                            if (dialog.text == name) {
                                homeMenuList.add(dialog.data)
                                break
                            }
                        }
                    }
                }
                menuResultsLive.value = homeMenuList
            }.apply {
                if (exception != null) {
                    menuResultsLive.value = emptyList()
                }
            }
        }
    }

    /**
     * Only publishes the given list. Reading and storing the history happens elsewhere.
     */
    fun updateSearchHistory(list: ArrayList<String>) {
        searchHistoryLive.value = list
    }
}
