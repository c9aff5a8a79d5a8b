/*
 * Bundles the four endpoint and config entities into one parcelable so they travel together. Each
 * child parcels itself through writeParcelable and is rebuilt through its own CREATOR.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order is appConfig, gingerEndpoints, loggerEndpoints, staticGingerEndpoints; reading must follow exactly this
 * sequence or the following fields are misread.
 */
public class BasicUrlsEntity implements Parcelable {
    public AppConfigEntity appConfig;
    public GingerEndpointsEntity gingerEndpoints;
    public LoggerEndpointsEntity loggerEndpoints;
    public StaticGingerEndpointsEntity staticGingerEndpoints;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class name before its contents and writes a null
        // marker for a null child, so any of the four fields may be null and reads back as null.
        dest.writeParcelable(this.appConfig, flags);
        dest.writeParcelable(this.gingerEndpoints, flags);
        dest.writeParcelable(this.loggerEndpoints, flags);
        dest.writeParcelable(this.staticGingerEndpoints, flags);
    }

    public BasicUrlsEntity() {
    }

    public BasicUrlsEntity(Parcel in) {
        // Each class loader lets readParcelable resolve the class name stored by writeToParcel; a
        // loader that cannot see that class cannot rebuild the child.
        this.appConfig = in.readParcelable(AppConfigEntity.class.getClassLoader());
        this.gingerEndpoints = in.readParcelable(GingerEndpointsEntity.class.getClassLoader());
        this.loggerEndpoints = in.readParcelable(LoggerEndpointsEntity.class.getClassLoader());
        this.staticGingerEndpoints = in.readParcelable(StaticGingerEndpointsEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasicUrlsEntity> CREATOR = new Parcelable.Creator<BasicUrlsEntity>() {
        @Override
        public BasicUrlsEntity createFromParcel(Parcel source) {
            return new BasicUrlsEntity(source);
        }

        @Override
        public BasicUrlsEntity[] newArray(int size) {
            return new BasicUrlsEntity[size];
        }
    };
}
