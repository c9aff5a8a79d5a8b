/*
 * Summary data for the listening home page, with one featured audio entry and one video entry.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class FZEarHomeInfo implements IKeep {
    public int total;
    public int my_minutes;
    public List<String> avatar_list;
    public FZEarInfo audio;
    public FZEarInfo video;
    public String percent;

    public List<String> getAvatars() {
        // Stores the new empty list on the field, so later additions persist.
        if(avatar_list == null) {
            avatar_list = new ArrayList<>();
        }
        return avatar_list;
    }
}
