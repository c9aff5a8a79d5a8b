/*
 * Holds the medal list, the highest medal count and the dubbing medal items. getLightMedalList
 * builds a new list on each call, keeping only medals whose isGet is true, in their original
 * order.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FZTreasureBoxData implements IKeep {

    public int max_medal;//最大勋章
    public List<FZMedal> medal;
    public List<DubbingMedalsItem> dubbing_medals;

    public List<FZMedal> getMedalList() {
        return medal;
    }

    public List<FZMedal> getLightMedalList() {
        List<FZMedal> lightMedals = new ArrayList<>();
        // medal must not be null here; an empty list gives an empty result.
        for (FZMedal fzMedal : medal) {
            if (fzMedal.isGet()) {
                lightMedals.add(fzMedal);
            }
        }

        return lightMedals;
    }

    public int getMaxMedal() {
        return max_medal;
    }

    public static class DubbingMedalsItem implements IKeep {
        public String id;
        public String name;
        public String medal_name;
        public String pic;
    }
}
