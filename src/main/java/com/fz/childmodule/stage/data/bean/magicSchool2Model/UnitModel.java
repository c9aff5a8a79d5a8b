package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

/**
 * describe: 单元
 */
public class UnitModel implements IKeep{

    /**
     * Unit header. The *_star ints are progress flags, and user_unit_star takes 1 current, 2 next,
     * 3 unfinished, 4 finished.
     */
    String description;	//	易错点	取代key
    String id;	//	课程单元id
    String chapter_id;	//	课程章id
    String title;	//	课程单元名称
    String pic;	//	单元首页图
    String video;	//	首页视频
    long create_time;	//	创建时间
    long update_time;	//	更新时间
    String status;	//	状态	0停用 1启用
    int word_star;	// 单词是否完成
    int sentence_star;	// 句子是否完成
    int watch_star;	// 动画是否完成
    int exercise_star;	//	练习是否完成
    int user_unit_word_star;//	用户单元—-单词是否完成
    int user_unit_sentence_star;//	用户单元—-句子是否完成
    int user_unit_watch_star;//	用户单元—-动画是否完成
    int user_unit_exercise_star;//	用户单元—-练习是否完成
    String user_unit_id;//	用户单元id
    int user_unit_star;//	1当前 2下一个 3未完成 4已完成
    String sort;		//排序
    /**
     * Map position is sent as strings; parse them before doing arithmetic.
     */
    String x_coordinates;		//x轴
    String y_coordinates;		//	y轴
    String scene_pic_index;		//	场景图, 排序

    String video_srt;
}
