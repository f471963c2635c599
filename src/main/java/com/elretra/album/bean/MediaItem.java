package com.elretra.album.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

/**
 * One image or video of the device's media store, as the album screens and the picker pass it
 * around. The field order in writeToParcel and the Parcel constructor must stay the same.
 */
public class MediaItem implements Parcelable {
    public long mediaId;
    public String mimeType;
    public Uri uri;
    public long size;
    public long duration;
    public int width;
    public int height;
    public String path;
    public int rotation;
    public String title;
    public String label;

    public MediaItem() {
    }

    protected MediaItem(Parcel in) {
        mediaId = in.readLong();
        mimeType = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        path = in.readString();
        rotation = in.readInt();
        title = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mediaId);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(path);
        dest.writeInt(rotation);
        dest.writeString(title);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two items are the same when they have the same uri, or when both name the same non-empty path
     * (a picture handed in by path has no uri, so two of them are told apart by their paths).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) o;
        return (uri != null && uri.equals(other.uri))
                || (!TextUtils.isEmpty(path) && Objects.equals(path, other.path));
    }

    @Override
    public int hashCode() {
        // Two items may be equal by uri alone or by path alone, so no field can feed the hash.
        return 0;
    }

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
}
