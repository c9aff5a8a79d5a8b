/*
 * Dubbing material entry: course and collect ids, cover, title, view count, creation time and
 * topic sort code, plus client-side selection flags.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * @desc 配音素材item信息 大卡和视频小卡都用这个实体
 */

public class FunDubListItem implements IKeep {
    public String course_id;
    public String collect_id;
    public String pic;
    public String title;
    public String views;
    public long create_time;
    public String sort;//1 技巧话题｜2 功能话题｜3 语音测评｜4 其他
    public boolean isSelected;
    public boolean isCanSelect;
}
