/*
 * Click handler for an ImagePreviewFragment, with kind choosing the action. Kind 1 sends a back
 * press to the host activity. Kind 0 does nothing unless items are selected. It then finds the
 * image shown at the current position and posts a ScrollToPositionRunnable to the binding's
 * recycler view, carrying that image's index in the selected-items adapter and the
 * LinearLayoutManager held in host. Other kinds throw NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elretra.album.bean.MediaItem;
import com.elretra.frame.base.BetterBaseFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import core.main.album.databinding.AlbumBaseBinding;
import core.main.album.preview.ImagePreviewFragment;
import core.main.album.preview.ScrollToPositionRunnable;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Only kind 0 reads this field, and it must then be a LinearLayoutManager or the cast fails.
     */
    public final Object host;

    public ImagePreviewClickListener(int kind, Object target, Object host) {
        this.kind = kind;
        this.target = target;
        this.host = host;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.kind;
        Object noItem = null;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            BetterBaseFragment fragment = (ImagePreviewFragment) this.target;
            fragment.getHostActivity().onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (ImagePreviewFragment.getSelectedItems((ImagePreviewFragment) this.target).isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            ImagePreviewFragment fragment = (ImagePreviewFragment) this.target;
            int position = fragment.currentPosition;
            List list = fragment.imageList;
            // An empty list or a position at or past the end yields null, e.g. position 5 with 5
            // images gives no item and no post.
            MediaItem item = (MediaItem) (!list.isEmpty() && position < list.size() ? list.get(position) : noItem);
            if (item != null) {
                int index = ((ImagePreviewFragment) this.target).selectedAdapter.indexOfItem(item);
                ImagePreviewFragment previewFragment = (ImagePreviewFragment) this.target;
                LinearLayoutManager manager = (LinearLayoutManager) this.host;
                ((AlbumBaseBinding) previewFragment.mDataBinding).recyclerView
                        .post(new ScrollToPositionRunnable(previewFragment, manager, index));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
