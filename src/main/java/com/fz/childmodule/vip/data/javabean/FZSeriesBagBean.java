/*
 * Plain holder for one series entry: id, title, picture, description, status and creation time.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZSeriesBagBean implements IKeep {

    public String id;
    public String title;
    public String pic;
    public String description;
    public String status;
    public String create_time;
}
