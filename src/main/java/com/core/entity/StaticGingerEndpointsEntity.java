/*
 * Holds ws, wss, http and https endpoint lists with the same parcel layout as
 * GingerEndpointsEntity, but as its own class, so writeParcelable in BasicUrlsEntity records which
 * of the two it is.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StaticGingerEndpointsEntity implements Parcelable {
    public ArrayList<String> ws;
    public ArrayList<String> wss;
    public ArrayList<String> http;
    public ArrayList<String> https;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.ws);
        dest.writeStringList(this.wss);
        dest.writeStringList(this.http);
        dest.writeStringList(this.https);
    }

    /**
     * Leaves all four lists null until a caller assigns them; parceling then writes four null
     * markers.
     */
    public StaticGingerEndpointsEntity() {
    }

    public StaticGingerEndpointsEntity(Parcel in) {
        // Reads the four lists in exactly the order writeToParcel wrote them; a list written as
        // null comes back as null, not empty.
        this.ws = in.createStringArrayList();
        this.wss = in.createStringArrayList();
        this.http = in.createStringArrayList();
        this.https = in.createStringArrayList();
    }

    public static final Parcelable.Creator<StaticGingerEndpointsEntity> CREATOR = new Parcelable.Creator<StaticGingerEndpointsEntity>() {
        @Override
        public StaticGingerEndpointsEntity createFromParcel(Parcel source) {
            return new StaticGingerEndpointsEntity(source);
        }

        @Override
        public StaticGingerEndpointsEntity[] newArray(int size) {
            return new StaticGingerEndpointsEntity[size];
        }
    };
}
