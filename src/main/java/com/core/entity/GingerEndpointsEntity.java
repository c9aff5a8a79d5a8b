/*
 * Holds four lists of endpoint strings, one per scheme name, and parcels them as four string lists
 * in the fixed order ws, wss, http, https. The Parcel constructor reads them back in that same
 * order, which is what keeps each list in its own field.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GingerEndpointsEntity implements Parcelable {
    public ArrayList<String> ws;
    public ArrayList<String> wss;
    public ArrayList<String> http;
    public ArrayList<String> https;

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, e.g. ws=[a, b], and a null list prints as null.
        return new StringBuilder("GingerEndpointsEntity{")
                .append("ws=").append(ws)
                .append(", wss=").append(wss)
                .append(", http=").append(http)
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
        // writeStringList writes a length first and -1 for a null list, so a null field comes back
        // as null rather than as an empty list.
        dest.writeStringList(this.ws);
        dest.writeStringList(this.wss);
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
    }

    public GingerEndpointsEntity() {
    }

    public GingerEndpointsEntity(Parcel in) {
        this.ws = in.createStringArrayList();
        this.wss = in.createStringArrayList();
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
    }

    public static final Parcelable.Creator<GingerEndpointsEntity> CREATOR = new Parcelable.Creator<GingerEndpointsEntity>() {
        @Override
        public GingerEndpointsEntity createFromParcel(Parcel source) {
            return new GingerEndpointsEntity(source);
        }

        @Override
        public GingerEndpointsEntity[] newArray(int size) {
            return new GingerEndpointsEntity[size];
        }
    };
}
