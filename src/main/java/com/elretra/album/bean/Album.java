package com.elretra.album.bean;

import android.net.Uri;

/**
 * One folder (media-store bucket) of the album. An album with no bucket id stands for all media.
 */
public class Album {
    public String bucketId;
    public String albumName;
    public Uri coverUri;
    public int count;

    public Album() {
    }

    public Album(String bucketId, String albumName, Uri coverUri, int count) {
        this.bucketId = bucketId;
        this.albumName = albumName;
        this.coverUri = coverUri;
        this.count = count;
    }

    /**
     * True for the album that lists every bucket.
     */
    public boolean isAll() {
        return bucketId == null;
    }
}
