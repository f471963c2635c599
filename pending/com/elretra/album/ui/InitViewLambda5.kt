package com.elretra.album.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.common.service.util.click.KeyboardUtils
import app.album.preview.fragment.ImagePreviewFragment
import app.library.media.store.core.support.view.ViewUtils
import com.elretra.album.AlbumHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dXRmcNkL.yto4xR4cUoA.lPIkr_i_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitViewLambda5(
    private val fragment: ImagePreviewFragment,
    layoutManager: LinearLayoutManager
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(p0: View?) {
        // isFastClick() returns true when the click may go through
        if (KeyboardUtils.isFastClick()) {
            AlbumHelper.importAction.invoke("导入")
            var selectedItems =
                fragment.selector.selectedItems()
            // With nothing picked, the item on screen is selected so the import still sends
            // something. The bounds check keeps a stale currentIndex from throwing.
            if (selectedItems.isEmpty()
                && fragment.imageList.isNotEmpty()
            ) {
                val currentPos = fragment.currentIndex
                fragment.imageList.let { if (it.isNotEmpty() && currentPos < it.size) it[currentPos] else null }
                    ?.let { current ->
                        fragment.selector.select(
                            current
                        )
                    }
            }
            // Read again because the select above may have added the current item.
            selectedItems = fragment.selector.selectedItems()

            if (selectedItems.isNotEmpty()) {

                fragment.lifecycleScope.launch {
                    val paths: MutableList<String?> =
                        mutableListOf()

                    // Path lookup runs off the caller's context. The callback below then runs back
                    // in the launch context.
                    withContext(lPIkr_i_2.`sR$38Ll`) {
                        for (item in selectedItems) {
                            val originPath: String? =
                                if (item.path.isNullOrEmpty()) {
                                    ViewUtils.getPathFromUri(
                                        fragment.requireBetterActivity(),
                                        item.uri,
                                        item.mediaId
                                    )
                                } else {
                                    item.path
                                }

                            // Writing the resolved path back onto the item means a later import
                            // skips the lookup for it.
                            item.path = originPath
                            // paths keeps selection order and may hold null where no path could be
                            // resolved.
                            paths.add(
                                originPath
                            )
                        } // for
                    } // withContext

                    AlbumHelper.importCallback?.invoke(fragment.requireBetterActivity(), paths)
                } // launch
            } // if
        }
        // Tracked on every click, including ones isFastClick rejects.
        SensorsDataAutoTrackHelper.trackViewOnClick(p0)
    }
}
