/*
 * One subtitle line of a track, with its start and end given in seconds.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZEarSrt implements IKeep {
    public float time;
    public String title;
    public float startTime;
    public float endTime;

    public boolean isSelected;

    /**
     * @param playTime           ms
     */
    public boolean isPlayTime(int playTime) {
        try {
            // Converts seconds to ms and excludes the end, so a line from 1.5 to 3.2 matches 1500
            // through 3199.
            return playTime>= startTime * 1000 && playTime<endTime * 1000;
        } catch (Exception e) {
        }
        return false;
    }
}
