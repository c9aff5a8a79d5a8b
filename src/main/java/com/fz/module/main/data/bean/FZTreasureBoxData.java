/*
 * Groups a maximum medal count with a list of FZMedal and a list of dubbing medals; the getters
 * return the stored lists themselves, which may be null.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

@Keep
public class FZTreasureBoxData implements IKeep {
    public int max_medal;
    public List<FZMedal> medal;
    public List<DubbingMedalsItem> dubbing_medals;

    public int getMaxMedal() {
        return max_medal;
    }

    public List<FZMedal> getMedalList() {
        return medal;
    }

    public static class DubbingMedalsItem implements IKeep {
        public String id;
        public String name;
        public String medal_name;
        public String pic;
    }
}
