/*
 * Title row module that holds one `Int` as its only data item and shows it left-aligned in the
 * title view.
 */
package app.album.task

import android.util.Log
import android.view.Gravity
import app.ui.binding2.TitleBinding
import com.hello7890.adapter.DataBindingViewModule
import com.elretra.cameratranslator.R

class PageNumberItem(val pageNumber: Int) : DataBindingViewModule<Int, TitleBinding>(R.layout.vm_home_tools_group_title) {
    init {
        // A one-element list makes the module render exactly one row, whose data is `pageNumber`.
        setData(listOf(pageNumber))
    }

    override fun onBindData(
        dataBinding: TitleBinding,
        data: Int,
        position: Int,
        layoutPosition: Int
    ) {
        val number = data
        // Logs each bind's layout position under the "adapterPosition" tag.
        Log.d("adapterPosition", "layoutPosition = $layoutPosition")

        // the value is applied as a string resource id
        dataBinding.titleText.setText(number)
        dataBinding.titleText.gravity = Gravity.START
    }

    override fun getSpanCount(): Int {
        return 1
    }
}
