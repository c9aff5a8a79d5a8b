/*
 * A serializable data record for an album's nature tag and its place under a parent and a
 * top-level nature, with institute context, a remaining-time string and a free flag; it has no
 * behavior.
 */
package com.fz.childmodule.dubbing.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class AlbumNature implements IKeep, Serializable {

    public int status;
    public String nature_id;//性质id
    public String nature_title;//性质标题
    public String pic;//性质标签图片
    public String pid;
    public String top_nature_title;//顶级的性质；
    public String mInstituteId;
    public String  mInsAlbumCate;
    public String remainSeconds;  // 剩余时长
    public boolean isFreeTag;
}
