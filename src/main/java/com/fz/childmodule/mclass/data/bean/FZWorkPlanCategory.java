/*
 * Work plan category tree: each category lists grade/volume groups that pair one grade with the
 * volumes under it, and every node is an id with a title.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZWorkPlanCategory implements IKeep {
    public String id;
    public String title;
    public List<GradeVolumeBean> grade_volume;

    public static class GradeVolumeBean implements IKeep {

        public GradeBean grade;
        public List<VolumeBean> volume;

        public static class GradeBean implements IKeep {
            public String id;
            public String title;
        }

        public static class VolumeBean implements IKeep {
            public String id;
            public String title;
        }
    }
}
