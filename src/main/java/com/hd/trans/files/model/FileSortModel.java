/*
 * Defines eight file sort modes and builds the list of choices shown to the user. Each choice
 * pairs a mode number, a label from the sort_files_item_name string array, a selected flag and an
 * ISort.SortMethod. getSortMode returns the shared static list once setModeName has filled it;
 * otherwise it builds a fresh default list without caching it. ModeItem is Parcelable, so a chosen
 * mode can be passed in a Bundle or Intent.
 */
package com.hd.trans.files.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.hd.trans.R;
import com.hd.trans.files.sort.ISort;

import java.util.ArrayList;
import java.util.List;

public class FileSortModel {
    //修改时间从新到旧
    public static int MODE_EDIT_TIME_NEW_TO_OLD = 0;
    //修改时间从旧到新
    public static int MODE_EDIT_TIME_OLD_TO_NEW = 1;
    //创建时间从新到旧
    public static int MODE_CREATED_TIME_NEW_TO_OLD = 2;
    //创建时间从旧到新
    public static int MODE_CREATED_TIME_OLD_TO_NEW = 3;
    //大小从小到大
    public static int MODE_SIZE_SMALL_TO_LARGE = 4;
    //大小从大到小
    public static int MODE_SIZE_LARGE_TO_SMALL = 5;
    //名字从A到Z排序
    public static int MODE_NAME_A_TO_Z = 6;
    //名字从Z到A排序
    public static int MODE_NAME_Z_TO_A = 7;

    /**
     * Filled only by setModeName; while it is empty, getSortMode rebuilds the defaults on each
     * call.
     */
    private static List<ModeItem> modeList = new ArrayList<>();

    public static List<ModeItem> getSortMode(Context context) {
        List<ModeItem> items = new ArrayList<>();
        // A non-empty cached list is returned as the same object, so changes to its items, such as
        // setSelect, are seen by every later caller.
        if (modeList != null && modeList.size() > 0) {
            return modeList;
        }
        // The array must have at least eight entries. Index n labels mode n; for example,
        // strings[4] labels mode 4, size small to large.
        String[] strings = context.getResources().getStringArray(R.array.sort_files_item_name);
        // Only the first mode starts out selected.
        items.add(new ModeItem(FileSortModel.MODE_EDIT_TIME_NEW_TO_OLD, strings[0], true, ISort.SortMethod.changeTimeNew2Old));
        items.add(new ModeItem(FileSortModel.MODE_EDIT_TIME_OLD_TO_NEW, strings[1], false, ISort.SortMethod.changeTimeOld2New));
        items.add(new ModeItem(FileSortModel.MODE_CREATED_TIME_NEW_TO_OLD, strings[2], false, ISort.SortMethod.createTimeNew2Old));
        items.add(new ModeItem(FileSortModel.MODE_CREATED_TIME_OLD_TO_NEW, strings[3], false, ISort.SortMethod.createTimeOld2New));
        items.add(new ModeItem(FileSortModel.MODE_SIZE_SMALL_TO_LARGE, strings[4], false, ISort.SortMethod.sizeSmall2Big));
        items.add(new ModeItem(FileSortModel.MODE_SIZE_LARGE_TO_SMALL, strings[5], false, ISort.SortMethod.sizeBig2Small));
        items.add(new ModeItem(FileSortModel.MODE_NAME_A_TO_Z, strings[6], false, ISort.SortMethod.nameA2Z));
        items.add(new ModeItem(FileSortModel.MODE_NAME_Z_TO_A, strings[7], false, ISort.SortMethod.nameZ2A));
        return items;
    }

    public static class ModeItem implements Parcelable {

        private final int mode;
        private final String modeName;
        private final ISort.SortMethod method;
        private boolean isSelect;

        public ModeItem(int mode, String modeName, boolean isSelect, ISort.SortMethod method) {
            this.mode = mode;
            this.modeName = modeName;
            this.isSelect = isSelect;
            this.method = method;
        }


        public ISort.SortMethod getMethod() {
            return method;
        }

        public int getMode() {
            return mode;
        }

        public String getModeName() {
            return modeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public String toString() {
            return "ModeItem{" +
                    "mode=" + mode +
                    ", modeName='" + modeName + '\'' +
                    ", isSelect=" + isSelect +
                    ", method=" + method +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mode);
            dest.writeString(this.modeName);
            // The boolean is written as one byte, 1 for true and 0 for false; the Parcel
            // constructor reads any non-zero byte as true.
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.method, flags);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Changing one order
         * without the other corrupts every field after the change.
         */
        public ModeItem(Parcel in) {
            this.mode = in.readInt();
            this.modeName = in.readString();
            this.isSelect = in.readByte() != 0;
            this.method = in.readParcelable(ISort.SortMethod.class.getClassLoader());
        }

        public static final Creator<ModeItem> CREATOR = new Creator<ModeItem>() {
            @Override
            public ModeItem createFromParcel(Parcel source) {
                return new ModeItem(source);
            }

            @Override
            public ModeItem[] newArray(int size) {
                return new ModeItem[size];
            }
        };
    }

    public static void setModeName(List<ModeItem> mode) {
        // Replaces the cached list with the given items. Passing an empty list makes getSortMode
        // go back to building defaults on each call.
        modeList.clear();
        modeList.addAll(mode);
    }
}
