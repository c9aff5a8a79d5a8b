package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * describe:  单词
 */
public class WordModel implements IKeep{

    /**
     * One word of a unit with its three practice lists; kp_id links the word to a database record,
     * per its comment.
     */
    String id;	//		课程单元单词	id
    String unit_id;	//		课程单元id
    String sort;	//		排序	拖拽排序
    String title;	//		英文单词
    String title_cn;	//		中文翻译
    String video;	//视频
    String audio;//		发音
    String kp_id;//	数据库关联id
    long create_time;//	创建时间
    long update_time;//	更新时间
    List<StudyPicModel> study_pic;//		认识图片
    List<EnChooseCnModel> en_choose_cn;//		看词选意
    List<AudioChoosePicModel> audio_choose_pic;//		听音选图
    String status;//		状态	0停用 1启用
    String video_srt;

}
