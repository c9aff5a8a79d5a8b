// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// A user: name (the id), nickname, info (the app keeps the avatar there) and gender.
package com.gotye.api;

public class GotyeUser extends GotyeChatTarget {
    private String mNickname;
    private String mInfo;
    private int mGender;

    public GotyeUser(String name) {
        super(GotyeChatTargetType.GotyeChatTargetTypeUser, name, 0);
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public int getGender() {
        return mGender;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    @Override
    public String toString() {
        return "GotyeUser{name=" + name + ", nickname=" + mNickname + "}";
    }
}
