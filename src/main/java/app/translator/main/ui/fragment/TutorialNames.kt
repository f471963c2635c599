package app.translator.main.ui.fragment

import app.ui.binding2.DualImageTextBinding

// The tutorial's names for the generic fields of its title row (vm_tutorial_title: back arrow, title).
val DualImageTextBinding.ivLeft get() = icon
val DualImageTextBinding.tvTitle get() = label
