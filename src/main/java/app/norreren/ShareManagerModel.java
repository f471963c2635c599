package app.norreren;

import android.app.Activity;

/** The share state of one screen: its helper. */
public class ShareManagerModel {
    public final Activity activity;
    public final ShareHelper shareHelper = new ShareHelper();

    public ShareManagerModel(Activity activity) {
        this.activity = activity;
    }
}
