/*
 * Groups one level's serial evaluation questions into three lists, listen, colloquialism and
 * synthesize, each holding MeasureQuestAllEntity.QuestEntity items.
 */
package com.fz.childmodule.stage.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;

/**
 * 串联测评题目实体
 */

public class MeasureQuestDetailEntity implements IKeep {
    public ArrayList<MeasureQuestAllEntity.QuestEntity> listen;//听力
    public ArrayList<MeasureQuestAllEntity.QuestEntity> colloquialism;//听说
    public ArrayList<MeasureQuestAllEntity.QuestEntity> synthesize;//综合
}
