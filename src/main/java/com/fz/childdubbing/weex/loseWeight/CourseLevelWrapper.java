/*
 * Groups the list of course levels with one LevelIntroduce checkpoint as a single data object.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class CourseLevelWrapper implements IKeep {
    public List<CourseLevelItem> trains;
    public LevelIntroduce checkpoint;
}
