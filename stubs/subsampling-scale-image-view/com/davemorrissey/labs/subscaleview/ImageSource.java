// Stand-in for subsampling-scale-image-view's ImageSource (library not served here): a file uri.
package com.davemorrissey.labs.subscaleview;

import android.net.Uri;

public final class ImageSource {
    final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    /** A bare path becomes a file uri, as in the library. */
    public static ImageSource uri(String uri) {
        if (uri == null) throw new NullPointerException("Uri must not be null");
        if (!uri.contains("://")) {
            if (uri.startsWith("/")) uri = uri.substring(1);
            uri = "file:///" + uri;
        }
        return new ImageSource(Uri.parse(uri));
    }
}
