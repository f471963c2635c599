/*
 * Handles taps on the import button. If nothing is selected, it first selects the page being
 * viewed. It then resolves a file path for every selected item off the main thread and hands the
 * list, with the activity, to AlbumHelper.resultListener.
 */
package com.elretra.album.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.util.view.click.ClickUtils
import app.album.preview.ImagePreviewFragment
import app.media.file.core.common.base.utils.UriUtils
import com.elretra.album.AlbumHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewImportClick(
    private val fragment: ImagePreviewFragment,
    layoutManager: LinearLayoutManager
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(p0: View?) {
        // isFastClick() returns true when the click may go through
        if (ClickUtils.isFastClick()) {
            AlbumHelper.trackAction("导入")
            var selectedItems =
                fragment.checkViewModel.copySelectedItems()
            // As a fallback, importing with an empty selection imports the current page, but only
            // when the position lies inside the list.
            if (selectedItems.isEmpty()
                && fragment.imageList.isNotEmpty()
            ) {
                val currentPos = fragment.position
                fragment.imageList.let { if (it.isNotEmpty() && currentPos < it.size) it[currentPos] else null }
                    ?.let { current ->
                        fragment.checkViewModel.toggleItem(
                            current
                        )
                    }
            }
            // The selection is read again after the toggle, because the earlier empty snapshot
            // would otherwise skip the import.
            selectedItems = fragment.checkViewModel.copySelectedItems()

            if (selectedItems.isNotEmpty()) {

                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle ends.
                fragment.lifecycleScope.launch {
                    val paths: ArrayList<String?> =
                        ArrayList()

                    // Path resolution runs on the IO dispatcher, and the listener below is called
                    // after withContext returns, back on the launching context.
                    withContext(Dispatchers.IO) {
                        for (item in selectedItems) {
                            val originPath: String? =
                                if (item.path.isNullOrEmpty()) {
                                    UriUtils.getFilePath(
                                        fragment.requireBetterActivity(),
                                        item.uri,
                                        item.mediaId
                                    )
                                } else {
                                    item.path
                                }

                            item.path = originPath
                            paths.add(
                                originPath
                            )
                        } // for
                    } // withContext

                    // When no listener is set, the resolved paths are discarded.
                    AlbumHelper.resultListener?.invoke(fragment.requireBetterActivity(), paths)
                } // launch
            } // if
        }
        // This tracking call runs on every click, including clicks that isFastClick holds back.
        SensorsDataAutoTrackHelper.trackViewOnClick(p0)
    }
}
