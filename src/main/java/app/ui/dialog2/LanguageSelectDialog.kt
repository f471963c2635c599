/*
 * Shows a dialog anchored to the bottom of the screen where the user picks a source or target
 * language from a grouped list with a letter index, and the list can be narrowed by a search
 * field. newInstance puts both current languages, the direction and an optional filter list into
 * the argument bundle, and sets the dialog type, fallback type and callback straight on the
 * fragment. onCreateView reads these back, wires the views and listeners, and calls initLanguages,
 * which loads groups from the database into the adapter. Tapping a language reports it through
 * onSelected, saves it to preferences and the recent record, then dismisses. Dragging the content
 * down also closes the dialog.
 */
package app.ui.dialog2

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.OnTouchListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import unnamed.DialogClickListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.hd.trans.R
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.db.bean.LanguageGroup
import com.hd.trans.framework.dialog.DialogType
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.framework.dialog.LanguageItemDecoration
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.widgets.LetterSlideView
import app.ui.adapter.LanguageAdapter
import app.ui.base.AppDialogFragment
import app.ui.listener.LanguageSelectListener
import app.ui.model.LanguageItem
import app.service.error.ContextProvider
import app.common.utils.ui.DimenUtils

class LanguageSelectDialog : AppDialogFragment(), LanguageSelectListener,
    OnTouchListener {

    /**
     * Root of the inflated layout. onTouch moves and fades it, and several methods dereference it
     * with !! once onCreateView has run.
     */
    private var contentView: View? = null
    private var rootLayout: RelativeLayout? = null
    private var tabLayout: TabLayout? = null
    private var searchLayout: LinearLayout? = null
    var recyclerView: RecyclerView? = null
    /**
     * Index shown by letterSlideView. initLanguages reuses this one list and rebuilds it on each
     * call.
     */
    private var letters: ArrayList<String>? = null
    private var letterSlideView: LetterSlideView? = null
    var searchEdit: EditText? = null
    var clearButton: ImageView? = null
    private var closeButton: ImageView? = null
    private var extraButton: ImageView? = null
    var hintView: TextView? = null
    var handler: Handler? = null
    /**
     * Hides hintView when run.
     */
    val hideHintRunnable: Runnable = HideHintRunnable()
    var languageAdapter: LanguageAdapter? = null
    /**
     * The list handed to the adapter. initLanguages clears and refills this same instance rather
     * than replacing it.
     */
    var items: ArrayList<LanguageItem>? = null
    private var hiddenButtonLayout: LinearLayout? = null
    private var showAllLayout: LinearLayout? = null
    private var backButton: ImageView? = null
    private var fromNameView: TextView? = null
    private var toNameView: TextView? = null
    /**
     * Filled from the arguments and updated when a language is picked. onCreateView reads both
     * names with !!, so both must be passed non-null.
     */
    var fromLanguage: HuDunLanguage? = null
    var toLanguage: HuDunLanguage? = null

    private var inAnimation: TranslateAnimation? = null
    private var outAnimation: TranslateAnimation? = null

    /**
     * Y of the current gesture's start point. 0f means no start is recorded, and ACTION_UP resets
     * it to that.
     */
    private var touchStartY = 0f

    private var extraFlag = false

    /**
     * Read by onTouch: while it is false, a drag that starts on the list scrolls the list instead
     * of moving the dialog.
     */
    var recyclerAtTop = false

    /**
     * When true, onDismiss reports both languages to onSelected. Every dismiss clears it.
     */
    private var callbackPending = false
    /**
     * Kept between reloads so initLanguages builds the recent group only once.
     */
    private var recentGroup: LanguageGroup? = null

    /**
     * Set by newInstance directly rather than through the argument bundle.
     */
    private var dialogType = LanguageDialogType.TEXT

    /**
     * When non-null, it replaces dialogType for the target side only.
     */
    private var fallbackType: LanguageDialogType? = null
    /**
     * The source side always uses dialogType, while the target side uses fallbackType if it is
     * set. For example, with isFrom false, dialogType VOICE and fallbackType TEXT, the result is
     * TEXT.
     */
    lateinit var currentType: LanguageDialogType

    var isSearch = false

    /** Whether the list shows every language of the kind, not only the usual ones. */
    var showAll = false

    /**
     * True when picking the source language. It decides which language the adapter marks, which
     * tab is selected and which preference key is written.
     */
    var isFrom = true

    /**
     * Recomputed from dialogType on every new selection.
     */
    var voiceMode = false

    var layoutManager: LinearLayoutManager? = null

    /**
     * A non-empty list sends saves to the file-language preference keys instead of the text ones.
     */
    private var filterList: List<String>? = null

    //语言选择回调
    var onSelected: ((HuDunLanguage?, Boolean) -> Unit)? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Fullscreen_StyleAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_language_select, container, false)

        rootLayout = contentView?.findViewById<View>(R.id.rl_root) as RelativeLayout

        tabLayout = contentView?.findViewById<View>(R.id.tab_type) as TabLayout

        searchLayout = contentView?.findViewById(R.id.ll_search)

        recyclerView = contentView?.findViewById<View>(R.id.recyclerView) as RecyclerView

        letterSlideView = contentView?.findViewById<View>(R.id.slideView) as LetterSlideView

        hintView = contentView?.findViewById<View>(R.id.tv_hint) as TextView

        clearButton = contentView?.findViewById<View>(R.id.iv_clear) as ImageView

        searchEdit = contentView?.findViewById(R.id.et_search)

        closeButton = contentView?.findViewById(R.id.iv_close)

        extraButton = contentView?.findViewById(R.id.iv_extra)

        // Hidden from the start, though a listener is still set on it below.
        extraButton?.visibility = GONE

        hiddenButtonLayout = contentView?.findViewById(R.id.ll_hidden_button)

        showAllLayout = contentView?.findViewById(R.id.ll_show_all)

        backButton = contentView?.findViewById(R.id.iv_back)

        fromNameView = contentView?.findViewById(R.id.tv_from_name)

        toNameView = contentView?.findViewById(R.id.tv_to_name)

        // The !! calls require these ids to be present in the layout. The back button shares the
        // show-all handler.
        hiddenButtonLayout!!.setOnClickListener(ShowAllLanguagesClickListener(this))
        showAllLayout!!.setOnClickListener(ShowAllLayoutClickListener(this))
        backButton!!.setOnClickListener(ShowAllLayoutClickListener(this))


        // A transparent window background leaves only the layout's own background drawn.
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (arguments != null) {
            fromLanguage = arguments?.getParcelable("arg_from_lan")
            toLanguage = arguments?.getParcelable("arg_to_lan")
            isFrom = arguments?.getBoolean("arg_is_from") ?: true
            isSearch = arguments?.getBoolean("arg_is_search") ?: false
            filterList  = arguments?.getStringArrayList("arg_filter_list")
        }

        // Computed the same way again inside initLanguages.
        currentType = if (isFrom) dialogType else fallbackType ?: dialogType

        DimenUtils.setup(requireActivity())

        layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // Item spacing of 3 dp, converted to pixels.
        recyclerView?.addItemDecoration(LanguageItemDecoration(
            ContextProvider.dpToPx(requireContext(), 3f).toInt()))

        // The adapter marks the language of the side being edited. onItemClick compares taps
        // against that selection.
        languageAdapter = LanguageAdapter(if (isFrom) fromLanguage else toLanguage , DialogType.TWO)
        languageAdapter?.setAnimationEnable(true)
        languageAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)

        recyclerView?.adapter = languageAdapter
        languageAdapter?.setOnItemClickListener(this)

        // Must run after the adapter is attached, because it calls setNewData on it.
        initLanguages()

        //Tab分隔线
        for (i in 0..tabLayout!!.tabCount) {
            val linearLayout = tabLayout?.getChildAt(i) as LinearLayout
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.layout_divider_vertical
            )
            linearLayout.dividerPadding = DimenUtils.toIntSize(requireContext().resources.getDimension(R.dimen.dp_3dp))
        }

        if (isSearch) {
            searchLayout?.visibility = VISIBLE
        }



        // Fails with a null error if either language argument is missing.
        fromNameView!!.text = fromLanguage!!.name
        toNameView!!.text = toLanguage!!.name

        // Tab 0 is the source and tab 1 is the target. Both are selected before
        // LanguageTabListener is added, so this first selection is not reported to it.
        tabLayout?.newTab()?.setText(fromLanguage?.name)?.let { tabLayout?.addTab(it, 0) }
        tabLayout?.newTab()?.setText(toLanguage?.name)?.let { tabLayout?.addTab(it, 1) }
        tabLayout?.getTabAt(0)?.select()

        if (isFrom) {
            tabLayout?.getTabAt(0)?.select()
        } else {
            tabLayout?.getTabAt(1)?.select()
        }


        searchEdit?.addTextChangedListener(LanguageSearchWatcher(this))

        // The three buttons share DialogClickListener with their own codes: 1 for clear, 0 for
        // close and 2 for extra.
        clearButton?.setOnClickListener(DialogClickListener(1,this))

        closeButton?.setOnClickListener(DialogClickListener(0,this))
        extraButton?.setOnClickListener(DialogClickListener(2,this))

        tabLayout?.addOnTabSelectedListener(LanguageTabListener(this))
        letterSlideView?.setOnTouchingChangedListener(LetterIndexListener(this))

        // One onTouch handles the root, the list and the clear button, so the dialog can be
        // dragged from any of them.
        rootLayout?.setOnTouchListener(this)
        recyclerView?.setOnTouchListener(this)
        clearButton?.setOnTouchListener(this)

        recyclerView?.setOnScrollChangeListener(ScrollTopWatcher(this))


        return contentView
    }

    /**
     * Drops the handler reference when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler?.removeCallbacks(NoOpRunnable)
            handler = null
        }
    }

    override  fun onItemClick(
        mAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only entries that are both LanguageItem and HuDunLanguage are handled. A tap on any
        // other entry does nothing and leaves the dialog open.
        val lang = languageAdapter?.getItem(position)
        if (lang is LanguageItem && lang is HuDunLanguage) {
            val item = lang as HuDunLanguage
            // Tapping the language that is already selected skips the callback and all saves, but
            // still dismisses.
            if (item != languageAdapter?.selectedLanguage) {
                // The callback runs before the stored languages and preferences are updated.
                onSelected?.invoke(item, isFrom)
                voiceMode = dialogType == LanguageDialogType.VOICE
                if (isFrom) {
                    fromLanguage = item
                } else {
                    toLanguage = item
                }
                if (voiceMode) {
                    if (isFrom) {
                        PreferenceMgr.getInstance()
                            .getTranslatePreference()
                            .saveVoiceFromLanguage(item.getName())
                    } else {
                        PreferenceMgr.getInstance()
                            .getTranslatePreference()
                            .saveVoiceToLanguage(item.getName())
                    }
                } else {
                    if (isFrom) {
                        // A non-empty filter list sends the choice to the file keys. Otherwise the
                        // text-translation keys are used.
                        if (filterList != null && filterList!!.isNotEmpty()) {
                            PreferenceMgr.getInstance()
                                .getTranslatePreference()
                                .saveFileFromLanguage(item.getName())
                        } else {
                            PreferenceMgr.getInstance()
                                .getTranslatePreference()
                                .saveTansFromLanguage(item.getName())
                        }
                    } else {
                        if (filterList != null && filterList!!.isNotEmpty()) {
                            PreferenceMgr.getInstance()
                                .getTranslatePreference()
                                .saveFileToLanguage(item.getName())
                        } else {
                            PreferenceMgr.getInstance()
                                .getTranslatePreference()
                                .saveTansToLanguage(item.getName())
                        }
                    }
                }
                // An item with this literal name is never added to the recent-use record.
                if ("自动检测" != item.name) {
                    DataBaseMgr.getInstance().addLanguageRecord(item, voiceMode)
                }
            }
            dismiss()
        }
    }

    /**
     * Fills the full width and 80% of the screen height, pinned to the bottom. For example, a 2000
     * px tall screen gives 2000 - 400 = 1600 px.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val width = Resources.getSystem().displayMetrics.widthPixels
            val height = Resources.getSystem().displayMetrics.heightPixels
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,height - height / 5)
            it.window?.setGravity(Gravity.BOTTOM)
        }
    }


    /**
     * Loads the groups for currentType and direction, then builds the letter index from group
     * names that are one uppercase letter, skipping repeats. It puts "#" first, adds a "recent"
     * group at the top when there are records, and pushes everything to the adapter. For example,
     * names A, B, B, x give #, A, B.
     */
    fun initLanguages() {
        currentType = if (isFrom) dialogType else fallbackType ?: dialogType
        val groups =
            DataBaseMgr.getInstance().getLanguageGroups(currentType, isFrom)
        letterSlideView?.visibility = VISIBLE
        if (letters == null) {
            letters = ArrayList()
        } else {
            letters!!.clear()
        }
        for (group in groups) {
            // matches needs the whole name to fit, so "A" is kept while "AB" and "a" are not.
            if (group.name.matches(Regex("[A-Z]"))
                && !letters!!.contains(group.name)
            ) {
                letters?.add(group.name)
            }
        }
        // "#" is always added first, even when no group name is a letter.
        letters?.add(0, "#")

        letterSlideView?.setLetterList(letters)

        val dataBaseMgr: DataBaseMgr = DataBaseMgr.getInstance()
        val result: MutableList<HuDunLanguage> =
            dataBaseMgr.getCommonRecordLanguages(currentType, isFrom)

        val langItems: MutableList<LanguageItem?> = ArrayList<LanguageItem?>(result)
        if (!langItems.isEmpty()) {
            if (recentGroup == null) {
                recentGroup = LanguageGroup("最近使用")
            }
            recentGroup?.setItems(langItems)
            // Inserted at index 0 so recently used languages lead the list. This needs
            // getLanguageGroups to return a mutable list.
            groups.add(0, recentGroup)
        }

        if (items == null) {
            items = ArrayList(groups)
        } else {
            items!!.clear()
            items!!.addAll(groups)
        }

        // Clears any search keyword before the full data set replaces the list.
        languageAdapter?.setKeyword("")
        languageAdapter?.setNewData(items)


    }

    /**
     * Hides the soft keyboard before closing. Without focus, it uses the helper, which needs
     * searchEdit's context to be an Activity. With focus, it asks InputMethodManager directly for
     * the field's window.
     */
    override fun dismiss() {
        if (!searchEdit!!.hasFocus()) {
            ContextProvider.hideKeyboard(searchEdit?.context as Activity)
        } else {
            val imm: InputMethodManager? =
                searchEdit?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(searchEdit?.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * On ACTION_DOWN it records the start Y. For the list, the start keeps moving until the list
     * reaches the top, so the drag counts only from that point. The new offset is y - start +
     * current translation, and upward offsets are refused. Alpha is 1 - translation /
     * dragDistance, so with dragDistance 900 and translation 300 the alpha is about 0.67.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchStartY = event.y
        } else if (event.action == MotionEvent.ACTION_MOVE) {

            val y: Float = event.y
            val isScrollView = v is RecyclerView
            if (isScrollView && (!recyclerAtTop || touchStartY == 0f)) {
                touchStartY = y
            }
            var newY: Float = y - touchStartY + contentView!!.translationY
            if (contentView!!.translationY < 0f || newY < 0f) {
                return false
            }
            if (!recyclerAtTop && isScrollView) {
                return false
            }
            contentView?.translationY = newY
            newY = contentView!!.translationY / DimenUtils.dragDistance
            if (newY <= 1.0f) {
                contentView?.alpha = (1.0f - newY)
            }
            // Consuming the move stops the list from scrolling while the dialog is dragged.
            return true
        } else if (event.action == MotionEvent.ACTION_UP) {
            // The threshold is a third of dragDistance, which is 300 px for 900. Past it, the
            // content slides out and fades while dismiss runs at once. Below it, any offset
            // springs back.
            if (contentView!!.translationY >= DimenUtils.dragDistance / 3) {
                ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y.name, DimenUtils.dragDistance).setDuration(300).start()
                ObjectAnimator.ofFloat(contentView, View.ALPHA.name, 0.0f).setDuration(300).start()
                dismiss()
            } else if (contentView!!.translationY > 0f) {
                ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y.name, 0f).setDuration(300).start()
                ObjectAnimator.ofFloat(contentView, View.ALPHA.name, 1f).setDuration(300).start()
            }
            // Resetting lets the next gesture start fresh.
            touchStartY = 0f
        }
        return false
    }

    /**
     * Reports both languages only when callbackPending is set, then clears the flag.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (callbackPending) {
            onSelected?.invoke(fromLanguage, true)
            onSelected?.invoke(toLanguage, false)
        }
        callbackPending = false
        super.onDismiss(dialog)
    }

    private inner class HideHintRunnable : Runnable {
        override fun run() {
            hintView?.visibility = GONE
        }
    }


    /**
     * Builds the dialog. arg_is_search is always true, so the search bar is always shown. Type,
     * fallback type and callback are stored as fields, not in the bundle.
     */
    companion object {
        @JvmOverloads
        fun newInstance(
            fromLan: HuDunLanguage?,
            toLan: HuDunLanguage?,
            isFrom: Boolean,
            type: LanguageDialogType = LanguageDialogType.TEXT,
            fallbackType: LanguageDialogType? = null,
            filterList: ArrayList<String>? = null,
            callback: ((HuDunLanguage?, Boolean) -> Unit)?  = null,
        ): LanguageSelectDialog {
            val fragment = LanguageSelectDialog()
            val args = Bundle()
            args.putParcelable("arg_from_lan", fromLan)
            args.putParcelable("arg_to_lan", toLan)
            args.putBoolean("arg_is_from", isFrom)
            args.putBoolean("arg_is_search", true)
            args.putStringArrayList("arg_filter_list", filterList)
            fragment.arguments = args
            fragment.dialogType = type
            fragment.fallbackType = fallbackType
            fragment.onSelected = callback
            return fragment
        }
    }

}
