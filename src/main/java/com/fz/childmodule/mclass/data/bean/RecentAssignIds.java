/*
 * Holds two strings, course_ids and album_ids, for recently assigned content.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class RecentAssignIds implements IKeep{
    public String course_ids;
    public String album_ids;
}
