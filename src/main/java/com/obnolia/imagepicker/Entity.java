/*
 * Data holders for the image picker. FileInfo is a Parcelable record of one image's path,
 * modification time and display name. Two FileInfo objects are equal when their paths match,
 * ignoring case. FolderInfo groups a folder's name, its file count and its cover file.
 */
package com.obnolia.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Entity {
    public static class FileInfo implements Parcelable {
        public String path;
        public String modifiedTime;//修改时间
        public String displayName;//显示名字

        /**
         * Reads the fields in the same order that writeToParcel writes them: path, modifiedTime,
         * displayName. Changing the order in one place means changing it in the other.
         */
        public static final Parcelable.Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
            public FileInfo createFromParcel(Parcel source) {
                FileInfo file = new FileInfo();
                file.path = source.readString();
                file.modifiedTime = source.readString();
                file.displayName = source.readString();
                return file;
            }

            public FileInfo[] newArray(int size) {
                return new FileInfo[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(modifiedTime);
            dest.writeString(displayName);
        }

        @Override
        public boolean equals(Object o) {
            // A null or empty path is never equal to anything, not even to itself.
            if (!(o instanceof FileInfo) || TextUtils.isEmpty(this.path)) {
                return false;
            }
            FileInfo other = (FileInfo) o;
            return this.path.equalsIgnoreCase(other.path);
        }

        @Override
        public int hashCode() {
            return this.path.hashCode();
        }
    }

    /**
     * The fields are package-private and are filled in by code in this package.
     */
    public static class FolderInfo {
        String name;
        int count;
        FileInfo cover;

    }

}
