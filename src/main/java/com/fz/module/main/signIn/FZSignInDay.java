/*
 * Holds one day of the sign-in calendar: its day number, crystal count, a status code from the
 * STATUS_ constants, a box index, a time value and whether it is the current day. The fields are
 * public and also reached through plain getters and setters, and @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.fz.module.main.signIn;

import androidx.annotation.Keep;

@Keep
public class FZSignInDay {
    /**
     * Codes for status; FZSignInDayVH draws each value differently and hides the status text for
     * any other value.
     */
    public static final int STATUS_NO_SIGN_IN   = 0;
    public static final int STATUS_SIGN_IN      = 1;
    public static final int STATUS_SIGN_IN_DONE = 2;
    public static final int STATUS_REMEDY       = 3;
    public static final int STATUS_BOX          = 4;

    public int  day;
    public int  crystal;
    public int  status;
    public int  boxIndex;
    public long time;
    public boolean isCurrentDay;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCrystal() {
        return crystal;
    }

    public void setCrystal(int crystal) {
        this.crystal = crystal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getBoxIndex() {
        return boxIndex;
    }

    public void setBoxIndex(int boxIndex) {
        this.boxIndex = boxIndex;
    }
}
