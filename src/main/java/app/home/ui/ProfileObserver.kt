/*
 * On each change the user UI is updated, and the value, which may be null, is ignored.
 */
package app.home.ui

import androidx.lifecycle.Observer
import com.elretra.cameratranslator.ui.fragment.home.HomeProfileFragment

class ProfileObserver(
    private val fragment: HomeProfileFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // 更新 UI
        fragment.updateUserUi()
    }
}
