/*
 * Lets the user edit the list of frequently used home tools. The list arrives as functionList
 * through the arguments and is passed by reference to commonVm, the grid of chosen tools, and to
 * fourteen AddMenuVm category sections that offer tools to add. Additions go through mBlock and
 * wholesale replacements through mBlockDisplacement, and both set dataChanged. Saving copies
 * functionList into DeviceIdHelper.homeMenus and the tool names into AppSettings.homeToolList,
 * shows a custom toast, then finishes the activity. readArguments must run before any lazy section
 * is created, because every section captures functionList.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.DeviceIdHelper
import app.analytics.EventTracker
import app.prefs.AppSettings
import app.ui.binding2.ResultListBinding
import app.home.ui.HiltToolsManagerFragment
import app.service.error.ContextProvider
import app.album.task.AddMenuVm
import app.album.task.HomeMenuGridItem
import app.album.task.PageNumberItem
import app.album.task.PlaceholderItem
import app.album.task.SpaceViewHolder
import com.hello7890.adapter.ModuleAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.dialog.CommonTitleTipDialog

@Route(path = "/app/TOOLS_MANAGER_FRAGMENT")
class ToolsManagerFragment : HiltToolsManagerFragment<ResultListBinding>() {
    private lateinit var adapter: ModuleAdapter
    /**
     * The same reference is handed to commonVm and to every AddMenuVm, so adding or replacing
     * items here changes the list they were given.
     */
    lateinit var functionList: ArrayList<HomeMenu>
    /**
     * Set by additions, replacements and icon refreshes, and read by isFullScreen to decide
     * whether to prompt before leaving.
     */
    var dataChanged = false
    override fun getLayoutId(): Int = R.layout.fragment_tools_manager
    override fun readArguments(args: Bundle) {
        // The !! throws if the caller did not supply the list, so this screen cannot open without
        // it.
        functionList = args.getParcelableArrayList("functionList")!!
    }

    /**
     * Built lazily, so the dialog is created only the first time the user tries to leave with
     * unsaved edits.
     */
    private val mTipsDialog by lazy {
        CommonTitleTipDialog(
            requireBetterActivity(),
            title = "",
            content = "当前编辑尚未保存",
            leftText = "直接退出",
            rightText = "保存",
        ).apply {
            // Saving from the dialog reuses the save button's click handler, so the saving steps
            // live in one place.
            rightCallback = {
                this@ToolsManagerFragment.binding.tvRight.performClick()
            }
            // Discarding finishes the activity without writing anything to settings.
            leftCallback = {
                requireBetterActivity().finish()
            }
        }
    }

    /**
     * 添加到常用功能
     */
    private val mBlock: (HomeMenu) -> Unit by lazy {
        { bean: HomeMenu ->
            if (functionList.contains(bean)) {
                // These checks are independent, so picking a duplicate while the list is full
                // shows both toasts; only the third condition actually adds the tool.
                ContextProvider.showToast("该功能已经添加过了")
            }
            if (functionList.size >= 9) {
                ContextProvider.showToast("常用功能最多添加9个，请先移除后再添加")
            }
            if (!functionList.contains(bean) && functionList.size < 9) {
                dataChanged = true
                // New tools go at the end of the grid: with 4 tools shown, the tool is inserted at
                // index 4 and one inserted item is reported at 4.
                val newestPosition =
                    commonVm.listAdapter.run {
                        getDataSize()
                    }
                commonVm.listAdapter.run {
                    dataList.add(newestPosition, bean)
                    notifyItemInserted(newestPosition, 1)
                }
                // The tool is added to the adapter's data first and to functionList after, which
                // keeps the grid and the saved list in the same order.
                functionList.add(bean)
            }
        }
    }

    // 用新的列表替换常用功能
    private val mBlockDisplacement: (List<HomeMenu>) -> Unit by lazy {
        { homeMenuList: List<HomeMenu> ->
            if (homeMenuList.isNotEmpty()) {
                // An empty list is ignored, so the current selection is kept rather than cleared.
                dataChanged = true
                functionList.clear()
                functionList.addAll(homeMenuList)
            }
        }
    }
    private val tipsManageVm by lazy {
        PlaceholderItem()
    }

    private val commonVm by lazy {
        // The trailing callback runs with a menu whose state changed in the chosen grid and
        // refreshes that menu in every category section so its add icon can change.
        HomeMenuGridItem(requireBetterActivity(), functionList, mBlockDisplacement) { menu ->
            // 刷新各分组中该功能的添加图标
            mVmList.forEach {
                dataChanged = true
                val indexOf = it.dataList.indexOf(menu)
                if (indexOf != -1) {
                    // Uses a payload so the item gets a partial update instead of a full rebind.
                    it.notifyItemChanged(indexOf, "update_add_icon")
                }
            }
        }
    }
    private val transVm by lazy {
        // All category sections share the page label, functionList and mBlock, and differ only in
        // the tools loaded from UIDataProvider.
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getHomeTransTools())
        }
    }
    private val arVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getARTools())
        }
    }
    private val wordsDistinguish by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.wordsDistinguish())
        }
    }
    private val pdfChange by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.homeToolsPdfChange())
        }
    }
    private val pdfEditVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.homeToolsPdfEdit())
        }
    }
    private val repairVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getRepairTools())
        }
    }
    private val universalRecognitionVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getUniversalRecognition())
        }
    }
    private val audio2TextVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getAudio2TextTools())
        }
    }

    private val idPhotoVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getIdentificationPhotoTools())
        }
    }
    private val scanVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getScanTools())
        }
    }
    private val imageToolVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getImageTools())
        }
    }
    private val measureVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getMeasureTools())
        }
    }
    private val qrCodeVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getQRCordTools())
        }
    }
    private val countVm by lazy {
        AddMenuVm(requireBetterActivity(), "管理工具页面", functionList, mBlock).apply {
            this.setData(UIDataProvider.getCountTools())
        }
    }
    /**
     * The callback in commonVm walks this list to refresh add icons across all fourteen
     * categories.
     */
    private val mVmList by lazy {
        arrayListOf(
            transVm,
            arVm,
            wordsDistinguish,
            pdfChange,
            pdfEditVm,
            repairVm,
            universalRecognitionVm,
            audio2TextVm,
            idPhotoVm,
            scanVm,
            imageToolVm,
            measureVm,
            qrCodeVm,
            countVm
        )
    }


    override fun initView(dataBinding: ResultListBinding) {
        with(binding) {
            // Six columns; how many each item spans is left to the items themselves.
            rv.layoutManager = GridLayoutManager(requireBetterActivity(), 6)
            // Argument order is the on-screen order: the chosen tools with their title and tip,
            // then a title row before each category, then a trailing space item.
            adapter = ModuleAdapter(

                PageNumberItem(R.string.home_select_title),
                tipsManageVm,
                commonVm,

                PageNumberItem(R.string.home_trans_title),
                transVm,
                PageNumberItem(R.string.home_ar_title),
                arVm,
                PageNumberItem(R.string.home_words_distinguish_title),
                wordsDistinguish,
                PageNumberItem(R.string.home_pdf_change),
                pdfChange,
                PageNumberItem(R.string.home_pdf_edit),
                pdfEditVm,
                PageNumberItem(R.string.home_repair),
                repairVm,
                PageNumberItem(R.string.home_universal_title),
                universalRecognitionVm,
                PageNumberItem(R.string.home_audio_to_text),
                audio2TextVm,
                PageNumberItem(R.string.home_id_photo),
                idPhotoVm,
                PageNumberItem(R.string.home_scan),
                scanVm,
                PageNumberItem(R.string.home_picture_tools),
                imageToolVm,
                PageNumberItem(R.string.home_measure),
                measureVm,
                PageNumberItem(R.string.home_qr_code),
                qrCodeVm,
                PageNumberItem(R.string.home_counting),
                countVm,
                SpaceViewHolder()
            )
            rv.adapter = adapter
            // The left button goes through the same unsaved-changes check as leaving the page.
            tvLeft.setOnClickListener {
                isFullScreen()
            }
            tvRight.setOnClickListener {
                EventTracker.clickEvent("工具页", name = "保存")
                // Names are resolved from nameRes with the current resources before storing, so
                // the saved strings depend on the active locale.
                val listName = ArrayList<String>()
                functionList.forEach {
                    listName.add(resources.getString(it.nameRes))
                }
                // 保存常用工具
                DeviceIdHelper.homeMenus.clear()
                DeviceIdHelper.homeMenus.addAll(functionList)
                AppSettings.homeToolList = listName
                val context = requireBetterActivity()
                val layoutInflater = LayoutInflater.from(context)
                val view: View = layoutInflater.inflate(R.layout.view_toast_common_lay, null)
                // The cast assumes the toast layout's root is a LinearLayout; any other root
                // throws ClassCastException.
                val toastView = view as LinearLayout
                val toast: Toast = Toast.makeText(context, "已保存", Toast.LENGTH_SHORT)
                toast.run {
                    this.view = toastView
                }
                toastView.setBackgroundResource(R.drawable.shape_corners_3b394f_23)
                //Gets the actual TextView that will hold the text message.
                val child = toastView.getChildAt(0)
                // Likewise the first child must be a TextView, or this cast throws.
                val tv = child as TextView
                tv.textSize = 16f
                tv.setTextColor(context.resources.getColor(R.color.color_bfbfcb, null))
                tv.text = "已保存"
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                // The activity closes right after saving, so there is no state to reset.
                requireBetterActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.view(title = "管理工具页面")
        // A full refresh on return, so add icons match functionList if it changed while the screen
        // was away.
        adapter.notifyDataSetChanged()
    }

    override fun shouldShowStatusBar(): Boolean = false
    /**
     * Acts as the exit handler: it prompts when edits are pending, otherwise finishes, and returns
     * true in both cases.
     */
    override fun isFullScreen(): Boolean {
        if (dataChanged) {
            mTipsDialog.show()
        } else {
            requireBetterActivity().finish()
        }
        return true
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
