/*
 * When run, reaches the fragment through the lambda's outer.outer chain and makes the test view of
 * its SetSignBinding visible; the cast fails if the fragment holds another binding type.
 */
package app.di.fragment

import android.view.View
import app.ui.binding2.SetSignBinding
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import com.elretra.cameratranslator.ui.fragment.SignVmLambda

class SignViewShowRunnable(val outerFragmentLambda: SignVmLambda): Runnable {
    override fun run() {
        val fragment = outerFragmentLambda.outer.outer
        RCSetSignFragment.index
        val binding = fragment.mDataBinding as SetSignBinding
        binding.test.visibility = View.VISIBLE
    }
}
