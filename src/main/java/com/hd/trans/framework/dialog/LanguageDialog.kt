/*
 * Bottom-sheet dialog for picking a source or target language from grouped lists loaded through
 * DataBaseMgr. The user switches sides with a tab bar (DialogType.ONE) or two text toggles
 * (DialogType.TWO). initView fixes the current side and type and builds the adapter, then
 * initLanguages fills it with groups and feeds the letter index; switching sides runs that same
 * path again. Picking an item updates fromLang/toLang, swapping or replacing the other side when
 * the pick equals it, then notifies the listener, records the pick and dismisses. Touch handling
 * drags the root view down while fading it, and closes the dialog when it is released past a third
 * of the screen.
 */
package com.hd.trans.framework.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.hd.trans.R
import com.hd.trans.databinding.DialogLanguageBinding
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.ChildBottomNode
import com.hd.trans.db.bean.ChildTopNode
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.db.bean.LanguageGroup
import com.hd.trans.utils.ScreenUtil

import app.util.CommonUtils
import app.dialog.widget.SelectLanguageScrollListener
import app.ui.adapter.LanguageAdapter

class LanguageDialog() : BaseDialogFragment<DialogLanguageBinding>(R.layout.dialog_language), OnItemClickListener,
    View.OnTouchListener {

    /**
     * Internal so LetterTouchListener can read the adapter's data when mapping a letter to a row.
     */
    internal lateinit var adapter: LanguageAdapter
    /**
     * Set in initView before updateText or initLanguages run; reading it earlier throws.
     */
    private lateinit var currentType: LanguageDialogType
    private var languageChangedListener: OnLanguageChangedListener? = null
    var cancel: (() -> Unit)? = null
    var confirm: ((HuDunLanguage, HuDunLanguage) -> Unit)? = null

    /**
     * Y where the current drag started; onTouch treats 0f as "no start recorded" for the list.
     */
    private var touchStartY: Float = 0f
    /**
     * Letters shown in the side index; setLetters always puts "#" first.
     */
    private var letters = ArrayList<String>()
    /**
     * Kept as one instance handed to the adapter, then cleared and refilled in place on every
     * reload.
     */
    private var groups = ArrayList<BaseNode>()
    /**
     * True while the source side is edited; it picks which of fromLang/toLang and fromType/toType
     * is active.
     */
    private var isFromPage: Boolean = true
    private var fromType: LanguageDialogType = LanguageDialogType.TEXT
    /**
     * Null means a single-type dialog: both tab containers stay hidden and currentType falls back
     * to fromType.
     */
    private var toType: LanguageDialogType? = null
    private var dialogType: DialogType? = DialogType.ONE
    /**
     * Set only by the secondary constructors, so one of them must be used before the dialog is
     * shown.
     */
    private lateinit var fromLang: HuDunLanguage
    private lateinit var toLang: HuDunLanguage


    /**
     * Internal so LetterTouchListener can post and cancel it on mHandler to hide the letter
     * bubble.
     */
    internal val hideLetterRunnable = object : Runnable {
        override fun run() {
            dataBinding.tvLetter.visibility = View.GONE
        }
    }

    /**
     * A null target defaults to the source language; dialogType keeps its default ONE.
     */
    constructor(
        from: HuDunLanguage, to: HuDunLanguage? = null, isFrom: Boolean = true,
        fromType: LanguageDialogType = LanguageDialogType.TEXT,
        toType: LanguageDialogType? = null
    ) : this() {
        fromLang = from
        toLang = to ?: from
        isFromPage = isFrom
        this.fromType = fromType
        this.toType = toType
    }

    /**
     * showType may be null, and then neither the ONE nor the TWO setup branch in initView runs.
     */
    constructor(
        from: HuDunLanguage, to: HuDunLanguage? = null, isFrom: Boolean = true,
        fromType: LanguageDialogType = LanguageDialogType.TEXT,
        toType: LanguageDialogType? = null,
        showType: DialogType? = DialogType.ONE
    ) : this() {
        fromLang = from
        toLang = to ?: from
        isFromPage = isFrom
        this.fromType = fromType
        this.toType = toType
        dialogType = showType
    }

    /**
     * Starts the slide-down and fade, then calls dismiss at once without waiting for the 300 ms
     * animations.
     */
    private fun hideLanguageDialog() {
        ObjectAnimator.ofFloat(dataBinding.root, View.TRANSLATION_Y.name, ScreenUtil.screenHeight.toFloat()).setDuration(300).start()
        ObjectAnimator.ofFloat(dataBinding.root, View.ALPHA.name, 0f).setDuration(300).start()
        dismiss()
    }

    private fun initLanguages() {
        val groups = DataBaseMgr.getInstance().getLanguageGroups(currentType, isFromPage)
        val commonLanguage = DataBaseMgr.getInstance().getCommonRecordLanguages(currentType, isFromPage)
        val recordLanguages =ArrayList(commonLanguage)
        // Letters are computed before the leading group is inserted, so that group gets no index
        // entry.
        setLetters(groups)
        if (recordLanguages.isNotEmpty()) {
            // The recent languages become a first group only when there are any.
            groups.add(0, LanguageGroup("常用语言").apply { items = recordLanguages })
        }
        // In TWO mode each group's children are framed by a top and a bottom node; a null
        // childNode is skipped.
        if (dialogType==DialogType.TWO) {
            groups.forEach { languageGroup -> languageGroup.apply {
                childNode?.add(0,ChildTopNode())
                childNode?.add(ChildBottomNode())
            } }
        }
        this.groups.clear()
        this.groups.addAll(groups)
        adapter.setNewData(this.groups)
    }

    /**
     * Keeps single uppercase names once each, in order: names A, ab, B, B give ["#", "A", "B"].
     */
    private fun setLetters(groupList: List<LanguageGroup>) {
        letters.clear()
        for (languageGroup in groupList) {
            if (languageGroup.name.matches("[A-Z]".toRegex()) && !letters.contains(languageGroup.name)) {
                letters.add(languageGroup.name)
            }
        }
        letters.add(0, "#")
        dataBinding.letterSlideView.setLetterList(letters)
    }

    /**
     * The TWO-mode counterpart of selecting a tab: it marks the active toggle, then reloads the
     * title and list for that side.
     */
    private fun setTranTypeStatus(isFromPage: Boolean) {
        dataBinding.txtFrom.isSelected=isFromPage
        dataBinding.txtTo.isSelected=!isFromPage
        this.isFromPage = isFromPage
        val language = if (isFromPage) fromLang else toLang
        adapter.updateSelected(language)
        // Parsed as if (isFromPage) fromType else (toType ?: fromType).
        currentType = if (this.isFromPage) fromType else toType
                ?: fromType // 刷新类型
        updateText()
        initLanguages()
    }

    private fun showLanguageDialog() {
        ObjectAnimator.ofFloat(dataBinding.root, View.TRANSLATION_Y.name, 0f).setDuration(300).start()
        ObjectAnimator.ofFloat(dataBinding.root, View.ALPHA.name, 1f).setDuration(300).start()
    }

    /**
     * Types not listed keep whatever title is already shown.
     */
    private fun updateText() {
        when (currentType) {
            LanguageDialogType.TEXT -> {
                dataBinding.tvTitle.text = getString(R.string.trans_from_language)
            }
            LanguageDialogType.VOICE, LanguageDialogType.PHOTO,LanguageDialogType.IMMERSE -> {
                dataBinding.tvTitle.text = getString(R.string.trans_voice_from_language)
            }
            LanguageDialogType.TO_TEXT,LanguageDialogType.TO_VOICE,LanguageDialogType.TO_READ,LanguageDialogType.TO_WORD -> {
                dataBinding.tvTitle.text = getString(R.string.trans_to_language)
            }
            else -> {
            }
        }
    }




    override fun getDialogAnim(): Int {
        return R.style.BottomAnimStyle
    }

    override fun getWindowHeight(): Int {
        // Integer math: a 2000 px screen gives a 1600 px window.
        return ScreenUtil.getScreenHeight(activity) * 4 / 5
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        ScreenUtil.init(activity)
        currentType = if (isFromPage) fromType else toType ?: fromType
        with(dataBinding) {
            // Tabs show only when a target type exists, and then only the container for the
            // current dialog type.
            if (toType == null) {
                CommonUtils.setVisible(topTab1, false)
                CommonUtils.setVisible(topTab2, false)
            } else {
                CommonUtils.setVisible(topTab1, dialogType == DialogType.ONE)
                CommonUtils.setVisible(topTab2, dialogType == DialogType.TWO)
            }
            updateText()
            // 创建一个线性布局管理器
            layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = DefaultItemAnimator()
            // Items get 3 dp spacing in ONE mode and none otherwise.
            recyclerView.addItemDecoration(LanguageItemDecoration(CommonUtils.dpToPx(requireContext(),if (dialogType==DialogType.ONE) 3f else 0F)))
            adapter = LanguageAdapter(null, dialogType)
            val showLanguage = (if (isFromPage) fromLang else toLang)
            adapter.updateSelected(showLanguage)
            if (dialogType == DialogType.ONE) {
                adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
                with(tabLayout) {
                    addTab(newTab().setText(fromLang.name),0)
                    addTab(newTab().setText(toLang.name),1)
                }
                // This selection happens before the tab listener is attached, so the first list
                // load comes from initLanguages at the end of initView.
                val select = if (isFromPage) 0 else 1
                tabLayout.getTabAt(select)?.select()
            } else if (dialogType == DialogType.TWO) {
                txtFrom.text = fromLang.name
                txtTo.text = toLang.name
                // This already loads the list once; initLanguages runs again at the end of
                // initView.
                setTranTypeStatus(isFromPage)
                txtFrom.setOnClickListener { view -> setTranTypeStatus(true) }
                txtTo.setOnClickListener { view -> setTranTypeStatus(false) }
            }
            adapter.animationEnable = dialogType == DialogType.ONE
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(this@LanguageDialog)
            // 设置Swipe事件回调
            dragView.setOnTouchListener(this@LanguageDialog)
            recyclerView.setOnTouchListener(this@LanguageDialog)
            closeView.setOnTouchListener(this@LanguageDialog)
            recyclerView.setOnScrollChangeListener(SelectLanguageScrollListener(this@LanguageDialog))
            // 设置点击事件回调
            letterSlideView.setOnTouchingChangedListener(LetterTouchListener(this,this@LanguageDialog))

            closeView.setOnClickListener { view ->
                dismiss()
            }
            tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab) {
                    isFromPage=tab.position==0
                    adapter.updateSelected(if (isFromPage)fromLang else toLang)
                    currentType = if (isFromPage) fromType else toType
                        ?: fromType // 刷新类型
                    updateText()
                    initLanguages()
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
        initLanguages()
    }

    override fun onItemClick(baseAadapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Headers and the top/bottom frame nodes are not languages, so clicking them does nothing.
        if (item !is HuDunLanguage) {
            return
        }
        // Picking the language that is already selected only dismisses.
        if (item != adapter.selectedLanguage) {
            if (isFromPage) {
                if(item == toLang){
                    // Source side picking the current target: from en to zh, picking zh gives from
                    // zh to en; with source "auto", picking zh sets the target to en, and any
                    // other pick sets it to zh.
                    toLang = if("auto" == fromLang.translateCode){
                        if("zh" == item.translateCode){
                            DataBaseMgr.getInstance().getLanguageByTransCode("en")
                        }else{
                            DataBaseMgr.getInstance().getLanguageByTransCode("zh")
                        }
                    }else fromLang
                }
                fromLang = item
            } else {
                // Target side picking the current source swaps them: the source takes the old
                // target.
                if(item == fromLang){
                    fromLang = toLang
                }
                toLang = item
            }

            languageChangedListener?.onLanguageChanged(fromLang, toLang, item)
            // "auto" and word-type picks are not added to the recent records.
            if("auto" != item .translateCode && currentType != LanguageDialogType.WORD && currentType != LanguageDialogType.TO_WORD){
                DataBaseMgr.getInstance().addLanguageRecord(item , false)
            }
        }
        dismiss()
    }

    var isTop: Boolean = false
    lateinit var layoutManager: LinearLayoutManager
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            touchStartY = event.y
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val currentY = event.y
            val isRecyclerView = v is RecyclerView
            // On the list, the drag start keeps following the finger until isTop is true, so the
            // sheet moves only from where the list reached its top.
            if (isRecyclerView && (!isTop || touchStartY == 0f)) {
                touchStartY = currentY
            }
            val transY = currentY - touchStartY
            val newTrans = dataBinding.root.translationY + transY
            // The sheet only moves downward from its resting place; returning true consumes the
            // move.
            if (dataBinding.root.translationY >= 0 && newTrans >= 0 && (isTop || !isRecyclerView)) {
                dataBinding.root.translationY = dataBinding.root.translationY + transY
                // Fade grows with distance: 500 px down on a 2000 px screen gives alpha 0.75.
                val alpha = dataBinding.root.translationY / ScreenUtil.screenHeight
                if (alpha <= 1f) {
                    dataBinding.root.alpha = 1f - alpha
                }
                return true
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Release past a third of the screen height (integer division) closes the dialog; any
            // smaller positive offset animates back.
            if (dataBinding.root.translationY >= ScreenUtil.screenHeight / 3) {
                hideLanguageDialog()
            } else if (dataBinding.root.translationY > 0) {
                showLanguageDialog()
            }
            touchStartY = 0f
        }
        // Returning false lets the list scroll and closeView's click listener still get the event.
        return false
    }
    /**
     * Returns the dialog so the call can be chained.
     */
    fun setOnLanguageChangedListener(listener: OnLanguageChangedListener):LanguageDialog{
        languageChangedListener = listener
        return this
    }
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnLanguageChangedListener {
        fun onLanguageChanged(fromLanguage: HuDunLanguage, toLanguage: HuDunLanguage, selectedLanguage: HuDunLanguage);
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
