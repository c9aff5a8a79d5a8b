/*
 * Plain data for one favourites folder; flags such as is_selected and is_open are text, so callers
 * compare strings like "1".
 */
package com.fz.childmodule.dubbing.course.model;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZCollectSingle implements Serializable,IKeep{

    public String id;//收藏夹的ID
    public String name;//收藏夹的名称
    public String is_default;//收藏夹是否是默认
    public String is_selected;//收藏夹中是否有这个收藏的课程：1-是 0-否
    public String is_open;//收藏夹是否公开
    public String description;// 描述
    public String num;// 数量
    public String collect_id;
    public long create_time;// 创建时间
}
