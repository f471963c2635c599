/*
 * Shows one of two prompt states in the fragment's binding, chosen by a Boolean: each state sets
 * the text of tvTip and the icon of ivTip together.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.R

    internal class ButtonStateListener(
        private val fragment: CropMoreFragment
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            // True shows the finish text with the white arrow; false shows the tip text with the
            // blue arrow.
            if (p1) {
                fragment.mDataBinding.tvTip.setText(R.string.rcme_more_replace_finish)
                fragment.mDataBinding.ivTip.setImageResource(R.mipmap.common_btn_arrow_white_right)
            } else {
                fragment.mDataBinding.tvTip.setText(R.string.rcme_more_replace_tip)
                fragment.mDataBinding.ivTip.setImageResource(R.mipmap.rc_btn_arrow_blue_right)
            }
        }
    }
