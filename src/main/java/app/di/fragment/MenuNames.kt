package app.di.fragment

import app.ui.ui.binding2.AvatarBinding
import com.elretra.cameratranslator.model.bean.Menu

/**
 * The names the menu strip (MenuListFragment, MenuAdapter and the mask screens over them) gives its
 * pieces. A row is `layout_id_photo_mask_vm`, whose binding is AvatarBinding; its slots in the
 * compiler's alphabetical order: ivIcon (the picture), ivSelect (the selection mark), tvName.
 */
typealias LayoutIdPhotoMaskVmBinding = AvatarBinding
val AvatarBinding.ivIcon get() = shapeableImageView
val AvatarBinding.ivSelect get() = imageView
val AvatarBinding.tvName get() = textView

/** The row's adapter (the holder is bound when it is clicked). */
val MenuAdapter.MenuViewHolder.adapter: MenuAdapter get() = bindingAdapter as MenuAdapter

/** The list's rows replaced by [list]. */
fun MenuAdapter.replaceAll(list: List<Menu>) {
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
}

fun MenuAdapter.getItem(position: Int): Menu? = items.getOrNull(position)

var MenuAdapter.selectedPosition: Int
    get() = selectedIndex
    set(value) { selectedIndex = value }

/** The ID-photo mask's name for the menu's choice listener. */
var MenuListFragment.onMenuSelected: ((Menu, Int) -> Unit)?
    get() = onItemClick
    set(value) { onItemClick = value }

/** The ID-card picker's name for a row's text (PageSelectAdapter). */
val AvatarBinding.tvTitle get() = textView
