/*
 * Pairs one level introduction with the list of its training levels, as returned by
 * MagicNetApi.getCourseLevels.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class CourseLevelWrapper implements IKeep {

    public LevelIntroduce checkpoint;

    public List<CourseLevelItem> trains;

}
