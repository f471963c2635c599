/*
 * Holds the picker's settings as public fields, with static factories and chainable setters, and
 * carries them through a Parcel. writeToParcel and the Parcel constructor handle the same ten
 * fields in the same order, so any new field must go at the same position in both or later fields
 * are read into the wrong slots.
 */
package com.elretra.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MediaOptions implements Parcelable {

  public int selectionMode = 1;
  public int maxCount = 1;
  public int mediaType;
  public int gridColumns = 3;
  public long minSize = 0;
  public long maxSize = -1;
  public long maxDuration = -1;
  public ArrayList<MimeType> includedMimeTypes;
  public ArrayList<MimeType> excludedMimeTypes;
  /** The fewest items to pick. */
  public int minCount = 0;

  public MediaOptions() {
  }

  /**
   * Only mediaType is set; every other field keeps its default, for example one item at most and
   * three grid columns.
   */
  public static MediaOptions create(int type) {
    MediaOptions options = new MediaOptions();
    options.mediaType = type;
    return options;
  }

  /**
   * Same as create: CameraHomeNewActivity builds its album options through this name.
   */
  public static MediaOptions build(int type) {
    return create(type);
  }

  public MediaOptions setMax(int max) {
    this.maxCount = max;
    return this;
  }

  public MediaOptions setMin(int min) {
    this.minCount = min;
    return this;
  }

  public MediaOptions setMediaType(int type) {
    this.mediaType = type;
    return this;
  }

  /**
   * The varargs are copied into a new, resizable ArrayList that replaces any earlier include list;
   * with no arguments the list is empty, not null.
   */
  public MediaOptions setIncludeMimeType(MimeType... types) {
    this.includedMimeTypes = new ArrayList<>(java.util.Arrays.asList(types));
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.selectionMode);
    dest.writeInt(this.maxCount);
    dest.writeInt(this.mediaType);
    dest.writeInt(this.gridColumns);
    dest.writeLong(this.minSize);
    dest.writeLong(this.maxSize);
    dest.writeLong(this.maxDuration);
    dest.writeList(this.includedMimeTypes);
    dest.writeList(this.excludedMimeTypes);
    // minCount is written after both lists, and the constructor reads it last to match.
    dest.writeInt(this.minCount);
  }

  public MediaOptions(Parcel in) {
    this.selectionMode = in.readInt();
    this.maxCount = in.readInt();
    this.mediaType = in.readInt();
    this.gridColumns = in.readInt();
    this.minSize = in.readLong();
    this.maxSize = in.readLong();
    this.maxDuration = in.readLong();
    // Fresh lists are made before readList fills them, so after a round trip both lists are
    // non-null; the MimeType class loader is passed so readList can load the stored elements.
    this.includedMimeTypes = new ArrayList<>();
    in.readList(this.includedMimeTypes, MimeType.class.getClassLoader());
    this.excludedMimeTypes = new ArrayList<>();
    in.readList(this.excludedMimeTypes, MimeType.class.getClassLoader());
    this.minCount = in.readInt();
  }

  public static final Parcelable.Creator<MediaOptions> CREATOR = new Parcelable.Creator<MediaOptions>() {
    @Override
    public MediaOptions createFromParcel(Parcel source) {
      return new MediaOptions(source);
    }

    @Override
    public MediaOptions[] newArray(int size) {
      return new MediaOptions[size];
    }
  };
}
