/*
 * Click handler for MediaAlbumNewActivity, choosing by kind. Kind 0 finishes the activity, and
 * kinds 1 and 2 both toggle the album popup. Kind 3 imports media for VIP users or opens the VIP
 * page otherwise, both with the same source label. Any other kind throws NullPointerException, and
 * every returning path reports the click to the Sensors Data tracker first.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.elretra.album.bean.MediaItem;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.router.RouterUtils;
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity;
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.TranslateRecordHost;
import app.prefs.UserSessionManager;
import com.hd.trans.utils.ToastUtils;

public final class AlbumClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AlbumClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    // Membership is checked before any media is looked at, so non-VIP users reach
                    // the VIP page even when the map is empty.
                    if (UserSessionManager.INSTANCE.getUserInfo().isVip()) {
                        ArrayList list = new ArrayList<>();
                        LiveData data = ((MediaAlbumNewActivity) this.target).getViewModel().mediaById;
                        // mediaById holds a LinkedHashMap, so entries come back in insertion order
                        // and the first entry read is the one later opened.
                        Map value = (LinkedHashMap) data.getValue();
                        Iterator iterator = value.entrySet().iterator();
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // valid is reset to 0 on each pass, so every item must earn the flag
                            // on its own.
                            int valid = 0;
                            if (!hasNext) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) iterator.next();
                            Activity activity = (MediaAlbumNewActivity) this.target;
                            // Both limits use strict greater-than, so an item of exactly 209715200
                            // bytes, 200 × 1024 × 1024, still passes.
                            MediaItem item = (MediaItem) entry.getValue();
                            // files over 200 MB or longer than three hours are rejected
                            if (item.size > 209715200) {
                                ToastUtils.showNormal(activity.getString(R.string.album_file_too_large));
                            } else if (item.duration > 10800000) {
                                ToastUtils.showNormal(activity.getString(R.string.album_video_too_long));
                            } else {
                                valid = 1;
                            }
                            // The first item that fails stops the whole import: its toast is shown
                            // and no record is opened, even if earlier items passed. For example,
                            // a 50 MB item followed by a 300 MB one shows the too-large toast and
                            // opens nothing.
                            if (valid == 0) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            list.add(entry.getValue());
                        }
                        // Every entry was validated, yet only the first one's path goes to
                        // openRecord; an empty map opens nothing.
                        if (list.size() > 0) {
                            MediaAlbumNewActivity activity = (MediaAlbumNewActivity) this.target;
                            Object first = list.get(0);
                            String path = ((MediaItem) first).path;
                            TranslateRecordHost.INSTANCE.openRecord(activity, path, false, null, null,
                                    TranslateLimitListener.getInstance(),
                                    "\u76f8\u518c\u5bfc\u5165");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    RouterUtils.INSTANCE.toVipPage((MediaAlbumNewActivity) this.target,
                            "\u76f8\u518c\u5bfc\u5165");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ((MediaAlbumNewActivity) this.target).getMAlbumPop().toggle();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ((MediaAlbumNewActivity) this.target).getMAlbumPop().toggle();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((MediaAlbumNewActivity) this.target).finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
