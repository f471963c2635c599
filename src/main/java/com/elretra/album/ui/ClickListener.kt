/*
 * Handles clicks on the image list's title bar, choosing one of three actions by the index fixed
 * at construction. In every branch the target is cast to ImageListFragment. Index 0 goes back and
 * index 2 toggles the album popup. Index 1 imports the selection: paths are resolved on the IO
 * dispatcher, the first file is size-checked, and the paths go to AlbumHelper.resultListener
 * before the activity finishes.
 */
package com.elretra.album.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.media.file.core.common.base.utils.UriUtils
import app.service.error.ContextProvider
import app.ui.common.util.view.click.ClickUtils
import com.elretra.album.AlbumHelper
import com.elretra.album.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClickListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                (target as ImageListFragment).run {
                    requireBetterActivity().onBackPressed()
                }
            }
            1 -> {
                // The import branch runs only when ClickUtils.isFastClick() returns true;
                // otherwise the click does nothing, and the tracking call below is skipped too.
                if (ClickUtils.isFastClick()) {
                    (target as ImageListFragment).run {
                        val list = mediaVm.selectedItems
                        // With nothing selected no coroutine starts and the activity stays open,
                        // though the action is still tracked below.
                        if (list.isNotEmpty()) {
                            lifecycleScope.launch {
                                showProgress2()
                                val result = ArrayList<String>()
                                // The path lookup may touch storage, so it runs on IO; result is
                                // read only after withContext returns, so the code below sees the
                                // complete list.
                                withContext(Dispatchers.IO) {
                                    list.forEach {
                                        if (!TextUtils.isEmpty(it.path)) {
                                            result.add(it.path!!)
                                        } else {
                                            val s = UriUtils.getFilePath(
                                                requireBetterActivity(),
                                                it.uri,
                                                it.mediaId
                                            )
                                            // Stores the resolved path on the item, so a later
                                            // import of the same item skips the lookup.
                                            it.path = s
                                            result.add(s)
                                        }
                                    }
                                }
                                // Only the first file is size-checked, and only in single-column
                                // mode. File.length() is 0 for a missing file, so that case
                                // passes.
                                // A maxSize of 0 or less (the default -1) sets no limit, as in LocalRepository.
                                if (options.gridColumns == 1 && result.isNotEmpty() && options.maxSize > 0 && File(result[0]).length() > options.maxSize) {
                                    dismissProgress2()
                                    ContextProvider.showToast(getString(R.string.video_200m_limit))
                                    return@launch
                                }
                                // The listener is null after ImageListFragment.onDestroy; the
                                // activity then still finishes, but no paths are delivered.
                                AlbumHelper.resultListener?.invoke(
                                    requireBetterActivity(),
                                    result
                                )
                                dismissProgress2()
                                requireBetterActivity().finish()
                            }
                        }
                        // Runs once per accepted click, before the coroutine completes, whether or
                        // not anything was selected.
                        AlbumHelper.trackAction("导入")
                    }
                }

            }
            2 -> {
                (target as ImageListFragment).albumPop?.toggle()
            }
            else -> throw NullPointerException()
        }
    }
}
