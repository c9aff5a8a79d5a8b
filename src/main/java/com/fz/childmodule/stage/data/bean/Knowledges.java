/*
 * Wraps a single exercises list of QuestBean items, which stays null unless filled.
 */
package com.fz.childmodule.stage.data.bean;

import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;

/**
 * 词汇测评返回
 */

public class Knowledges implements IKeep {

    public ArrayList<QuestBean> exercises;
}
