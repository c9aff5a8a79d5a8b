/*
 * Holds one collection folder with its id, name, picture, count and description. Its flags are
 * strings, and collect_id links a work to this folder.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZCollectSingle implements Serializable, IKeep {
    public long create_time;
    public String id;
    public String is_default; //1是默认收藏夹
    public String is_open; //1代表 这个收藏是绑定的这个作品
    public String is_selected; //1代表选中，但这个就是没加进去
    public String pic;
    public String name;
    public String num;
    public String description;
    public String collect_id;//这个作品绑定此收藏夹的 id
}
