package app.album.task

import android.util.Log
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import app.core.adapter.item.BaseBindingItem
import app.ui.binding2.TitleBinding
import com.elretra.cameratranslator.R

class PageNumberItem(val pageNumber: Int) : BaseBindingItem(R.layout.title) {
    init {
        setData(pageNumber)
    }

    override fun bindView(
        dataBinding: ViewDataBinding,
        data: Any,
        position: Int,
        layoutPosition: Int
    ) {
        val titleBinding = dataBinding as TitleBinding
        // data is the pageNumber given to setData in init, read back through Number.
        val number = (data as Number).toInt()
        Log.d("adapterPosition", "layoutPosition = $layoutPosition")

        // the value is applied as a string resource id
        titleBinding.tvTitle.setText(number)
        // Gravity is reset on every bind so this item always shows left-aligned text.
        titleBinding.tvTitle.gravity = Gravity.START
    }

    override fun itemType(): Int {
        return 1
    }
}
