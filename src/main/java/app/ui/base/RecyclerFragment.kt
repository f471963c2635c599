/*
 * Base class for fragments whose content is one vertical list. initStubView inflates the list
 * layout into the given stub, finds its RecyclerView and gives it a vertical LinearLayoutManager.
 * It then calls onRecyclerReady, so subclasses can use mRecyclerView there.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elretra.frame.R
import com.elretra.frame.base.BetterBaseFragment

abstract class RecyclerFragment : BetterBaseFragment() {

    protected lateinit var mRecyclerView: RecyclerView

    /**
     * 填充列表布局，并给 RecyclerView 设置纵向布局管理器
     */
    override fun initStubView(viewStub: ViewStub?, savedInstanceState: Bundle?) {
        // A null stub throws here.
        viewStub!!.setLayoutResource(R.layout.better_fragment_module)
        val view = viewStub.inflate()
        mRecyclerView = view.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())

        onRecyclerReady(mRecyclerView, view, savedInstanceState)
    }

    /**
     * 子类都必须实现该方法
     */
    abstract fun onRecyclerReady(
        recyclerView: RecyclerView,
        contentView: View,
        savedInstanceState: Bundle?
    )
}
