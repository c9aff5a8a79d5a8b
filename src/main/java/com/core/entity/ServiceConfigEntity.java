/*
 * Carries a free-form content string and three small nested beans of int values across Android
 * parcels. Each nested bean writes its ints in declaration order and reads them back in the same
 * order through its Parcel constructor. The outer class writes content and then each bean through
 * writeParcelable so that the bean's CREATOR can rebuild it. The outer Parcel constructor must
 * mirror writeToParcel field by field, so a new field has to go at the same position in both.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content is parceled first, followed by sdk, appSdk and dynamicRoute, each parceling itself.
 */
public class ServiceConfigEntity implements Parcelable {
    public GingerSdkBean sdk;
    public GingerAppSdkBean appSdk;
    public GingerDynamicRouteBean dynamicRoute;
    /**
     * Starts as an empty string for objects built with the no-argument constructor; the Parcel
     * constructor overwrites it with whatever string was written, including null.
     */
    public String content = "";

    /**
     * Two ints parceled as firstValue then secondValue; reading them in the other order would swap
     * the values without any error, because both are plain ints.
     */
    public static class GingerSdkBean implements Parcelable {
        public int firstValue;
        public int secondValue;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.firstValue);
            dest.writeInt(this.secondValue);
        }

        public GingerSdkBean() {
        }

        public GingerSdkBean(Parcel in) {
            this.firstValue = in.readInt();
            this.secondValue = in.readInt();
        }

        public static final Parcelable.Creator<GingerSdkBean> CREATOR = new Parcelable.Creator<GingerSdkBean>() {
            @Override
            public GingerSdkBean createFromParcel(Parcel source) {
                return new GingerSdkBean(source);
            }

            @Override
            public GingerSdkBean[] newArray(int size) {
                return new GingerSdkBean[size];
            }
        };
    }

    /**
     * A single int parceled on its own; a freshly built instance holds 0.
     */
    public static class GingerAppSdkBean implements Parcelable {
        public int value;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.value);
        }

        public GingerAppSdkBean() {
        }

        public GingerAppSdkBean(Parcel in) {
            this.value = in.readInt();
        }

        public static final Parcelable.Creator<GingerAppSdkBean> CREATOR = new Parcelable.Creator<GingerAppSdkBean>() {
            @Override
            public GingerAppSdkBean createFromParcel(Parcel source) {
                return new GingerAppSdkBean(source);
            }

            @Override
            public GingerAppSdkBean[] newArray(int size) {
                return new GingerAppSdkBean[size];
            }
        };
    }

    /**
     * Same two-int layout as GingerSdkBean but a separate class, so the class name written by
     * writeParcelable decides which of the two is rebuilt.
     */
    public static class GingerDynamicRouteBean implements Parcelable {
        public int firstValue;
        public int secondValue;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.firstValue);
            dest.writeInt(this.secondValue);
        }

        public GingerDynamicRouteBean() {
        }

        public GingerDynamicRouteBean(Parcel in) {
            this.firstValue = in.readInt();
            this.secondValue = in.readInt();
        }

        public static final Parcelable.Creator<GingerDynamicRouteBean> CREATOR = new Parcelable.Creator<GingerDynamicRouteBean>() {
            @Override
            public GingerDynamicRouteBean createFromParcel(Parcel source) {
                return new GingerDynamicRouteBean(source);
            }

            @Override
            public GingerDynamicRouteBean[] newArray(int size) {
                return new GingerDynamicRouteBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content goes into the parcel first, then the three nested beans.
        dest.writeString(this.content);
        dest.writeParcelable(this.sdk, flags);
        dest.writeParcelable(this.appSdk, flags);
        dest.writeParcelable(this.dynamicRoute, flags);
    }

    public ServiceConfigEntity() {

    }

    public ServiceConfigEntity(Parcel in) {
        // Read first because writeToParcel puts content first; reading a bean before it would
        // consume the string's bytes as bean data.
        this.content = in.readString();
        // readParcelable returns null when a null bean was written, so sdk, appSdk and
        // dynamicRoute may be null after unparceling and callers must check them.
        this.sdk = in.readParcelable(GingerSdkBean.class.getClassLoader());
        this.appSdk = in.readParcelable(GingerAppSdkBean.class.getClassLoader());
        this.dynamicRoute = in.readParcelable(GingerDynamicRouteBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ServiceConfigEntity> CREATOR = new Parcelable.Creator<ServiceConfigEntity>() {
        @Override
        public ServiceConfigEntity createFromParcel(Parcel source) {
            return new ServiceConfigEntity(source);
        }

        @Override
        public ServiceConfigEntity[] newArray(int size) {
            return new ServiceConfigEntity[size];
        }
    };
}
