/*
 * Holds one string, basic, and carries it across Android parcels. writeToParcel writes that single
 * string, the Parcel constructor reads it back, and CREATOR is what readParcelable in the other
 * entities uses to rebuild it.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppConfigEntity implements Parcelable {
    public String basic;

    @Override
    public String toString() {
        return new StringBuilder("AppConfigEntity{")
                .append("baseic='").append(basic).append('\'')
                .append('}')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(basic);
    }

    public AppConfigEntity() {
    }

    /**
     * Reads the one string writeToParcel wrote; a null written there comes back as null.
     */
    public AppConfigEntity(Parcel in) {
        this.basic = in.readString();
    }

    public static final Parcelable.Creator<AppConfigEntity> CREATOR = new Parcelable.Creator<AppConfigEntity>() {
        @Override
        public AppConfigEntity createFromParcel(Parcel source) {
            return new AppConfigEntity(source);
        }

        @Override
        public AppConfigEntity[] newArray(int size) {
            return new AppConfigEntity[size];
        }
    };
}
