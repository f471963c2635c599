/*
 * Holds the metadata shared by media items: id, name, path, date, duration, size and a directory
 * flag. Id and size have no setters, so only the six-argument constructor sets them. The
 * no-argument constructor leaves every field at its default, and subclasses pass their values up
 * through the six-argument one.
 */
package com.elretra.cameratranslator.ui.bean;

public class MediaEntity {
    private int mId;
    private String mName;
    private String mPath;
    private long mDate;
    private long mDuration;
    private long mSize;
    /**
     * Neither constructor sets this flag, so it starts false and changes only through
     * setIsDirectory.
     */
    private boolean mIsDirectory;

    public int getId() {
        return mId;
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        mDate = date;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getSize() {
        return mSize;
    }

    public boolean isDirectory() {
        return mIsDirectory;
    }

    public void setIsDirectory(boolean isDirectory) {
        mIsDirectory = isDirectory;
    }

    public MediaEntity(){

    }

    /**
     * The arguments come in the order id, name, path, date, duration, size. Subclasses map their
     * own fields onto them; Video, for example, passes its times argument as the date.
     */
    public MediaEntity(int mId, String mName, String mPath, long mDate, long mDuration, long mSize) {
        this.mId = mId;
        this.mName = mName;
        this.mPath = mPath;
        this.mDate = mDate;
        this.mDuration = mDuration;
        this.mSize = mSize;
    }

    @Override
    public String toString() {
        return "MediaEntity{" + "mId=" + mId + ", mName='" + mName + '\'' + ", mPath='" + mPath + '\'' + ", mDate=" + mDate + ", mDuration=" + mDuration + ", mSize=" + mSize + ", mIsDirectory=" + mIsDirectory + '}';
    }

}
