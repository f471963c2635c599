/*
 * Whatever value is emitted, each change re-runs the HomeToolsFragment banner setup.
 */
package app.home.ui

import androidx.lifecycle.Observer
import app.ui.binding2.FragmentHomeToolsBinding
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment

class ToolsObserver(private val fragment: HomeToolsFragment, toolsBinding: FragmentHomeToolsBinding) : Observer<Any> {
    override fun onChanged(value: Any) {
        // 设置 Banner
        fragment.setupBanner()
    }
}
