/*
 * Holds the http and https endpoint lists, parceled as two string lists; writeToParcel and the
 * Parcel constructor must keep the same http-then-https order, or each list is read into the
 * other's field.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LoggerEndpointsEntity implements Parcelable {
    public ArrayList<String> http;
    public ArrayList<String> https;

    @Override
    public String toString() {
        // Prints as LoggerEndpointsEntity{http=[...], https=[...]}, with null for a missing list.
        return new StringBuilder("LoggerEndpointsEntity{")
                .append("http=").append(http)
                .append(", https=").append(https)
                .append('}')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length and read back by createStringArrayList as null; an
        // empty list stays empty.
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
    }

    public LoggerEndpointsEntity() {
    }

    public LoggerEndpointsEntity(Parcel in) {
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
    }

    public static final Parcelable.Creator<LoggerEndpointsEntity> CREATOR = new Parcelable.Creator<LoggerEndpointsEntity>() {
        @Override
        public LoggerEndpointsEntity createFromParcel(Parcel source) {
            return new LoggerEndpointsEntity(source);
        }

        @Override
        public LoggerEndpointsEntity[] newArray(int size) {
            return new LoggerEndpointsEntity[size];
        }
    };
}
