/*
 * Receives each location result as its time and its converted location info.
 */
package com.fz.childmodule.mine.personInfo.location;

public interface FZOnLocationListener {
    void onLocationResult(String timeStamp, FZLocationInfo fzLocation);
}
