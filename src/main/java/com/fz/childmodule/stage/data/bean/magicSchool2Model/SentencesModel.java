package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * describe:  句子
 */
public class SentencesModel implements IKeep{

    /**
     * One sentence of a unit. choose_cn and choose_en both reuse EnChooseCnModel, so their options
     * share the same shape.
     */
    String id;		//课程单元句子	id
    String unit_id;		//课程单元	id
    String sort;		//排序	拖拽排序
    String title;	//英文句子..
    String title_cn;	//中文句子
    String audio;		//音频
    String video;		//	视频
    long create_time;	//创建时间
    long update_time;	//	更新时间
    String status;		//		状态	0停用 1启用
    List<EnChooseCnModel> choose_cn;//		看词选意
    List<EnChooseCnModel> choose_en;	//		看词选意
    String video_srt;
}
