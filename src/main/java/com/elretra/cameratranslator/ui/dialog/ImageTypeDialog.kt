package com.elretra.cameratranslator.ui.dialog

import app.ui.core.dialog.BaseBindingFragment
import app.ui.binding2.WheelBinding
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.R

class ImageTypeDialog(
    private val currentType: String,
    private val originType: String?,
    private val formatList: Array<String>?,
    private val block: (String) -> Unit
) : BaseBindingFragment<WheelBinding>(R.layout.dialog_image_type) {

    private var selectedIndex: Int = 0

    /** Shows the dialog over [activity]. */
    fun show(activity: androidx.fragment.app.FragmentActivity) {
        show(activity.supportFragmentManager, "ImageTypeDialog")
    }

    override fun initView() {
        val dataBinding = this.dataBinding

        // falls back to the built-in formats when no list is given
        val itemList = formatList ?: run {
            arrayOf(
                "jpg", "png", "bmp", "jpeg", "gif",
                "webp", "heic", "bmp", "cr2", "heif"
            )
        }
        // Uppercasing every entry lets the currentType and originType lookups below match
        // regardless of case.
        val localList = itemList.map { it.uppercase() }
        val itemDatas = ArrayList<String>()
        itemDatas.addAll(localList)
        // The source format is dropped so it cannot be picked as the target; every
        // matching entry is removed.
        originType?.let { type -> itemDatas.removeAll { it == type.uppercase() } }
        selectedIndex = itemDatas.indexOf(currentType.uppercase())
        // A type that is absent from the list, or was removed as the source, falls back to the
        // first entry.
        if (selectedIndex == -1) selectedIndex = 0
        val wheel = dataBinding.wheelView
        wheel.setData(itemDatas)
        wheel.setSelectedItemPosition(selectedIndex)

        dataBinding.textCancel.setOnClick { dismiss() }
        dataBinding.textConfirm.setOnClick {
            val index = wheel.selectedItemPosition
            // The callback fires only when the wheel moved off the preset index, so confirming the
            // preset choice just closes.
            if (index != selectedIndex) block.invoke(wheel.selectedItemData as String)
            dismiss()
        }
    }
}
