/*
 * Holds one collected-course record in public fields; all are strings except the long create_time
 * and the boolean mIsChecked flag.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZCollectionCourse implements IKeep{

    public String course_id;
    public String scene_type;
    public String title;
    public String pic;
    public String views;
    public String id;
    public String tyid;
    public String data_from;
    public String collect_id;
    public String is_collect;
    public long create_time;
    public boolean mIsChecked;
}
