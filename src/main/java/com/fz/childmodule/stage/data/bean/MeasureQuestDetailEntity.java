package com.fz.childmodule.stage.data.bean;

import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;

/**
 * 串联测评题目实体
 */

public class MeasureQuestDetailEntity implements IKeep {
    /**
     * Question lists split by section: listening, listen-and-speak, and mixed.
     */
    public ArrayList<QuestBean> listen;//听力
    public ArrayList<QuestBean> colloquialism;//听说
    public ArrayList<QuestBean> synthesize;//综合
}
