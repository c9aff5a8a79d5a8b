/*
 * Carries a collection id together with its 0/1 collected flag.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class DubCollection implements IKeep {
    public int collect_id;
    public int is_collect;//0未收藏，1已经收藏
}
