/*
 * Adds a resolution, a thumbnail bitmap and a text time to the shared media metadata. The bitmap
 * and time setters return the object so calls can be chained.
 */
package com.elretra.cameratranslator.ui.bean;

import android.graphics.Bitmap;

public class Video extends MediaEntity {

    /**
     * 视频分辨率
     */
    private String resolution = null;

    private Bitmap mBitmap = null;

    private String time = null;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Video setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public String getTime() {
        return time;
    }

    public Video setTime(String time) {
        this.time = time;
        return this;
    }

    public Video(int id, String name, String path, long date, long duration, long size) {
        super(id, name, path, date, duration, size);
    }

    /**
     * Passes times as date and durations as duration to MediaEntity. video_length is kept
     * separately as time.
     */
    public Video(int id, String name, String path, String resolution, long durations, long times, long sizes,
                        Bitmap bitmap, String video_length){
        super(id, name, path, times, durations, sizes);
        this.resolution = resolution;
        this.mBitmap = bitmap;
        this.time = video_length;
    }

    @Override
    public String toString() {
        // Prints only Video's own fields, not the inherited metadata.
        return "Video{" + "resolution='" + resolution + '\'' + ", mBitmap=" + mBitmap + ", time='" + time + '\'' + '}';
    }
}
