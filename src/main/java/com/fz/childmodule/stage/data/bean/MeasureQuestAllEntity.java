package com.fz.childmodule.stage.data.bean;

import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.data.IKeep;

/**
 * 串联测评
 */

public class MeasureQuestAllEntity implements IKeep {
    /**
     * One detail entity per level; any level may be absent and so null.
     */
    public MeasureQuestDetailEntity L1;//level1
    public MeasureQuestDetailEntity L2;//level2
    public MeasureQuestDetailEntity L3;//level3

    /**
     * One question of the serial evaluation, as the level lists above deliver it and the weex
     * evaluation page receives it.
     */
    public static class QuestEntity extends QuestBean {
    }
}
