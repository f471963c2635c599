/*
 * On true, hides the top bar and starts the small animation; on false, shows the bar and starts
 * the big animation. INVISIBLE keeps the bar's layout space.
 */
package com.elretra.cameratranslator.ui.fragment

import android.view.View

    internal class TopBarVisibilityListener(
        private val fragment: CropMoreFragment
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            if (p1) {
                fragment.mDataBinding.llTop.setVisibility(View.INVISIBLE)
                // The isRunning check keeps repeated calls from restarting an animation that is
                // already running.
                if (!fragment.animSmallLazy.value.isRunning) {
                    fragment.animSmallLazy.value.start()
                }
            } else {
                fragment.mDataBinding.llTop.setVisibility(View.VISIBLE)
                if (!fragment.animBigLazy.value.isRunning) {
                    fragment.animBigLazy.value.start()
                }
            }
        }
    }
