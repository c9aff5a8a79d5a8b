/*
 * Carries the outcome of a platform login and can be written to and rebuilt from a Parcel.
 */
package com.fz.lib.loginshare.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResult implements Parcelable {
    public int loginType;
    public String token;
    public String openId;
    public String nickName;
    public String avatar;
    public String authUrl;
    /**
     * QQLogin sets this to 1 or 2 from the profile; it stays 0 when no profile gender was read.
     */
    public int gender;
    public String unionId;

    public LoginResult() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings are written first and ints after them, not in declaration order. The Parcel
        // constructor must read in exactly this order, or values shift into the wrong fields.
        parcel.writeString(this.nickName);
        parcel.writeString(this.avatar);
        parcel.writeString(this.openId);
        parcel.writeString(this.token);
        parcel.writeString(this.authUrl);
        parcel.writeInt(this.loginType);
        parcel.writeInt(this.gender);
        parcel.writeString(this.unionId);
    }

    public LoginResult(Parcel in) {
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.openId = in.readString();
        this.token = in.readString();
        this.authUrl = in.readString();
        // same order as writeToParcel
        this.loginType = in.readInt();
        this.gender = in.readInt();
        this.unionId = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
