package com.hd.trans.files.sort;

import android.os.Parcel;
import android.os.Parcelable;

/** How a file list is ordered: by change time, creation time, size or name, either way. */
public interface ISort {

    /** A sort order; it travels in a parcel (a sort mode item) as its ordinal. */
    enum SortMethod implements Parcelable {
        changeTimeNew2Old,
        changeTimeOld2New,
        createTimeNew2Old,
        createTimeOld2New,
        sizeSmall2Big,
        sizeBig2Small,
        nameA2Z,
        nameZ2A;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Creator<SortMethod> CREATOR = new Creator<SortMethod>() {
            @Override
            public SortMethod createFromParcel(Parcel source) {
                return values()[source.readInt()];
            }

            @Override
            public SortMethod[] newArray(int size) {
                return new SortMethod[size];
            }
        };
    }
}
