/*
 * Shows an ID-photo screen whose bottom menu, hosted in a child MenuListFragment, picks the photo
 * spec. The four fixed specs are written straight into the shared idPhotoConfig and the screen
 * redraws in place, while the other menu types route to separate spec pages. refreshMasks keeps
 * the menu highlight and the mask images in step with idPhotoConfig.specInfo, and runs after each
 * in-place pick and on every onResume. getSpecIndex turns the current spec back into a menu
 * position.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import common.router.AppRouter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.frame.ktx.core.base.common.view.setVisible
import app.ui.binding2.FragmentContainerBindingBase
import app.di.fragment.MenuListFragment
import app.di.fragment.onMenuSelected
import app.core.module.hilt.fragment.v2.IdPhotoMaskHiltFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.CETSpecInfo
import com.elretra.cameratranslator.model.bean.IDPhotoConfig
import com.elretra.cameratranslator.model.bean.OneInchSpecInfo
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.ResumeSpecInfo
import com.elretra.cameratranslator.model.bean.TwoInchSpecInfo
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.utils.QuickToast

class IdPhotoMaskFragment : IdPhotoMaskHiltFragment<FragmentContainerBindingBase>() {
    lateinit var quickToast: QuickToast
    /**
     * specInfo must be non-null before getSpecIndex runs, because its tab is read with !!.
     */
    lateinit var idPhotoConfig: IDPhotoConfig
    /**
     * Wrapped in an ArrayList so this fragment holds its own list, which also goes into the menu's
     * arguments.
     */
    private val menus = ArrayList(UIDataProvider.getIdPhotoMenu())
    /**
     * Lazy, so initView and refreshMasks both reach the same menu instance and its adapter.
     */
    private val menuFragment by lazy { MenuListFragment() }

    override fun initView(dataBinding: FragmentContainerBindingBase) {
        childFragmentManager.commit {
            menuFragment.apply {
                // paramTwo gives the row highlighted when the menu first shows, worked out from
                // the spec already in idPhotoConfig.
                arguments = bundleOf("paramOne" to menus, "paramTwo" to getSpecIndex())
                onMenuSelected = { _menu, index ->
                    when (_menu.ocrType) {
                        // The four fixed specs change the config on this screen and redraw right
                        // away, with no navigation.
                        RCOcrType.IdPhotoOneInch -> {
                            idPhotoConfig.specInfo = OneInchSpecInfo
                            refreshMasks()
                        }

                        RCOcrType.IdPhotoTwoInch -> {
                            idPhotoConfig.specInfo = TwoInchSpecInfo
                            refreshMasks()
                        }

                        RCOcrType.IdPhotoResume -> {
                            idPhotoConfig.specInfo = ResumeSpecInfo
                            refreshMasks()
                        }

                        RCOcrType.IdPhotoCET -> {
                            idPhotoConfig.specInfo = CETSpecInfo
                            refreshMasks()
                        }

                        // The grouped menu types all open the same specs page, told apart by
                        // paramOne values 0 to 3. When the user comes back, onResume reads
                        // idPhotoConfig again through refreshMasks.
                        RCOcrType.IdPhotoCommon -> {
                            val activity = this@IdPhotoMaskFragment.requireBetterActivity()
                            AppRouter.build("/app/idPhotoSpecs").withInt("paramOne", 0).navigation(activity)
                        }

                        RCOcrType.IdPhotoPassPort -> {
                            val activity = this@IdPhotoMaskFragment.requireBetterActivity()
                            AppRouter.build("/app/idPhotoSpecs").withInt("paramOne", 1).navigation(activity)
                        }

                        RCOcrType.IdPhotoTest -> {
                            val activity = this@IdPhotoMaskFragment.requireBetterActivity()
                            AppRouter.build("/app/idPhotoSpecs").withInt("paramOne", 2).navigation(activity)
                        }

                        RCOcrType.IdPhotoOther -> {
                            val activity = this@IdPhotoMaskFragment.requireBetterActivity()
                            AppRouter.build("/app/idPhotoSpecs").withInt("paramOne", 3).navigation(activity)
                        }

                        RCOcrType.IdPhotoCustom -> {
                            val activity = this@IdPhotoMaskFragment.requireBetterActivity()
                            AppRouter.build("/app/setIdPhotoSpec").navigation(activity)
                        }

                        else -> {}
                    }
                }
            }
            replace(R.id.menuContainer, menuFragment)
        }
    }

    fun refreshMasks() {
        // Read the old index before it is overwritten so both rows redraw. Going from row 0 to row
        // 2 notifies rows 2 and 0; if the index is unchanged, the same row is notified twice.
        val oldIndex = menuFragment.adapter.selectedIndex
        val newIndex = getSpecIndex()
        menuFragment.adapter.apply {
            selectedIndex = newIndex
            notifyItemChanged(newIndex)
            notifyItemChanged(oldIndex)
        }
        // The two masks are mutually exclusive: a spec named like the customize string shows
        // ivWeddingMsk, and any other name shows ivMask.
        mDataBinding.ivMask.setVisible(idPhotoConfig.specInfo?.name != getString(R.string.customize))
        mDataBinding.ivWeddingMsk.setVisible(idPhotoConfig.specInfo?.name == getString(R.string.customize))
    }

    override fun onResume() {
        super.onResume()
        refreshMasks()
    }

    // Menu position of the current spec.
    fun getSpecIndex(): Int = when (idPhotoConfig.specInfo?.tab!! > 1) {
        // Tabs above 1 map past the four fixed rows, so tab 2 gives index 4 and tab 3 gives 5.
        true -> idPhotoConfig.specInfo?.tab?.plus(2) ?: 0
        // By spec code: a spec kept on its page (/app/specInfo) reached that page through a Parcel,
        // as a copy, never as the object itself.
        else -> when (idPhotoConfig.specInfo?.spec) {
            // A tab of 0 or 1 with an unknown spec code falls back to 0, the same row as one-inch.
            OneInchSpecInfo.spec -> 0
            TwoInchSpecInfo.spec -> 1
            ResumeSpecInfo.spec -> 2
            CETSpecInfo.spec -> 3
            else -> 0
        }
    }

    override fun getStatusBarColor(): Int = 0

    override fun getLayoutId() = R.layout.fragment_id_photo_c

    override fun shouldShowStatusBar(): Boolean = false
    override fun readArguments(args: Bundle) {
        // When no ocrType argument is supplied, IdPhotoOneInch is used.
        val ocrType = args.getSerializable("ocrType") as RCOcrType?
            ?: RCOcrType.IdPhotoOneInch
        menus.forEachIndexed { index, menu ->
            menu.ocrType
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
