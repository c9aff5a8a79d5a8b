/*
 * Plain album record holding id, pic and album_title strings.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class Album implements IKeep {

    public String id;
    public String pic;
    public String album_title;

}
