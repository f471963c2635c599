package com.hd.trans.ui.fragment

import com.hd.trans.databinding.ActivitySimultaneousHome2Binding

/** Once the page has come in, the first shared circle (the top language's) lets its colour go. */
class EntranceRunnable(private val binding: ActivitySimultaneousHome2Binding) : Runnable {
    override fun run() {
        binding.ivShareOne.setBackgroundColor(0)
    }
}

/** Once the page has come in, the second shared circle (the bottom language's) lets its colour go. */
class EntranceRunnable2(private val binding: ActivitySimultaneousHome2Binding) : Runnable {
    override fun run() {
        binding.ivShareTwo.setBackgroundColor(0)
    }
}
