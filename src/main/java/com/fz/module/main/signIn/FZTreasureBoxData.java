/*
 * Treasure box data: a medal list, a maximum medal count, and dubbing medals, each with an id, two
 * names and a picture.
 */
package com.fz.module.main.signIn;

import android.support.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.module.main.data.bean.FZMedal;

import java.util.List;

@Keep
public class FZTreasureBoxData implements IKeep {

    /**
     * medal and max_medal are read through getMedalList and getMaxMedal, while dubbing_medals is
     * read directly.
     */
    private List<FZMedal> medal;

    private int max_medal;

    public List<DubbingMedalsItem> dubbing_medals;

    public static class DubbingMedalsItem implements IKeep {
        public String id;
        public String medal_name;
        public String name;
        public String pic;
    }

    public int getMaxMedal() {
        return max_medal;
    }

    public List<FZMedal> getMedalList() {
        return medal;
    }

}
