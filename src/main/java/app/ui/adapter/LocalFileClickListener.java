/*
 * Click handler for one local file row: it captures the adapter, the FileInfo and its index when
 * built, and on click passes the file and index to the adapter's current listener, if any, then
 * reports the click to the Sensors Data helper.
 */
package app.ui.adapter;

import android.view.View;

import com.elretra.cameratranslator.utils.LocalFileLoader.FileInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LocalFileClickListener implements View.OnClickListener {
    public final LocalFileAdapter adapter;
    public final FileInfo file;
    public final int position;

    public LocalFileClickListener(LocalFileAdapter adapter, FileInfo file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LocalFileAdapter localFileAdapter = this.adapter;
        FileInfo fileInfo = this.file;
        int filePosition = this.position;
        // The listener is fetched from the adapter at each click, so replacing it on the adapter
        // takes effect for rows already bound.
        LocalFileAdapter.OnItemClickListener listener = localFileAdapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(fileInfo, filePosition);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
