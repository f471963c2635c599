/*
 * Describes one media item (content Uri, file path, MIME type, size, duration, dimensions,
 * orientation) that can be passed between Android components as a Parcelable. writeToParcel writes
 * the nine fields in a fixed order, and both the Parcel constructor and readFromParcel read them
 * back in that same order, so the three must change together. Equality is loose: two items match
 * when they share a non-null Uri or a non-empty path.
 */
package com.hd.trans.db.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class MediaItem implements Parcelable {
    private long    id;
    private String  mimeType;
    private Uri     uri;
    private long    size;
    private long    duration;
    private int     width;
    private int     height;
    private String  path;
    private int orientation;

    /**
     * Reads fields in the exact order writeToParcel writes them. If a field is reordered or added
     * in one but not the other, every later read lands on the wrong bytes.
     */
    public MediaItem(Parcel in) {
        id       = in.readLong();
        mimeType = in.readString();
        uri      = in.readParcelable(Uri.class.getClassLoader());
        size     = in.readLong();
        duration = in.readLong();
        width    = in.readInt();
        height   = in.readInt();
        path     = in.readString();
        orientation = in.readInt();
    }

    public MediaItem() {}


    @Override
  public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) o;
        // Example: item a with uri U and path p1 equals item b with uri U and path p2 through
        // condition1. With both uris null and both paths p1, condition2 makes them equal. An item
        // with a null uri and an empty path equals only itself.
        boolean condition1 = getUri() != null && Objects.equals(getUri(), other.getUri());
        boolean condition2 = !TextUtils.isEmpty(getPath()) && Objects.equals(getPath(), other.getPath());
        return condition1 || condition2;

    }

    /**
     * Returning one constant keeps equal items at equal hashes whichever field made them equal, at
     * the cost of putting every item in the same hash bucket.
     */
    @Override
  public int hashCode() {
        // Two items may be equal by uri alone or by path alone, so no field can feed the hash.
        return 0;
    }


    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Compares from the literal's side, so a null mimeType gives false instead of throwing; the
     * match is exact and case-sensitive.
     */
    public boolean isMp4() {
        return "video/mp4".equals(mimeType);
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Android rebuilds items from a Parcel through this CREATOR, which hands off to the Parcel
     * constructor.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    /**
     * Leaves out orientation, so two items that differ only there print the same.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaItem{");
        sb.append("id=").append(id);
        sb.append(", mimeType='").append(mimeType).append('\'');
        sb.append(", uri=").append(uri);
        sb.append(", size=").append(size);
        sb.append(", duration=").append(duration);
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", path='").append(path).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(mimeType);
        parcel.writeParcelable(uri, i);
        parcel.writeLong(size);
        parcel.writeLong(duration);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(path);
        parcel.writeInt(orientation);
    }
    /**
     * Refills this existing instance from a Parcel, using the same field order as the Parcel
     * constructor and writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        id            = source.readLong();
        mimeType      = source.readString();
        uri           = source.readParcelable(Uri.class.getClassLoader());
        size          = source.readLong();
        duration      = source.readLong();
        width         = source.readInt();
        height        = source.readInt();
        path          = source.readString();
        orientation   = source.readInt();
    }
}
