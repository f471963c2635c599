/*
 * Runnable that, when run, casts the sign fragment's binding to SetSignBinding and makes its test
 * view visible.
 */
package app.main.ui.fragment.callback

import android.view.View
import app.main.ui.databinding.SetSignBinding
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment

class ShowSignViewTask(@JvmField val fragment: RCSetSignFragment) : Runnable {
  override fun run() {
    (fragment.dataBinding as SetSignBinding).test.visibility = View.VISIBLE
  }
}
