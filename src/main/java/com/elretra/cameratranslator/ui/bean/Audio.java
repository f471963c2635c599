/*
 * Describes an audio file with title, album, artist, path, sizes, times and a selection flag, on
 * top of the shared media metadata. Audio keeps its own id and size next to the copies in
 * MediaEntity, and its getId and getSize overrides return Audio's copies. Setters return the
 * object so calls can be chained. It can travel in a Parcel, but only part of its state survives
 * the round trip. Equality depends only on id and url.
 */
package com.elretra.cameratranslator.ui.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Audio extends MediaEntity implements Parcelable {

    /**
     * Shadows MediaEntity's id: setId changes this value, which getId returns, while the parent's
     * copy keeps its constructor value.
     */
    private int id;

    //标题
    private String tilte;

    //专辑
    private String album;

    //歌手
    private String artist;
    //设备上的路径
    private String url;
    //设备上的名称
    private String display_name;
    //媒体专辑封面
    private int imageRes;
    //媒体年份
    private String year;
    //媒体时间
    private String duration;

    //大小
    private long size;

    //最后修改时间
    private String[] modifyTime;

    //媒体时间
    private long durations;
    //是否是文件夹
    private boolean isDir;
    //创建的时间
    private long times;

    /**
     * Held only in memory; it is neither written to a Parcel nor shown by toString.
     */
    private android.net.Uri uri;

    //是否选中
    private boolean isSelectFile = false;


    /**
     * Android rebuilds parcelled Audio objects through this public static field. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<Audio> CREATOR = new Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            return new Audio(in);
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    public static Creator<Audio> getCREATOR() {
        return CREATOR;
    }

    public Audio() {

    }

    /**
     * This constructor fills the MediaEntity fields and the Audio id and size. The other Audio
     * fields keep their default values.
     */
    public Audio(int id, String name, String path, long date, long duration, long size) {
        super(id, name, path, date, duration, size);
        // Both copies of id and size are set, so Audio's getters and MediaEntity's fields start
        // out equal.
        this.id = id;
        this.size = size;
    }

    @Override
    public int getId() {
        return id;
    }

    public Audio setId(int id) {
        this.id = id;
        return this;
    }

    public String getTilte() {
        return tilte;
    }

    public Audio setTilte(String tilte) {
        this.tilte = tilte;
        return this;
    }

    public String getAlbum() {
        return album;
    }

    public Audio setAlbum(String album) {
        this.album = album;
        return this;
    }

    public String getArtist() {
        return artist;
    }

    public Audio setArtist(String artist) {
        this.artist = artist;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Audio setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public Audio setDisplay_name(String display_name) {
        this.display_name = display_name;
        return this;
    }

    public int getImageRes() {
        return imageRes;
    }

    public Audio setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public String getYear() {
        return year;
    }

    public Audio setYear(String year) {
        this.year = year;
        return this;
    }

    /**
     * This overloads MediaEntity's setDuration(long) rather than overriding it. Passing a String
     * sets the text duration here, while passing a long sets the inherited numeric duration.
     */
    public Audio setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Audio setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public long getSize() {
        return size;
    }

    /**
     * Changes only Audio's size. MediaEntity's size keeps the value it got from the constructor.
     */
    public Audio setSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // getClass is used rather than instanceof, so an object of a subclass never equals a plain
        // Audio.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Audio audio = (Audio) obj;
        // Only id and url are compared, with url checked null-safely. For example, two objects
        // with id 5 and null urls are equal even if their titles differ.
        return id == audio.id && (url == null ? audio.url == null : url.equals(audio.url));
    }

    public String[] getModifyTime() {
        return modifyTime;
    }

    public Audio setModifyTime(String[] modifyTime) {
        this.modifyTime = modifyTime;
        return this;
    }

    public long getDurations() {
        return durations;
    }

    public Audio setDurations(long durations) {
        this.durations = durations;
        return this;
    }

    public boolean isDir() {
        return isDir;
    }

    public Audio setDir(boolean dir) {
        isDir = dir;
        return this;
    }

    public long getTimes() {
        return times;
    }

    public Audio setTimes(long times) {
        this.times = times;
        return this;
    }

    public boolean getIsSelectFile() {
        return isSelectFile;
    }

    public Audio setIsSelectFile(boolean selectFile) {
        isSelectFile = selectFile;
        return this;
    }

    @Override
    public String toString() {
        return "Audio{" + "id=" + id + ", tilte='" + tilte + '\'' + ", album='" + album + '\'' + ", artist='" + artist + '\'' + ", url='" + url + '\'' + ", display_name='" + display_name + '\'' + ", year='" + year + '\'' + ", duration='" + duration + '\'' + ", size=" + size + ", durations=" + durations + ", isDir=" + isDir + ", times=" + times + ", imageRes=" + imageRes + ", isSelectFile=" + isSelectFile + '}';
    }

    /**
     * Passes display_name as name, url as path, times as date and durations as duration to
     * MediaEntity. The text duration is kept only in Audio.
     */
    public Audio(int id, String tilte, String album, String artist, String url, String display_name, String year, String duration, long size, String[] modifyTime, long durations, boolean isDir, long times) {
        super(id, display_name, url, times, durations, size);
        this.id = id;
        this.tilte = tilte;
        this.album = album;
        this.artist = artist;
        this.url = url;
        this.display_name = display_name;
        this.year = year;
        this.duration = duration;
        this.size = size;
        this.modifyTime = modifyTime;
        this.durations = durations;
        this.isDir = isDir;
        this.times = times;
    }

    @Override
    public int describeContents() {
        // Zero because only ints, strings and longs are written, with no file descriptors.
        return 0;
    }


    /**
     * The write order must match Audio(Parcel): one int, then seven strings, then three longs.
     * imageRes, modifyTime, isDir, uri and isSelectFile are not written, so they come back
     * at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.tilte);
        dest.writeString(this.album);
        dest.writeString(this.artist);
        dest.writeString(this.url);
        dest.writeString(this.display_name);
        dest.writeString(this.year);
        dest.writeString(this.duration);
        dest.writeLong(this.size);
        dest.writeLong(this.durations);
        dest.writeLong(this.times);
    }


    /**
     * Fields are read in the order writeToParcel wrote them. The MediaEntity fields are rebuilt
     * from display_name, url, times and durations by the full constructor.
     */
    public Audio(Parcel in) {
        // Java evaluates arguments left to right, so the reads follow the write order. The first
        // long goes to size, the second to durations and the third to times, while modifyTime is
        // null and isDir is false.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readLong(), null,
                in.readLong(), false, in.readLong());
    }
}
