package com.fz.childmodule.stage.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 答题详情对应的结果实体
 */

public class EvaluationResultItem implements IKeep {
    //string id 题目id
    public String id;
    //int exercise_type 题目类型
    public int exercise_type;
    // 是否正确
    public boolean isCorrect;
    //String grasp_type 知识点类型
    public String grasp_type;
    //String ai_exercise_type AI题型
    public String ai_exercise_type;
}
