package com.fz.childmodule.stage.data.bean.magicSchool2Model;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * describe: 练习
 */
public class ExercisesModel implements IKeep{

    /**
     * One exercise of a unit. Fields marked 必要 are expected from the server; the others may be
     * absent and arrive as null.
     */
    String id;		//课程单元练习id
    String unit_id;		//课程单元id
    String exercise_content;//练习题目	必要
    String exercise_type;	//练习类型	单选 1 多选 2 判断 3, 必要
    List<ExerciseOptionModel> exercise_option;//练习选项, 必要
    /**
     * Several resources share this one string, separated by ';', so split on ';' before use;
     * file_type says how to show them.
     */
    String file;	//上传资源	多个;隔开, 非必要
    String file_type;	//资源类型	0 图片 1 视频 2 音频, 非必要
    String exercise_audio;	//音频	选填
    String explain_content; // 答案解析	选填
    String explain_audio;// 答案解析音频	选填
    long create_time;	//创建时间
    long update_time;//	更新时间
    String status; //	状态	0停用 1启用, 非必要
    String sort;//	排序, 非必要
    String follow_content;
    String follow_audio;
}
